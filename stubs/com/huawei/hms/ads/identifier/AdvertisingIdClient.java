// Stand-in for HMS Ads' advertising identifier client (ads-identifier, served by no registry here): a device service
// that is not rebuilt. No HMS Core is present on this machine, so asking for the identifier fails as it does there.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not present");
    }

    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
