/*
 * A timed task for a barcode CaptureManager. Type 0 logs inactivity and calls finish() on the
 * manager's a field, and any other type has the manager return a timeout result.
 */
package app.scanner.capture;

import android.util.Log;

import com.journeyapps.barcodescanner.CaptureManager;

public final class CaptureTimeoutTask implements Runnable {
    public final int type;
    public final CaptureManager manager;

    public CaptureTimeoutTask(CaptureManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int type = this.type;
        CaptureManager captureManager = this.manager;
        switch (type) {
            case 0:
                Log.d("CaptureManager", "Finishing due to inactivity");
                captureManager.a.finish();
                break;
            // Any nonzero type takes this branch and calls returnResultTimeout.
            default:
                captureManager.returnResultTimeout();
                break;
        }
    }
}
