/*
 * Checks that LogUtils.i writes one INFO entry under the tag EmasDemoLog, joining its two
 * arguments with an arrow, so login and saved become login-->saved.
 */
package com.solratix.babtswitcher;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogUtilsTest {

    @Test
    public void logsFunNameAndTextUnderEmasDemoLog() {
        LogUtils.i("login", "saved");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EmasDemoLog");
        assertEquals(1, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals("login-->saved", logs.get(0).msg);
    }
}
