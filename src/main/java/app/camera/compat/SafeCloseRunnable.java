/*
 * Makes a single safeClose call on the held image reader proxy. Actions 0 and 1 call it directly
 * and throw NullPointerException on a null proxy, while action 2 and any other value skip the call
 * when the proxy is null.
 */
package app.camera.compat;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class SafeCloseRunnable implements Runnable {
    /**
     * Chooses the branch in run; the branches differ only in how they treat a null proxy.
     */
    public final int action;
    public final SafeCloseImageReaderProxy proxy;

    public SafeCloseRunnable(SafeCloseImageReaderProxy proxy, int action) {
        this.action = action;
        this.proxy = proxy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.proxy;
        switch (this.action) {
            case 0:
                safeCloseImageReaderProxy.safeClose();
                break;
            case 1:
                safeCloseImageReaderProxy.safeClose();
                break;
            case 2:
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                    break;
                }
                break;
            default:
                if (safeCloseImageReaderProxy != null) {
                    safeCloseImageReaderProxy.safeClose();
                    break;
                }
                break;
        }
    }
}
