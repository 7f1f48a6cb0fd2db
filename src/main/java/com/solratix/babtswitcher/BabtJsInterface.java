/*
 * Bridges JavaScript running in a WebView to native state. Page scripts call the annotated methods
 * to read the push service device id, to save, read and clear one stored username/password pair,
 * and to navigate back. Credentials go through CacheManager, which keeps one CacheData<UserInfo>
 * file per user name. Saving clears every existing entry first, so the no-argument getters see at
 * most the one just saved. Navigation is posted to the UI thread because JavaScript interface
 * calls arrive on a background thread.
 */
package com.solratix.babtswitcher;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BabtJsInterface {

    /**
     * Used only to post navigation to the UI thread and to finish the screen when the WebView has
     * no history left.
     */
    private final Activity activity;
    private final WebView webView;

    public BabtJsInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public String  getDeviceId(){
        Log.i("6666","asfasdfsdfa"+PushServiceFactory.getCloudPushService().getDeviceId());
        return PushServiceFactory.getCloudPushService().getDeviceId();
    }

    /**
     * Looks up the entry whose file name equals userName and returns it as JSON with userName and
     * userPassword fields; a missing, expired or unreadable entry yields "{}".
     */
    @JavascriptInterface
    public String getUserInfoByUserName(String userName){
        UserInfo userInfo = null;
        CacheData<UserInfo> cacheData = CacheManager.getInstance().getCache(userName);
        if (cacheData != null) {
            userInfo = cacheData.getData();
        }

        JSONObject  obj =  new JSONObject();
        if (null != userInfo) {
            try {
                obj.put("userName",userInfo.getUserName());
                obj.put("userPassword",userInfo.getUserPassword());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return obj.toString();
    }

    /**
     * Reads whichever entry the cache folder lists first and joins name and password with "||", so
     * alice and pw1 give "alice||pw1"; returns an empty string when nothing valid is cached.
     */
    @JavascriptInterface
    public String getUserInfo(){
        UserInfo userInfo = null;
        CacheData<UserInfo> cacheData = CacheManager.getInstance().getCache();
        if (cacheData != null) {
            userInfo = cacheData.getData();
        }

        if (null != userInfo) {
            try {
                return userInfo.getUserName() + "||" + userInfo.getUserPassword();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Deletes every cached entry; the declared JSONObject result is always null.
     */
    @JavascriptInterface
    public JSONObject cleanUserInfo(){
        CacheManager.getInstance().cleanCacheData();
        return null;
    }

    /**
     * Returns null, not an empty string, when no valid entry exists, unlike getUserInfo.
     */
    @JavascriptInterface
    public String getUserName(){
        UserInfo userInfo = null;
        CacheData<UserInfo> cacheData = CacheManager.getInstance().getCache();
        if (cacheData != null) {
            userInfo = cacheData.getData();
        }

        if (null != userInfo) {
            return userInfo.getUserName();
        }

        return null;
    }

    @JavascriptInterface
    public String getUserPassword(){
        UserInfo userInfo = null;
        CacheData<UserInfo> cacheData = CacheManager.getInstance().getCache();
        if (cacheData != null) {
            userInfo = cacheData.getData();
        }

        if (null != userInfo) {
            return userInfo.getUserPassword();
        }

        return null;
    }

    /**
     * Both arguments must be non-null and non-empty; otherwise nothing is stored or cleared and
     * null is returned.
     */
    @JavascriptInterface
    public UserInfo saveUserInfo(String userName,String userPassword){
        UserInfo savedUser = null;
        if (userName != null && userName.length() > 0 && userPassword != null && userPassword.length() > 0) {
            savedUser = new UserInfo();
            savedUser.setUserName(userName);
            savedUser.setUserPassword(userPassword);
        }

        CacheData<UserInfo> cacheData = null;
        if (savedUser != null) {
            CacheManager cacheManager = CacheManager.getInstance();
            // Clearing first leaves at most one credential file, which the no-argument getters
            // rely on when they read the first listed file.
            cacheManager.cleanCacheData();
            // -1 means the entry never expires
            cacheData = new CacheData<UserInfo>(savedUser.getUserName(),savedUser,-1L);
            cacheManager.addCache(cacheData);
        }

        if (cacheData != null) {
            // Returns the UserInfo just built, not one read back from disk, so it is returned even
            // if addCache swallowed a write error.
            return cacheData.getData();
        }

        return null;
    }

    @JavascriptInterface
    public void backpage(){
        // WebView methods must run on the UI thread, while bridge calls arrive on a background
        // thread.
        activity.runOnUiThread(() -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                activity.finish();
            }
        });
    }

    /**
     * Same effect as cleanUserInfo but with no return value.
     */
    @JavascriptInterface
    public void cleanCache(){
        CacheManager.getInstance().cleanCacheData();
    }
}
