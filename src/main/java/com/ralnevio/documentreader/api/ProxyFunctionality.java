/*
 * Static helpers that turn the shared DocumentReader functionality and process parameter settings,
 * plus the current scenario, into concrete camera and capture decisions. Each one reads
 * DocumentReader.Instance() at call time. Where a setting is missing or out of range, a fixed
 * default is used instead, so callers get a usable value without checking the settings themselves.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BLEWrapper;
import com.ralnevio.documentreader.api.internal.core.CoreDetailedScenario;

abstract class ProxyFunctionality {

    public static String resolveCameraFrame(CoreDetailedScenario coreDetailedScenario,
                                            boolean isOnline,
                                            int reqScenrioIndex,
                                            int detailedScenarioIndex) {
        if (coreDetailedScenario != null && coreDetailedScenario.name != null) {
            // Operator precedence makes this isOnline OR (Capture or FullAuth name AND same index
            // AND a WP7 or Chameleon device), so online processing alone yields none, but only
            // when a named scenario is given.
            boolean isEmptyCameraStage =
                    isOnline || (coreDetailedScenario.name.equals("Capture") || coreDetailedScenario.name.equals("FullAuth")) && isSameIndex(reqScenrioIndex, detailedScenarioIndex)
                            && (CameraUtil.isWP7Device() || CameraUtil.isChameleonDevice());

            if (isEmptyCameraStage) {
                return "none";
            }
        }

        // A null camera frame setting counts as id1.
        String rearModule = DocumentReader.Instance().functionality().getCameraFrame() != null ? DocumentReader.Instance().functionality().getCameraFrame() : "id1";

        // Only the id1 value is refined: a UV-torch scenario with the authenticator in use gets
        // document, otherwise a scenario with both frame sizes zero gets max.
        if ("id1".equals(rearModule) && coreDetailedScenario != null) {
            if (coreDetailedScenario.uvTorch && DocumentReader.Instance().functionality().isUseAuthenticator()) {
                rearModule = "document";
            }
            else if (coreDetailedScenario.frameKWHLandscape == 0 && coreDetailedScenario.frameKWHPortrait == 0) {
                rearModule = "max";
            }
        }

        // Any value outside the four known names falls back to id1; a configured "foo", for
        // example, returns id1.
        switch (rearModule) {
            case "none":
            case "id1":
            case "document":
            case "max":
                break;
            default:
                rearModule = "id1";
                break;
        }

        return rearModule;
    }

    public static int getCameraId(Activity ctx, CoreDetailedScenario coreDetailedScenario) {
        // The intent's cameraID extra is used only for a non-null activity and scenario whose name
        // is not Test, Test2, Test3 or FullAuth. It is also skipped when the Capture scenario runs
        // on a WP7 device that uses the authenticator or is a Chameleon device.
        boolean isAuthenticator =
                ctx != null &&
                        coreDetailedScenario != null &&
                        !coreDetailedScenario.name.equals("Test") &&
                        !coreDetailedScenario.name.equals("Test2") &&
                        !coreDetailedScenario.name.equals("Test3") &&
                        !coreDetailedScenario.name.equals("FullAuth") &&
                        (!DocumentReader.Instance().processParams().getScenario().equals("Capture") ||
                                !ProxyFunctionality.usesAuthenticatorOrChameleon() ||
                                !CameraUtil.isWP7Device());

        if (isAuthenticator) {
            // Returns -1 when the intent carries no cameraID extra.
            return ctx.getIntent().getIntExtra("cameraID", -1);
        }

        return 0;
    }

    public static int getForcePages() {
        Integer forcePages = DocumentReader.Instance().functionality().getForcePagesCount();

        // An unset page count means 0, after the online processing configuration is fetched and
        // its value discarded.
        if (forcePages == null) {
            prepareOnlineProcessing();
            return 0;
        }

        return forcePages;
    }

    public static void prepareOnlineProcessing() {
        // The returned configuration is discarded; refreshOnlineProcessing makes the same call.
        DocumentReader.Instance().functionality().getOnlineProcessingConfiguration();
    }

    public static int getSafeOrientation() {
        int orientation = DocumentReader.Instance().functionality().getOrientation();
        // Values 0 through 4 pass through; anything else, such as -1 or 7, becomes 0.
        if (orientation >= 0 && orientation <= 4) {
            return orientation;
        } else {
            return 0;
        }
    }

    public static boolean isSupportedBleDevice(BLEWrapper bleWrapper) {
        // Returns false without a connected wrapper. A model number containing 1110 needs a
        // numeric hardware revision of at least 10 ("9" gives false, "12" true). An unparsable
        // revision and any other model are accepted.
        if (bleWrapper != null && bleWrapper.isConnected()) {
            String modelNumber = bleWrapper.getModelNumber();
            if (modelNumber != null && modelNumber.contains("1110")) {
                try {
                    return Integer.parseInt(bleWrapper.getHardwareRevision()) >= 10;
                } catch (NumberFormatException e) {
                    RegulaLog.e("Cannot parse hardware revision: " + e.getMessage());
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    public static boolean isSameIndex(int scenrioIndex, int detailedScenarioIndex) {
        return scenrioIndex == detailedScenarioIndex;
    }

    public static void refreshOnlineProcessing() {
        DocumentReader.Instance().functionality().getOnlineProcessingConfiguration();
    }

    public static boolean isPictureReadyForCapture() {
        // Requires the picture-on-bounds flag, a scenario other than Capture, and a capture mode
        // other than 2.
        return DocumentReader.Instance().functionality().isPictureOnBoundsReady() &&
                !DocumentReader.Instance().processParams().getScenario().equals("Capture") &&
                DocumentReader.Instance().functionality().getCaptureMode() != 2;
    }

    public static boolean usesAuthenticatorOrChameleon() {
        return DocumentReader.Instance().functionality().isUseAuthenticator() || CameraUtil.isChameleonDevice();
    }
}
