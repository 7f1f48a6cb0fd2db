/*
 * Robolectric tests that drive MainActivity and call the JavaScript bridge it registers directly,
 * the way page scripts would. Each test starts a fresh activity, finds its WebView and the
 * interface named android, then checks login storage in the format name||password, the JSON
 * lookup, clearing, the push device id and back navigation.
 */
package com.solratix.babtswitcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private WebView webView;
    private BabtJsInterface bridge;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so onCreate has already set
        // the WebView as content view.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        webView = (WebView) shadowOf(controller.get()).getContentView();
        bridge = (BabtJsInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    @Test
    public void startLoadsHomeUrlWithTheBridge() {
        assertEquals(controller.get().getString(R.string.home_url), shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("", bridge.getUserInfo());
    }

    @Test
    public void saveUserInfoKeepsOneLoginThatOutlivesARestart() {
        bridge.saveUserInfo("amy", "pw1");
        // A second save replaces the first: only bob's login is read back later.
        assertEquals("bob", bridge.saveUserInfo("bob", "pw2").getUserName());
        // An empty user name or a null password is refused and returns null, leaving bob's login
        // as it was.
        assertNull(bridge.saveUserInfo("", "pw3"));
        assertNull(bridge.saveUserInfo("carl", null));
        // Destroying and rebuilding the activity shows the stored login outlives the first
        // instance.
        controller.destroy();
        start();
        assertEquals("bob||pw2", bridge.getUserInfo());
        // amy's login was replaced, so the lookup by her name yields an empty JSON object.
        assertEquals("{}", bridge.getUserInfoByUserName("amy"));
    }

    @Test
    public void getUserInfoGivesTheLoginAndItsParts() {
        // Before any save the separate getters return null, while getUserInfo returns the empty
        // string.
        assertNull(bridge.getUserName());
        assertNull(bridge.getUserPassword());
        bridge.saveUserInfo("amy", "pw1");
        assertEquals("amy||pw1", bridge.getUserInfo());
        assertEquals("amy", bridge.getUserName());
        assertEquals("pw1", bridge.getUserPassword());
    }

    @Test
    public void getUserInfoByUserNameGivesJson() throws Exception {
        bridge.saveUserInfo("amy", "pw1");
        JSONObject user = new JSONObject(bridge.getUserInfoByUserName("amy"));
        assertEquals("amy", user.getString("userName"));
        assertEquals("pw1", user.getString("userPassword"));
        assertEquals("{}", bridge.getUserInfoByUserName("bob"));
    }

    @Test
    public void cleanUserInfoAndCleanCacheForgetTheLogin() {
        bridge.saveUserInfo("amy", "pw1");
        bridge.cleanUserInfo();
        assertEquals("", bridge.getUserInfo());
        bridge.saveUserInfo("amy", "pw1");
        bridge.cleanCache();
        assertEquals("", bridge.getUserInfo());
    }

    @Test
    public void getDeviceIdGivesThePushServiceId() {
        String id = bridge.getDeviceId();
        assertFalse(id.isEmpty());
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), id);
    }

    @Test
    public void backpageGoesBackThenClosesTheScreen() {
        // The shadow's back history is built by hand: the home page first, then the second page.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        webView.loadUrl("http://localhost:8080/second");
        shadowOf(webView).pushEntryToHistory("http://localhost:8080/second");
        bridge.backpage();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(controller.get().isFinishing());
        bridge.backpage();
        // With only the home page left, backpage finishes the activity instead of calling goBack
        // again.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(controller.get().isFinishing());
    }
}
