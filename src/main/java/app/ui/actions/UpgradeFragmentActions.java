/*
 * Two callbacks for an upgrade screen: kind 0 goes back one navigation step, and any other kind
 * records a download click with the SDK bridge and opens a download page. Both return Unit.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.fragment.FragmentKt;

import com.brirazo.libs.BrirazoLiteManager;
import com.brirazo.libs.BrirazoLiteSdkBridge;
import com.brirazo.libs.ui.fragment.UpgradeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpgradeFragmentActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final UpgradeFragment fragment;

    public UpgradeFragmentActions(UpgradeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        UpgradeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            default:
                BrirazoLiteManager briraZo = BrirazoLiteManager.INSTANCE;
                // The bridge is read twice and null-checked each time, so with no bridge the click
                // is neither tracked nor given a URL from it.
                BrirazoLiteSdkBridge brirazoLiteSdkBridge = briraZo.getBrirazoLiteSdkBridge();
                if (brirazoLiteSdkBridge != null) {
                    brirazoLiteSdkBridge.trackDownloadNowButtonClick();
                }
                BrirazoLiteSdkBridge brirazoLiteSdkBridge2 = briraZo.getBrirazoLiteSdkBridge();
                // The built-in URL is used when there is no bridge or the bridge's download URL is
                // null, and a non-null value from the bridge always wins.
                String url = "https://download.example/app";
                if (brirazoLiteSdkBridge2 != null) {
                    String downLoadAppUrl = brirazoLiteSdkBridge2.getDownLoadAppUrl();
                    if (downLoadAppUrl != null) {
                        url = downLoadAppUrl;
                    }
                }
                // An ACTION_VIEW intent lets the system pick an app that handles the URL.
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                break;
        }
        return result;
    }
}
