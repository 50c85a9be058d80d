/*
 * Overlay view for a camera preview. It draws a document frame, optionally a centered drawable and
 * a logo inside it, and shades everything outside the frame. drawRect derives the frame position,
 * size and clipping rectangle from the available area and requests a redraw; onDraw reads those
 * fields together with style fields set through the setters, which take effect on the next draw.
 * onDraw paints in order: overlay drawable, logo, frame outline, outside shade. With blinking,
 * resetColorTask turns the stroke transparent after fadeAfter milliseconds.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.common.enums.LayoutOrientation;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.R;

public class DrawRectangleView extends View {
    public final Paint strokePaint;
    public int strokeWidth = 10;
    public int drawingColor = Color.WHITE;
    public int frameLeft;
    public int frameTop;
    public int frameWidth;
    public int frameHeight;
    /**
     * Delay in milliseconds before resetColorTask clears the stroke color, used only when drawRect
     * is called with blink.
     */
    public int fadeAfter;
    public boolean showLogo;
    public float cornerRadius;
    /**
     * 0 draws a full rounded rectangle and 1 draws corner marks only. Any other value draws no
     * outline, but the outside shade is still painted.
     */
    public int shapeType;
    public int cameraFrameLineLength;
    public Drawable customDrawable;

    public final Handler handler;
    public final Paint backgroundPaint;
    public final Path framePath = new Path();
    /**
     * Opacity from 0 to 255 of the black shade outside the frame. It starts at 0, so nothing is
     * shaded until setAlpha is called.
     */
    public int alpha;
    /**
     * The frame rectangle grown outward by half the stroke width so it covers the whole stroke.
     * clippingRectF is its float copy, used to build the shade path.
     */
    public Rect clippingRect;
    public RectF clippingRectF;

    public final int poweredMargin;

    /**
     * Once this runs, the color stays transparent until setDrawingColor is called again; drawRect
     * does not restore it.
     */
    public final Runnable resetColorTask = new Runnable()
    {
        @Override
        public void run()
        {
            setDrawingColor(Color.TRANSPARENT);
            invalidate();
        }
    };

    public DrawRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bound to the main looper, so the fade runs on the UI thread, where invalidate must be
        // called, whichever thread calls drawRect.
        handler = new Handler(Looper.getMainLooper());
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);
        shapeType = 0;
        // Dimension resources come back in pixels and are truncated to whole pixels here.
        cameraFrameLineLength = (int) context.getResources().getDimension(R.dimen.reg_frame_corner_length);
        poweredMargin = (int) context.getResources().getDimension(R.dimen.reg_frame_powered_margin);
        clippingRect = new Rect();
        clippingRectF = new RectF(clippingRect);
        setCornerRadius(10.0f);
    }

    public void drawRect(int left, int top, int right, int bottom, boolean blink) {
        float indent = getResources().getDimension(R.dimen.reg_frame_spacing);
        // right and bottom are used as available width and height; left and top are not subtracted
        // from them. With stroke 10, indent 8, and arguments 0, 0, 400, 300, the frame is at 13,
        // 13 and is 374 x 274. Odd strokes round down: a stroke of 9 gives a half of 4.
        frameLeft = (int) (left + strokeWidth / 2 + indent);
        frameTop = (int) (top + strokeWidth / 2 + indent);
        frameWidth = (int) (right - strokeWidth - indent*2);
        frameHeight = (int) (bottom - strokeWidth - indent*2);
        // With the frame from the example above (13, 13, 374 x 274) and stroke 10, this gives (8,
        // 8, 392, 292).
        clippingRect = new Rect(frameLeft - strokeWidth / 2, frameTop - strokeWidth / 2,
                (frameLeft + frameWidth) + strokeWidth / 2, (frameTop + frameHeight) + strokeWidth / 2);
        clippingRectF = new RectF(clippingRect);
        // Any pending fade is cancelled first, so only the latest call's timer can clear the
        // color. Without blink, the color is left as it is.
        handler.removeCallbacks(resetColorTask);
        if (blink) {
            handler.postDelayed(resetColorTask, fadeAfter);
        }
        invalidate();
    }

    public void setCustomDrawable(Drawable drawable) {
        customDrawable = drawable;
    }

    public void setDrawingColor(int drawingColor) {
        this.drawingColor = drawingColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setFramePositionMultiplier(double value) {
    }

    public void setFrameWidthOffset(int offset) {
    }

    public void setDocFrameRatio(double docFrameRatio) {
    }

    public void setFadeAfter(int fadeAfter) {
        this.fadeAfter = fadeAfter;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The paint is reconfigured from the current fields on every draw, before the null check.
        strokePaint.setColor(drawingColor);
        strokePaint.setStrokeWidth(strokeWidth);

        if (canvas == null)
            return;

        // Fits the drawable inside the frame, keeping its aspect ratio, and centers it. For
        // example, a 374 x 274 frame (ratio 1.36) and a 200 x 100 drawable (ratio 2) give width
        // 374 and height 187, placed at left 13 and top 13 + 43 = 56.
        if (customDrawable != null) {
            try {
                Drawable overlayDrawable = customDrawable;
                int overlayLeft;
                int overlayTop;
                int overlayRight;
                int overlayBottom;

                final double screenRatio = (double)frameWidth / (double)frameHeight;
                final double overlayRatio = (double)overlayDrawable.getMinimumWidth() / (double)overlayDrawable.getMinimumHeight();
                final int overlayHeight;
                final int overlayWidth;

                if (screenRatio > overlayRatio) {
                    overlayHeight = frameHeight;
                    overlayWidth = (int)(overlayHeight * overlayRatio);
                } else {
                    overlayWidth = frameWidth;
                    overlayHeight = (int)(overlayWidth / overlayRatio);
                }

                overlayLeft = frameLeft + (frameWidth - overlayWidth) / 2;
                overlayTop = frameTop + (frameHeight - overlayHeight) / 2;
                overlayRight = frameLeft + (frameWidth - overlayWidth) / 2 + overlayWidth;
                overlayBottom = frameTop + (frameHeight - overlayHeight) / 2 + overlayHeight;

                overlayDrawable.setBounds(overlayLeft, overlayTop, overlayRight, overlayBottom);

                //Rotate overlay
                canvas.save();
                // The save and restore around this call keep the rotation from affecting the logo
                // and frame drawn afterwards.
                canvas.rotate(LayoutOrientation.getDegreeValue(0), frameWidth / 2, frameHeight / 2);

                overlayDrawable.draw(canvas);

                canvas.restore();
            } catch (Exception ex) {
                // An overlay failure is only logged; the logo, frame and shade are still drawn.
                RegulaLog.d(ex);
            }
        }


        if (showLogo) {
            // On every draw, the logo layout is inflated, measured without size limits and laid
            // out at its natural size. It is then translated to the frame's bottom-right corner,
            // inset by poweredMargin and the stroke width, plus half the corner radius
            // horizontally.
            View poweredGroup = LayoutInflater.from(getContext()).inflate(R.layout.reg_powered, null);
            poweredGroup.measure(View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));

            poweredGroup.layout(0, 0, poweredGroup.getMeasuredWidth(), poweredGroup.getMeasuredHeight());

            canvas.save();
            canvas.translate(frameLeft + frameWidth - poweredGroup.getMeasuredWidth() - poweredMargin - cornerRadius/2 - strokeWidth,
                    frameTop + frameHeight - poweredGroup.getMeasuredHeight() - poweredMargin - strokeWidth);
            canvas.rotate(LayoutOrientation.getDegreeValue(0));
            poweredGroup.draw(canvas);

            canvas.restore();
        }

        // framePath is a reused field, so it must be cleared before the shade shape is rebuilt.
        framePath.reset();

        final int left = frameLeft;
        final int top = frameTop;
        final int lineLength = cameraFrameLineLength;
        final float cornerRadius = this.cornerRadius;
        switch (shapeType) {
            case 0:
                // whole rounded frame
                canvas.drawRoundRect(left, top, (left + frameWidth), (top + frameHeight), cornerRadius, cornerRadius, strokePaint);
                break;
            case 1:
                // corner marks only
                if (lineLength > 0) {
                    // With a positive radius, each corner gets a quarter arc whose bounding square
                    // has side 2 x radius, so a radius of 10 gives a 20-pixel square that meets
                    // the straight segments.
                    if (cornerRadius > 0) {
                        // Straight segments run from the end of each arc to lineLength from the
                        // corner along each edge. They are drawn only when lineLength exceeds the
                        // radius; otherwise only the arcs show. cameraFrameLineLength below equals
                        // lineLength.
                        if (lineLength > cornerRadius) {
                            canvas.drawLine(left + cornerRadius,
                                    top,
                                    left + lineLength,
                                    top,
                                    strokePaint);
                            canvas.drawLine(left,
                                    top + cornerRadius,
                                    left,
                                    top + cameraFrameLineLength,
                                    strokePaint);

                            canvas.drawLine(left + cornerRadius,
                                    top + frameHeight,
                                    left + cameraFrameLineLength,
                                    top + frameHeight,
                                    strokePaint);
                            canvas.drawLine(left,
                                    top + frameHeight - cornerRadius,
                                    left,
                                    top + frameHeight - cameraFrameLineLength,
                                    strokePaint);

                            canvas.drawLine(left + frameWidth - cameraFrameLineLength,
                                    top,
                                    left + frameWidth - cornerRadius,
                                    top,
                                    strokePaint);
                            canvas.drawLine(left + frameWidth,
                                    top + cornerRadius,
                                    left + frameWidth,
                                    top + cameraFrameLineLength,
                                    strokePaint);

                            canvas.drawLine(left + frameWidth - cameraFrameLineLength,
                                    top + frameHeight,
                                    left + frameWidth - cornerRadius,
                                    top + frameHeight,
                                    strokePaint);
                            canvas.drawLine(left + frameWidth,
                                    top + frameHeight - cameraFrameLineLength,
                                    left + frameWidth,
                                    top + frameHeight - cornerRadius,
                                    strokePaint);
                        }
                        //top-left corner
                        canvas.drawArc(left, top,
                                left + cornerRadius * 2, top + cornerRadius * 2,
                                180, 90, false, strokePaint);
                        //bottom-left
                        canvas.drawArc(left, top + frameHeight - cornerRadius * 2,
                                left + cornerRadius * 2, top + frameHeight,
                                90, 90, false, strokePaint);
                        //top right
                        canvas.drawArc(left + frameWidth - cornerRadius * 2, top,
                                left + frameWidth, top + cornerRadius * 2,
                                270, 90, false, strokePaint);
                        //bottom right
                        canvas.drawArc(left + frameWidth - cornerRadius * 2, top + frameHeight - cornerRadius * 2,
                                left + frameWidth, top + frameHeight,
                                0, 90, false, strokePaint);
                    } else {
                        // With no radius, each corner is an L of two lineLength strokes meeting at
                        // the frame corner, built as separate subpaths and drawn in one call.
                        final int right = left + frameWidth;
                        final int bottom = top + frameHeight;
                        final Path path = new Path();
                        //left
                        path.moveTo(left, top + lineLength);
                        path.lineTo(left, top);
                        path.lineTo(left + lineLength, top);
                        path.moveTo(left, bottom - lineLength);
                        path.lineTo(left, bottom);
                        path.lineTo(left + lineLength, bottom);
                        //right
                        path.moveTo(right - lineLength, top);
                        path.lineTo(right, top);
                        path.lineTo(right, top + lineLength);
                        path.moveTo(right - lineLength, bottom);
                        path.lineTo(right, bottom);
                        path.lineTo(right, bottom - lineLength);
                        canvas.drawPath(path, strokePaint);
                    }
                }
                break;
        }

        // For a non-zero cornerRadius this equals cornerRadius + strokeWidth / 2, the radius of
        // the stroke's outer edge, matching clippingRect, which is grown by half the stroke.
        // Radius 10 and stroke 10 give 15.
        final float radius = Math.max(cornerRadius * (strokeWidth / cornerRadius / 2 + 1), cornerRadius);
        framePath.addRoundRect(clippingRectF, radius, radius, Path.Direction.CW);
        // The inverse fill makes the path cover everything outside the rounded rectangle, so the
        // clip below leaves the frame and its interior unshaded.
        framePath.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        canvas.drawPath(framePath, backgroundPaint);
        canvas.clipPath(framePath);
        // Black at the stored alpha; an alpha of 0 gives a fully transparent color.
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
    }

    @Override
    public void setAlpha(float alpha) {
        // Overrides View.setAlpha without calling super, so the view's own opacity is unchanged.
        // The fraction is stored as the shade alpha, so 0.5 becomes 127 after truncation.
        this.alpha = (int) (alpha * 255);
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * Applied to the stroke paint at once, so it changes the line ends of every shape.
     */
    public void setCameraFrameLineCap(Paint.Cap cap) {
        strokePaint.setStrokeCap(cap);
    }

    public void setCameraFrameLineLength(int cameraFrameLineLength) {
        this.cameraFrameLineLength = cameraFrameLineLength;
    }

    /**
     * Stores the shade alpha directly on the 0 to 255 scale.
     */
    public void setAlpha(int fl) {
        this.alpha = fl;
    }

    /**
     * Returns the field itself. drawRect replaces it with a new Rect, so a reference a caller
     * holds goes stale after the next drawRect.
     */
    public Rect getClippingRect() {
        return clippingRect;
    }
}
