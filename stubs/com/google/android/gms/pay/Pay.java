// Stand-in for Google Pay's Pay entry point (com.google.android.gms:play-services-pay, served by no registry here).
// A payment and wallet service is not rebuilt: the client it gives saves no pass (see PayClient).
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient(activity);
    }
}
