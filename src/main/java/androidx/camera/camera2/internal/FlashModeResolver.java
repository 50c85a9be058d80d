/*
 * Adapts the two EnableModeTask actions to CallbackToFutureAdapter: attachCompleter queues the
 * matching task on the target's executor and returns a label for the future. Mode 0 targets a
 * FocusMeteringControl and uses its executor b. Any other mode targets a TorchControl and uses its
 * executor d.
 */
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FlashModeResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final Object target;
    public final boolean enabled;

    public FlashModeResolver(Object obj, boolean z, int i) {
        this.mode = i;
        this.target = obj;
        this.enabled = z;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 0:
                FocusMeteringControl focusMeteringControl = (FocusMeteringControl) this.target;
                // Calling getClass() throws NullPointerException on a null target before anything
                // is queued.
                focusMeteringControl.getClass();
                focusMeteringControl.b.execute(new EnableModeTask(focusMeteringControl, this.enabled, completer));
                return "enableExternalFlashAeMode";
            default:
                TorchControl torchControl = (TorchControl) this.target;
                torchControl.getClass();
                boolean z = this.enabled;
                torchControl.d.execute(new EnableModeTask(torchControl, completer, z));
                return "enableTorch: " + z;
        }
    }
}
