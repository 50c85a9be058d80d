/*
 * Draws a progress ring as a round-capped arc that starts at the top of the view, with a sweep
 * that animates toward the value given to setProgress. onDraw reads the shared sweepAngle field on
 * every frame. setProgress either snaps sweepAngle down at once or starts a 200 ms decelerating
 * animator that updates it and redraws. A new call cancels any running animator, so only one
 * writes sweepAngle at a time.
 */
package com.ralnevio.documentreader.api.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.ralnevio.documentreader.api.R;

public class CircularProgressBar extends View {

    private int progressColor;
    private float sweepAngle = 0;
    private ValueAnimator progressAnimator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int viewWidth;
    private int viewHeight;

    /**
     * Chains to the three-argument constructor, which already sets the same default colour.
     */
    public CircularProgressBar(Context context) {
        this(context, null);
        this.progressColor = context.getResources().getColor(R.color.reg_purple);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.progressColor = context.getResources().getColor(R.color.reg_purple);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progressColor = context.getResources().getColor(R.color.reg_purple);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The size is re-read on each draw, so layout changes need no extra hook.
        viewWidth = getWidth();
        viewHeight = getHeight();

        // With a 13 px stroke, half of it (6.5 px) lies outside the arc box, so a 13 px inset
        // keeps the whole stroke inside the view.
        int strokeWidth = 13;
        int padding = 13;

        // The smaller side keeps the box square and the ring round. In a 300x200 view the ring
        // sits in the left 200 px rather than being centred.
        int minSize = Math.min(viewWidth, viewHeight);
        // The arc box runs from padding to minSize - padding; e.g. a 200 px view gives
        // 13..187.
        int max = minSize - padding;

        RectF rectF = new RectF(padding, padding, max, max);

        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        // -90 degrees is the top, and a positive sweep runs clockwise.
        canvas.drawArc(rectF, -90, sweepAngle, false, paint);
    }

    public void setProgress(int progressParam) {
        // A progress of 0 is drawn as 99, which gives a nearly full ring.
        int progress = progressParam != 0 ? progressParam : 99;

        // 100 maps to 360 degrees, so 25 gives 90 degrees.
        float maxSweepAngle = progress * 3.6F;

        // Cancelling first stops an older animator from overwriting sweepAngle after this call.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }

        float prev = sweepAngle;
        // Decreases are not animated: the arc jumps straight to the smaller angle.
        if (sweepAngle > maxSweepAngle) {
            this.sweepAngle = maxSweepAngle;
            invalidate();
            return;
        }

        // Starting from the current sweep, which may be mid-animation, lets quick successive calls
        // continue smoothly.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(prev, maxSweepAngle);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator = valueAnimator;
        valueAnimator.start();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }
}
