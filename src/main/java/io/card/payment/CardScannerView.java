/*
 * A FrameLayout that shows a camera preview under a guide overlay, runs a CardScanner and reports
 * results to a CardScannerViewDelegate. restartPreview has to run first: it builds the scanner and
 * the views, then resumes scanning on the preview's surface holder. The scanner calls back on its
 * first frame to place the guide, on edge updates to refresh the overlay, and on detection to show
 * the card and report it. The overlay calls back to toggle the flash and trigger autofocus.
 * destroyScanner turns the flash off and releases the overlay and the scanner.
 */
package io.card.payment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CardScannerView extends FrameLayout
        implements CardScanner.CardScannerDelegate, OverlayView.OverlayViewDelegate {

    /**
     * Vibrator reads this as alternating off and on times in milliseconds: no wait, 70 on, 10 off,
     * 40 on. Repeat index -1 plays it once.
     */
    public static final long[] vibratePattern = new long[]{0, 70, 10, 40};

    public int orientation;

    public OverlayView overlayView;
    public Preview preview;
    public Activity activity;
    public FrameLayout cameraContainer;
    public CardScanner cardScanner;
    public CardScannerViewDelegate delegate;
    public CreditCard creditCard;
    public Rect guideFrame;

    /**
     * Each call creates a new preview and overlay and adds another black container to this view.
     * The fields then point at the newest ones.
     */
    public final void initViews() {
        preview = new Preview(activity, null,
                640,
                480
        );

        overlayView = new OverlayView(activity, null, Util.deviceSupportsTorch(activity));

        overlayView.setDelegate(this);
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // No logo and no instruction text are drawn over the preview.
        overlayView.setHideCardIOLogo(true);
        overlayView.setScanInstructions(null);

        FrameLayout innerContainer = new FrameLayout(activity);
        innerContainer.setId(1);
        innerContainer.addView(preview);
        innerContainer.addView(overlayView);

        cameraContainer = new FrameLayout(activity);
        cameraContainer.setBackgroundColor(Color.BLACK);

        cameraContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        cameraContainer.addView(innerContainer, -1);
        this.addView(cameraContainer);
    }

    @Override
    public void cardScannerDelegateOnFirstFrame(int orientation) {
        View surface = preview.getSurfaceView();
        if (overlayView != null) {
            overlayView.setCameraPreviewRect(new Rect(surface.getLeft(), surface.getTop(),
                    surface.getRight(), surface.getBottom()));
        }
        this.orientation = 1;
        setDeviceDegrees(0);
        overlayView.setDetectionInfo(
                new DetectionInfo()
        );
    }

    /**
     * Clears the last card and builds the scanner with orientation 1. If setup throws, the message
     * goes to the delegate when one is set, and the method continues. With isReinit, the scanner
     * and views are built a second time. The return value is the scanner's resumeScanning result.
     */
    public boolean restartPreview(Activity activity, boolean isReinit) {
        creditCard = null;
        this.activity = activity;
        try {
            orientation = 1;
            cardScanner = new CardScanner(this.activity, orientation);
            cardScanner.setDelegate(this);
            cardScanner.prepareScanner();
            initViews();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.cardScannerViewOnError(e.getMessage());
            }
        }

        if (isReinit) {
            cardScanner = new CardScanner(this.activity, orientation);
            cardScanner.setDelegate(this);
            cardScanner.prepareScanner();
            initViews();
        }
        Log.d("restartPreview", "isReinit: " + isReinit);
        Log.d("restartPreview", "mPreview.getSurfaceHolder(): " + preview.getSurfaceHolder());
        return cardScanner.resumeScanning(preview.getSurfaceHolder());
    }

    public CardScannerView(Context context) {
        super(context);
    }

    public CardScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setDeviceDegrees(int degrees) {
        View surface = preview.getSurfaceView();
        if (surface == null) {
            return;
        }
        // The scanner returns the guide relative to the surface. Only the vertical edges are moved
        // by the surface's top offset: with top 100 and a surface top of 50, the overlay gets 150.
        guideFrame = cardScanner.getGuideFrame(surface.getWidth(), surface.getHeight());
        // shift the guide frame into the surface's coordinates
        guideFrame.top = guideFrame.top + surface.getTop();
        guideFrame.bottom = guideFrame.bottom + surface.getTop();
        overlayView.setGuideAndRotation(this.guideFrame, degrees);
    }

    @Override
    public void cardScannerDelegateOnCardDetected(Bitmap bmp, DetectionInfo detectionInfo) {
        try {
            ((Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE)).
                    vibrate(vibratePattern, -1);
        } catch (Exception ignore) {
        }

        cardScanner.pauseScanning();

        if (detectionInfo.predicted()) {
            CreditCard creditCard = detectionInfo.creditCard();
            this.creditCard = creditCard;
            overlayView.setDetectedCard(creditCard);
        }
        // The scale is the guide's right edge divided by 428, then shrunk for orientation 1 or 2
        // and enlarged otherwise. With right = 856 and orientation 1, the scale is 2.0 × 0.95 =
        // 1.9.
        float scale;
        if (orientation == 1 ||
                orientation == 2) {
            scale = ((float) guideFrame.right / 428) * 0.95f;
        } else {
            scale = ((float) guideFrame.right / 428) * 1.15f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap subsetImage = null;
        if (bmp != null) {
            // This copies the whole bitmap through the matrix, so at scale 1.9 a 200-pixel-wide
            // frame becomes about 380 pixels wide.
            subsetImage = Bitmap.createBitmap(
                    bmp,
                    0,
                    0,
                    bmp.getWidth(),
                    bmp.getHeight(),
                    matrix,
                    false);
            overlayView.setBitmap(subsetImage);
        }

        // This passes the field, which stays null after restartPreview unless a detection
        // predicted a card.
        delegate.cardScannerViewCardDetected(creditCard);
    }

    @Override
    public void cardScannerDelegateOnEdgeUpdate(DetectionInfo detectionInfo) {
        overlayView.setDetectionInfo(detectionInfo);
    }


    /**
     * The flash is turned off while the scanner still exists, and only then is the scanner ended.
     */
    public void destroyScanner() {
        setFlashOn(false);
        overlayView = null;
        if (cardScanner != null) {
            cardScanner.endScanning();
            cardScanner = null;
        }
    }

    public CardScannerViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void overlayViewDelegateDidToggleFlash() {
        setFlashOn(null);
    }

    /**
     * Sets the torch to the given state, or toggles it when null.
     */
    public void setFlashOn(Boolean flashOn) {
        if (flashOn != null) {
            if (overlayView != null) {
                overlayView.setTorchOn(flashOn);
            }
            if (cardScanner != null) { // still scanning
                cardScanner.setFlashOn(flashOn);
            }
        } else {
            boolean toggledFlashOn = !cardScanner.isFlashOn();
            if (preview != null && overlayView != null) {
                // The overlay's torch icon changes only when the scanner reports that the torch
                // actually switched.
                if (cardScanner.setFlashOn(toggledFlashOn)) {
                    overlayView.setTorchOn(toggledFlashOn);
                }
            }
        }
    }

    public void setGuideThickness(int thickness) {
        overlayView.setGuideStrokeWidth(thickness);
    }

    public void setOverlayColor(int color) {
        overlayView.setGuideColor(color);
    }

    @Override
    public void overlayViewDelegateDidTriggerAutoFocus() {
        cardScanner.triggerAutoFocus(true);
    }

    /**
     * Does nothing once the scanner has been released. Otherwise it pauses and forces the flash
     * off.
     */
    public void pauseScanner() {
        if (cardScanner != null) {
            cardScanner.pauseScanning();
            setFlashOn(false);
        }
    }

    public void setDelegate(CardScannerViewDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Receives setup errors from restartPreview and each detected card.
     */
    public interface CardScannerViewDelegate {
        void cardScannerViewOnError(java.lang.String message);
        void cardScannerViewCardDetected(CreditCard creditCard);
    }
}
