/*
 * Supplies the camera side of the liveness capture. It records video into the path from
 * getVideoPath and analyses each preview frame. Each frame becomes an upright bitmap and is passed
 * to livenessView.Ι.detect. The result is classified as no face, too many faces, too far, too
 * close or right size, and that event is passed to livenessView.ǃ.ı. The camera is started in
 * onStart, stopped in onStop and torn down in onDestroy. A static flag makes start ignore repeated
 * calls until onStop clears it.
 */
package aero.ies.passengeridentity.mobilesdk.gui.activities;

import aero.ies.passengeridentity.mobilesdk.log.Logger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import com.norvetor.facekey.R;
import com.norvetor.facekey.listeners.eEvent;
import com.norvetor.facekey.liveness.FaceDetectorNotOperationalException;
import com.norvetor.facekey.liveness.LivenessView;
import com.google.android.gms.vision.face.Face;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.CameraView$1;
import com.otaliastudios.cameraview.CameraView$3;
import com.otaliastudios.cameraview.Frame;
import com.otaliastudios.cameraview.FrameProcessor;
import com.otaliastudios.cameraview.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Activity with UI to capture liveness check video and face scan.
 */
@SuppressWarnings("Duplicates")
public class FaceScanActivity extends BaseLivenessActivity
{
    /* Components */
    private CameraView cameraView;

    /* States */
    private static boolean started;

    /**
     * Called when the activity is starting.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // super.onCreate has already set the layout from getLayoutId, so the camera view can be
        // found here.
        this.cameraView = findViewById(aero.ies.passengeridentity.mobilesdk.R.id.camera);
        // frameProcessor is a field initializer that runs at construction, so it is already set
        // when onCreate runs.
        if (this.frameProcessor != null)
        {
            this.cameraView.Ι.add(this.frameProcessor);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        final CameraView cameraView = this.cameraView;
        // Start the camera if it is enabled and permitted
        if (cameraView.isEnabled() && cameraView.ι(cameraView.getSessionType(), cameraView.getAudio()))
        {
            cameraView.ı.ı(cameraView.getContext());
            cameraView.ǃ.ͻ = cameraView.ı.ɩ;
            cameraView.ǃ.І();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Clearing started lets the next start call open the screen again.
        this.cameraView.ǃ.Ɩ();
        started = false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        final CameraView cameraView = this.cameraView;
        // Both collections are cleared, including the ɩ entries and the frame processor added to Ι
        // in onCreate.
        cameraView.ɩ.clear();
        cameraView.Ι.clear();
        cameraView.ǃ.Ӏ();
    }

    private final FrameProcessor frameProcessor = new FrameProcessor()
    {
        @Override
        @SuppressLint("WrongThread")
        public final void ɩ(Frame frame) {
            // Convert the NV21 preview frame to a mirrored and rotated bitmap
            final Size size = frame.Ι;
            // Each NV21 frame is compressed to JPEG at quality 50, with size.Ι used as width and
            // size.ɩ as height, and then decoded back into a bitmap.
            YuvImage yuvImg = new YuvImage(frame.Ι(),
                    ImageFormat.NV21, size.Ι, size.ɩ, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            yuvImg.compressToJpeg(new Rect(0, 0, size.Ι, size.ɩ), 50, out);
            byte[] imgBytes = out.toByteArray();

            Matrix matrix = new Matrix();
            // Flips vertically, then rotates by -90 degrees. The whole decoded frame becomes a
            // portrait bitmap with its width and height swapped.
            matrix.preScale(1, -1);
            matrix.postRotate(-90);
            Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
            // The filter flag is true. For example, a decoded 640 x 480 frame comes out as a 480 x
            // 640 bitmap.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            // Detect the face and report its count and size to the liveness listener
            final BaseLivenessActivity activity = FaceScanActivity.this;
            try
            {
                final LivenessView livenessView = activity.livenessView;
                // Ι is null after BaseLivenessActivity.onStop, so frames arriving then throw here
                // and end in the toast below.
                if (livenessView.Ι == null || !livenessView.Ι.isOperational())
                {
                    throw new FaceDetectorNotOperationalException(livenessView.getContext()
                            .getString(R.string.face_detector_not_operational));
                }
                com.google.android.gms.vision.Frame visionFrame = new com.google.android.gms.vision.Frame.Builder()
                        .setRotation(0).setBitmap(bmp).build();
                SparseArray<Face> faces = livenessView.Ι.detect(visionFrame);
                if (faces != null && faces.size() > 0)
                {
                    // With more than one face only tooManyFaces is reported, and no size check
                    // runs.
                    if (faces.size() > 1)
                    {
                        livenessView.ǃ.ı(eEvent.tooManyFaces);
                        return;
                    }
                    // SparseArray entries are read by key, so keyAt(0) supplies the key of the
                    // single entry.
                    Face face = faces.get(faces.keyAt(0));
                    // For example, a 200 x 250 px face at density 2.0 gives 50000 / 2 = 25000.
                    // Below ı gives faceTooFar, above ɩ gives faceTooClose, and anything in
                    // between gives faceRightSize.
                    float faceArea = face.getWidth() * face.getHeight()
                            / livenessView.getContext().getResources().getDisplayMetrics().density;
                    if (faceArea < livenessView.ı)
                    {
                        livenessView.ǃ.ı(eEvent.faceTooFar);
                        return;
                    }
                    if (faceArea > livenessView.ɩ)
                    {
                        livenessView.ǃ.ı(eEvent.faceTooClose);
                        return;
                    }
                    livenessView.ǃ.ı(eEvent.faceRightSize);
                    return;
                }
                // A null or empty detection result reports noFace.
                livenessView.ǃ.ı(eEvent.noFace);
            }
            catch (FaceDetectorNotOperationalException e)
            {
                // The failure is logged and shown as a long toast, and the frame is dropped
                // without an event.
                Logger.error("Exception in BaseLivenessActivity.onFrame(Bitmap)", "", e);
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected final int getLayoutId()
    {
        return aero.ies.passengeridentity.mobilesdk.R.layout.mobile_sdk_activity_face_scan;
    }

    @Override
    protected final void startRecording()
    {
        final CameraView cameraView = this.cameraView;
        // Every recording in this instance targets the same cached path from getVideoPath.
        final File videoFile = new File(this.getVideoPath());
        cameraView.ǃ.ɩ(videoFile);
        cameraView.і.post(new CameraView$1(cameraView));
    }

    @Override
    protected final void stopRecording()
    {
        final CameraView cameraView = this.cameraView;
        cameraView.ǃ.і();
        cameraView.і.post(new CameraView$3(cameraView));
    }

    /**
     * Starts the activity.
     *
     * @param context context
     */
    public static void start(Context context)
    {
        // Repeated calls are ignored until onStop resets the flag.
        if (started)
        {
            return;
        }

        started = true;

        Intent intent = new Intent(context, FaceScanActivity.class);
        context.startActivity(intent);
    }
}
