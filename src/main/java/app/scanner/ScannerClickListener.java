/*
 * Click handler for the scanner screen, with its action fixed by classId: 0 leaves the screen
 * through the back-press helper, 1 toggles the torch, 2 starts a one-shot barcode decode, and any
 * other value opens a gallery picker for images. Each camera branch reads the fragment's view
 * binding at click time and skips the camera call when the binding or its scanner view is null.
 */
package app.scanner;

import android.view.View;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.scanner.databinding.FragmentScannerBinding;
import com.lannotix.scanner.ui.ScannerFragment;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScannerClickListener implements View.OnClickListener {
    public final int classId;
    public final ScannerFragment fragment;

    public ScannerClickListener(ScannerFragment scannerFragment, int classId) {
        this.classId = classId;
        this.fragment = scannerFragment;
    }

    @Override
    public final void onClick(View it) {
        ScannerFragment scannerFragment = this.fragment;
        switch (this.classId) {
            case 0:
                {
                    // triggers class initialization of the fragment
                    int ignored = ScannerFragment.placeholder;
                    CoreExtensionsKt.onBackPressed(scannerFragment);
                    return;
                }
            case 1:
                {
                    // The fragment's flag is flipped even when the binding is gone and the torch
                    // call is skipped, so after such a click the flag and the real torch state can
                    // disagree.
                    boolean torchOn;
                    if (scannerFragment.isFlashOn()) {
                        FragmentScannerBinding binding = scannerFragment.getBinding();
                        if (binding != null) {
                            DecoratedBarcodeView barcodeView = binding.barcodeScanner;
                            if (barcodeView != null) {
                                barcodeView.setTorchOff();
                            }
                        }
                        torchOn = false;
                    } else {
                        FragmentScannerBinding binding = scannerFragment.getBinding();
                        if (binding != null) {
                            DecoratedBarcodeView barcodeView = binding.barcodeScanner;
                            if (barcodeView != null) {
                                barcodeView.setTorchOn();
                            }
                        }
                        torchOn = true;
                    }
                    scannerFragment.setFlashOn(torchOn);
                    return;
                }
            case 2:
                {
                    // triggers class initialization of the fragment
                    int ignored = ScannerFragment.placeholder;
                    FragmentScannerBinding binding = scannerFragment.getBinding();
                    if (binding != null) {
                        DecoratedBarcodeView barcodeView = binding.barcodeScanner;
                        if (barcodeView != null) {
                            // decodeSingle stops after the first barcode it finds and passes it to
                            // the fragment's callback; scanning again needs another click.
                            barcodeView.decodeSingle(scannerFragment.getBarcodeCallback());
                        }
                    }
                    return;
                }
            default:
                // The MIME pattern limits the picker to images of any subtype.
                scannerFragment.getGalleryLauncher().launch("image/*");
                return;
        }
    }
}
