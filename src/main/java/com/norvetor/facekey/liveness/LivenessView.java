/*
 * A layout of five stripe rows that flashes random contrasting colors and holds a face detector
 * and face-size bounds. initViews inflates the rows into views. LivenessBlinkStarter then reads
 * views, stripeToggle, stripeColor and currentView. On alternate ticks it calls setStripeColor,
 * which repaints the background and picks the next stripe color. faceDetector is built only in
 * initFaceDetector, so that call must come before the detector is used.
 */
package com.norvetor.facekey.liveness;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.ColorUtils;

import com.norvetor.facekey.R;
import com.norvetor.facekey.listeners.ILivenessListener;
import com.google.android.gms.vision.face.FaceDetector;

import java.util.Random;

public class LivenessView extends LinearLayout {

  public FaceDetector faceDetector;
  /**
   * Assigned by LivenessBlinkStarter.run when the blinking starts.
   */
  public CountDownTimer timer;
  public ILivenessListener listener;
  /**
   * Package-private so LivenessBlinkStarter can pick a random row among the five.
   */
  View[] views;
  /**
   * Last row painted with a stripe; it is reset to transparent on the next color change.
   */
  public View currentView;
  private int minFaceSize = 400;
  private int maxFaceSize = 550;
  /**
   * Kept as the square of the size setters' values; the default 400 gives 160000.
   */
  public int minFaceArea = 400 * 400;
  public int maxFaceArea = 550 * 550;
  private boolean opacity;
  public LivenessView(Context context) {
    super(context);
    initViews(context);
  }

  public LivenessView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public LivenessView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View layout = inflater.inflate(R.layout.liveness_view, this,true);

    views = new View[5];
    views[0] = layout.findViewById(R.id.view1);
    views[1] = layout.findViewById(R.id.view2);
    views[2] = layout.findViewById(R.id.view3);
    views[3] = layout.findViewById(R.id.view4);
    views[4] = layout.findViewById(R.id.view5);
  }

  // stores the listener and builds the face detector; returns whether it is operational
  public final boolean initFaceDetector(ILivenessListener listener) {
    this.listener = listener;

    FaceDetector.Builder detectorBuilder = new FaceDetector.Builder(getContext());
    // Detects only the most prominent face, in fast mode with classifications and without
    // landmarks or tracking. 0.65 is the minimum face width as a fraction of the image width.
    faceDetector = detectorBuilder
        .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
        .setLandmarkType(FaceDetector.NO_LANDMARKS)
        .setMode(FaceDetector.FAST_MODE)
        .setProminentFaceOnly(true)
        .setTrackingEnabled(false)
        .setMinFaceSize(0.65f)
        .build();

    return faceDetector.isOperational();
  }

  /**
   * Flipped by LivenessBlinkStarter on each tick; when true, the next tick paints a stripe instead
   * of changing colors.
   */
  boolean stripeToggle = false;
  int stripeColor;

  final void setStripeColor(Random rand) {
    // Hue is drawn from 0 to 360 inclusive, with full saturation and value.
    int bgHue = rand.nextInt(361);
    int bgColor = Color.HSVToColor(new float[]{bgHue,1,1});

    // stripe hue lies 90 to 270 degrees away from the background hue
    int stripeHue = (bgHue + 90) % 360;
    // e.g. bgHue 300: (300+90)%360 = 30, plus 0..180 gives 30..210.
    stripeHue = rand.nextInt(181) + stripeHue;
    // Wraps past 360, e.g. bgHue 200 gives 290 plus up to 180, and 470 % 360 = 110.
    stripeHue = stripeHue % 360;
    stripeColor = Color.HSVToColor(new float[]{stripeHue,1,1});

    if(opacity) {
      // Alpha 80 out of 255 makes both colors translucent.
      bgColor = ColorUtils.setAlphaComponent(bgColor,80);
      stripeColor = ColorUtils.setAlphaComponent(stripeColor,80);
    }


    // Only the background is painted here; stripeColor is applied to a row on the next tick.
    setBackgroundColor(bgColor);

  }

  public void setMinFaceSize(int newMinSize) {
    minFaceSize = newMinSize;
    // Recomputing the area here keeps it in step with the size, e.g. 300 gives 90000.
    minFaceArea = minFaceSize * minFaceSize;
  }

  public void setMaxFaceSize(int newMaxSize) {
    maxFaceSize = newMaxSize;
    maxFaceArea = maxFaceSize * maxFaceSize;
  }

  public void setOpacity(boolean opacity) {
    this.opacity = opacity;
  }

}
