/*
 * Stand-in for the push vendor's SDK, which no registry here serves: only the members the app calls.
 * The device id is made once, when first asked for, and kept for the rest of the run.
 */
package com.alibaba.sdk.android.push.noonesdk;

import java.util.UUID;

public class PushServiceFactory {

    private static final CloudPushService service = new CloudPushService();

    public static CloudPushService getCloudPushService() {
        return service;
    }

    public static class CloudPushService {

        private String deviceId;

        public synchronized String getDeviceId() {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            return deviceId;
        }
    }
}
