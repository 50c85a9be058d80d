/*
 * Wraps the Google Play services face detector to find the prominent face in a raw camera frame
 * and report its bounds and roll angle. When no face is found, it retries the same frame rotated a
 * further quarter turn, counting attempts in level. Each hit is mapped back to the frame's
 * unrotated coordinates. The released flag, set by release or by a detector that throws, makes
 * later calls return null, and onDestroy releases and drops the detector.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.internal.params.FaceMetaData;
import com.ralnevio.documentreader.api.results.Bounds;

import java.nio.ByteBuffer;

public class RegFaceDetector {
    public FaceDetector faceDetector;
    public boolean released;
    public RegFaceDetector(Context context){
        // Without Play services the detector stays null and getFaceMetadata returns null.
        final int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context);
        if (code == ConnectionResult.SUCCESS) {
            faceDetector = new FaceDetector.Builder(context)
                    .setMinFaceSize(0.4f)
                    .setProminentFaceOnly(true)
                    .build();
        }
    }

    public FaceMetaData[] getFaceMetadata(ByteBuffer byteBuffer, int width, int height, int imageFormat, int rotation, int level) {
        if (faceDetector == null || !faceDetector.isOperational() || released) {
            RegulaLog.d("Frame detector skipped");
            return null;
        }

        long startTime = System.currentTimeMillis();
        RegulaLog.d("onFrame: Face detector is starting in level: " + level);

        Frame frame = new Frame.Builder()
                .setImageData(byteBuffer, width, height, imageFormat)
                .setRotation(rotation)
                .build();

        SparseArray<Face> faces = new SparseArray<>();

        try {
            // An IllegalStateException from detect marks this wrapper released, so later calls
            // return null without trying.
            faces = faceDetector.detect(frame);
        } catch (IllegalStateException e) {
            RegulaLog.d("Detector released. Frame skipped");
            released = true;
            return null;
        }

        long finishTime = System.currentTimeMillis();
        RegulaLog.d("onFrame: Face detector is finished, found faces count: " + faces.size() +
                " in: " + (finishTime - startTime) + " ms, level: " + level + " angle: " + rotation);

        if (faces.size() > 0) {
            FaceMetaData[] result = new FaceMetaData[faces.size()];
            for (int i = 0; i < faces.size(); ++i) {
                // If a face is null, its slot in the result stays null.
                Face face = faces.get(faces.keyAt(i));

                if (face == null) {
                    continue;
                }

                int rectX = 0, rectY = 0;
                // Rotation counts quarter turns, as the Frame rotation constants do; each case
                // maps the face box found in the rotated image back onto the original width by
                // height frame. For rotation 2 with width 640, x 100 and face width 200, rectX is
                // 640 - 100 - 200 = 340. Any other value leaves the box at 0, 0.
                switch (rotation) {
                    case 0:
                        rectX = (int) face.getPosition().x;
                        rectY = (int) face.getPosition().y;
                        break;
                    case 1:
                        rectX = (int) face.getPosition().y;
                        rectY = height - (int) face.getPosition().x - (int) face.getWidth();
                        break;
                    case 2:
                        rectX = width - (int) face.getPosition().x - (int) face.getWidth();
                        rectY = height - (int) face.getPosition().y - (int) face.getHeight();
                        break;
                    case 3:
                        rectX = width - (int) face.getPosition().y - (int) face.getHeight();
                        rectY = (int) face.getPosition().x;
                        break;
                }

                FaceMetaData faceMeta = new FaceMetaData();
                faceMeta.faceId = i;
                // Each retry adds 90 degrees, so a face found at level 2 with an Euler Z of 5
                // reports 185.
                faceMeta.rollAngle = (int) face.getEulerZ() + 90 * level;
                Bounds bounds = faceMeta.bounds;
                bounds.height = (int) face.getHeight();
                bounds.width = (int) face.getWidth();
                bounds.x = rectX;
                bounds.y = rectY;

                result[i] = faceMeta;
                RegulaLog.d("onFrame: face coordinates X: " + rectX + " Y: " + rectY + " rollAngle: " + faceMeta.rollAngle);
            }
            return result;
        }

        // Starting from level 0, this ends the search after four quarter turns have been tried.
        if (level == 3) {
            return null;
        }

        // No faces found: retry with the next rotation step
        int newAngle = rotation + 1;
        return getFaceMetadata(byteBuffer, width, height, imageFormat, newAngle == 4 ? 0 : newAngle, level + 1);
    }

    public void onDestroy() {
        if (!released) release();
        faceDetector = null;
    }

    public void release() {
        released = true;
        if (faceDetector != null) faceDetector.release();
    }
}
