// Stand-in for react-native-splash-screen's SplashScreen (org.devio.rn.splashscreen, served by no registry here):
// show puts up a full-screen dialog in the given theme over the activity until hide takes it down.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
    private static Dialog splashDialog;

    public static void show(final Activity activity, final int themeResId, final boolean fullScreen) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) return;
            splashDialog = new Dialog(activity, themeResId);
            splashDialog.setCancelable(false);
            if (fullScreen && splashDialog.getWindow() != null) {
                splashDialog.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            splashDialog.show();
        });
    }

    public static void hide(Activity activity) {
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (splashDialog != null && splashDialog.isShowing()) splashDialog.dismiss();
            splashDialog = null;
        });
    }
}
