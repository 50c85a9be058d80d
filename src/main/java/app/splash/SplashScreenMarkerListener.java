/*
 * Hides the splash screen through the manager when React Native logs the content-appeared marker
 * and the static flag b is false; every other marker is ignored.
 */
package app.splash;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;

import expo.modules.splashscreen.SplashScreenManager;

public final class SplashScreenMarkerListener implements ReactMarker.MarkerListener {
    @Override
    public final void logMarker(ReactMarkerConstants markerName, String markerTag, int instanceKey) {
        if (markerName == ReactMarkerConstants.CONTENT_APPEARED && !SplashScreenManager.b) {
            SplashScreenManager.a.hide();
        }
    }
}
