// Stand-in for Google Pay's PayClient (see Pay.java here). With no Google Wallet on this machine, no pass is saved
// and no wallet screen opens.
package com.google.android.gms.pay;

import android.app.Activity;

public class PayClient {
    PayClient(Activity activity) {
    }

    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
    }
}
