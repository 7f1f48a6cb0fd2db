/*
 * Stand-in for the push vendor's SDK, which no registry here serves: only the members the app calls.
 * The device id is made once, when the service is first reached, and kept for the rest of the run.
 */
package com.alibaba.sdk.android.push.noonesdk;

import java.util.UUID;

public class PushServiceFactory {

    private static final CloudPushService service = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return service;
    }

    public static class CloudPushService {

        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        public String getDeviceId() {
            return deviceId;
        }
    }
}
