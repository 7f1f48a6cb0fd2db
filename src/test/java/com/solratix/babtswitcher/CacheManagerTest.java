/*
 * Robolectric tests of CacheManager's expiry: each entry carries an expiration, and getCache
 * returns null for lapsed or unknown keys.
 */
package com.solratix.babtswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private CacheManager cache;

    @Before
    public void setUp() {
        // init runs before getInstance in every test, the same order MainActivity uses.
        CacheManager.init(RuntimeEnvironment.getApplication());
        cache = CacheManager.getInstance();
    }

    @Test
    public void entryPastItsExpirationReadsBackAsNull() throws Exception {
        cache.addCache(new CacheData<String>("short", "a", 1));
        cache.addCache(new CacheData<String>("minute", "b", CacheUtils.EXPIRATION_MINUTE));
        // After 20 ms the entry with expiration 1 has lapsed while the EXPIRATION_MINUTE one is
        // still readable.
        Thread.sleep(20);
        assertNull(cache.getCache("short"));
        assertEquals("b", cache.getCache("minute").getData());
    }

    @Test
    public void entryWithoutExpirationNeverExpires() {
        // An expiration of -1 marks an entry that getCache keeps returning.
        cache.addCache(new CacheData<String>(CacheUtils.KEY_TEST, "kept", -1));
        assertEquals("kept", cache.getCache(CacheUtils.KEY_TEST).getData());
    }

    @Test
    public void keyNeverSavedReadsBackAsNull() {
        assertNull(cache.getCache("never-saved"));
    }
}
