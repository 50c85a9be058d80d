/*
 * Draws a camera viewfinder overlay. Everything outside a frame rectangle is dimmed with
 * translucent black, and the frame is outlined either as a rounded rectangle or as four corner
 * brackets. It can also show a custom drawable inside the frame and an inflated logo near a
 * corner. Frame position and size are stored by applyFrame, which the posted runnables call using
 * frameWidth, frameHeight, docFrameRatio and rotation. onDraw only reads that stored geometry.
 * Most setters just store a value without invalidating, so they show on the next draw. applyFrame
 * with hideOnSuccess schedules the outline to turn transparent after fadeAfterMillis.
 */
package com.ralnevio.documentreader.api.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.R;

public class DrawRectangleView extends View {

    /**
     * Alpha from 0 to 255 of the black layer outside the frame.
     */
    private int alpha;
    // clipping rect
    private Rect clippingRect;
    /**
     * A float copy of clippingRect for Path.addRect; applyFrame replaces both together.
     */
    private RectF clippingRectF;

    // draw paints
    private final Paint strokePaint;
    private final Paint maskPaint;

    // stroke line width and color
    private int strokeWidth = 10;
    private int drawingColor = Color.WHITE;

    // shape
    private int shapeType = 0;
    /**
     * Arm length of each corner bracket when shapeType is 1.
     */
    private int cameraFrameLineLength;
    /**
     * Gap between the logo and the frame edges.
     */
    private int poweredMargin;

    /**
     * These are package-visible so the layout runnables can read them. A value of 0 or less counts
     * as unset in their checks.
     */
    int frameWidth;
    int frameHeight;
    /**
     * A value of 0 makes "id1" fall back to the "max" layout.
     */
    double docFrameRatio;

    private Path path = new Path();

    // layout params
    public int rotation;

    /**
     * Set only by applyFrame and 0 before its first call, so an earlier draw places a zero-size
     * frame at the origin.
     */
    private int offsetX;
    private int offsetY;
    private int drawWidth;
    private int drawHeight;

    /**
     * Bound to the main looper so the hide step runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int fadeAfterMillis;
    private boolean showLogo;
    /**
     * -1 means no drawable, since onDraw only draws ids above 0.
     */
    private int customDrawableRes = -1;

    /**
     * Only the XML-inflation constructor exists, so the view is created from layouts.
     */
    public DrawRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        maskPaint = new Paint();
        maskPaint.setColor(0);

        shapeType = 0; // 1 for angled rect
        // Resource dimensions come back in pixels and are truncated to int.
        cameraFrameLineLength = (int) context.getResources().getDimension(R.dimen.reg_frame_corner_length);
        poweredMargin = (int) context.getResources().getDimension(R.dimen.reg_frame_powered_margin);

        clippingRect = new Rect();
        clippingRectF = new RectF(clippingRect);
    }

    public void setDrawingColor(int drawingColor) {
        this.drawingColor = drawingColor;
    }

    /**
     * The value goes straight to Paint.setStrokeWidth and into applyFrame's insets.
     */
    public void setStrokeWidth(int strokeWidthDp) {
        this.strokeWidth = strokeWidthDp;
    }

    /**
     * Read only when applyFrame posts the hide step, so it must be set before that call.
     */
    public void setFadeAfter(int millis) {
        fadeAfterMillis = millis;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Scales 0..1 to 0..255, so 0.5 gives 127.
     */
    @Override
    public void setAlpha(float alpha) {
        this.alpha = (int) (255 * alpha);
    }

    public void setCameraFrameLineLength(int length) {
        this.cameraFrameLineLength = length;
    }

    public void setShapeType(int type) {
        this.shapeType = type;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public void setDocFrameRatio(double docFrameRatio) {
        this.docFrameRatio = docFrameRatio;
    }

    public void setFrameSize(int width, int height) {
        this.frameWidth = width;
        this.frameHeight = height;
    }

    public void setCustomDrawable(int resId) {
        this.customDrawableRes = resId;
    }

    /**
     * applyFrame swaps in a new Rect object, so a reference kept from an earlier call does not
     * follow later frames.
     */
    public Rect getClippingRect() {
        return clippingRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        strokePaint.setColor(drawingColor);
        strokePaint.setStrokeWidth(strokeWidth);

        if (canvas != null) {
            // The drawable is scaled to fit inside the frame with its aspect ratio kept, centred,
            // and drawn rotated about the point (drawWidth/2, drawHeight/2).
            if (customDrawableRes > 0) {
                try {
                    Drawable drawable = getResources().getDrawable(customDrawableRes);
                    // For 90 and -90 the frame ratio is inverted, because the drawable is laid out
                    // before the canvas is turned.
                    double frameRatio = (rotation == 90 || rotation == -90) ? (double) drawHeight / (double) drawWidth : (double) drawWidth / (double) drawHeight;
                    double drawableRatio = (double) drawable.getMinimumWidth() / (double) drawable.getMinimumHeight();
                    int newWidth, newHeight;
                    // If the frame is relatively wider, the height limits the size. An unrotated
                    // 800x400 frame with a 1.5 drawable gives 600x400.
                    if (frameRatio > drawableRatio) {
                        newHeight = (rotation == 90 || rotation == -90) ? (int) (drawWidth * drawableRatio) : drawHeight;
                        newWidth = (rotation == 90 || rotation == -90) ? drawWidth : (int) (drawHeight * drawableRatio);
                    } else {
                        newWidth = (rotation == 90 || rotation == -90) ? (int) (drawHeight / drawableRatio) : drawWidth;
                        newHeight = (rotation == 90 || rotation == -90) ? drawHeight : (int) (drawWidth / drawableRatio);
                    }
                    // In the rotated cases the offsets swap axes and signs to match the canvas
                    // rotation applied next.
                    switch (rotation) {
                        case -90: //left, counterclockwise
                            drawable.setBounds((drawWidth - newHeight) / 2 - offsetY,
                                    (drawHeight - newWidth) / 2 + offsetX,
                                    (drawWidth - newHeight) / 2 - offsetY + newHeight,
                                    (drawHeight - newWidth) / 2 + newWidth + offsetX);
                            break;
                        case 90: //right, clockwise
                            drawable.setBounds((drawWidth - newHeight) / 2 + offsetY,
                                    (drawHeight - newWidth) / 2 - offsetX,
                                    (drawWidth - newHeight) / 2 + offsetY + newHeight,
                                    (drawHeight - newWidth) / 2 + newWidth - offsetX);
                            break;
                        default:
                            drawable.setBounds(offsetX + (drawWidth - newWidth) / 2,
                                    offsetY + (drawHeight - newHeight) / 2,
                                    offsetX + (drawWidth - newWidth) / 2 + newWidth,
                                    offsetY + (drawHeight - newHeight) / 2 + newHeight);
                    }
                    canvas.save();
                    canvas.rotate(rotation, drawWidth / 2, drawHeight / 2);
                    drawable.draw(canvas);
                    canvas.restore();
                } catch (Exception e) {
                    RegulaLog.logError();
                }
            }

            if (showLogo) {
                // The logo is inflated and measured on every draw in UNSPECIFIED mode, so it takes
                // its natural size.
                View logo = LayoutInflater.from(getContext()).inflate(R.layout.reg_powered, null);
                logo.measure(View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.UNSPECIFIED));
                logo.layout(0, 0, logo.getMeasuredWidth(), logo.getMeasuredHeight());
                canvas.save();
                // Moves the origin to the frame's bottom-right corner as seen after rotation,
                // inset by poweredMargin, then turns the canvas so the logo follows the rotation.
                switch (rotation) {
                    case -90: //left, counterclockwise
                        canvas.translate(offsetX + drawWidth - logo.getMeasuredHeight() - poweredMargin, offsetY + logo.getMeasuredWidth() + poweredMargin);
                        break;
                    case 90: //right, clockwise
                        canvas.translate(offsetX + logo.getMeasuredHeight() + poweredMargin, offsetY + drawHeight - logo.getMeasuredWidth() - poweredMargin);
                        break;
                    default:
                        canvas.translate(offsetX + drawWidth - logo.getMeasuredWidth() - poweredMargin, offsetY + drawHeight - logo.getMeasuredHeight() - poweredMargin);
                }
                canvas.rotate(rotation);
                logo.draw(canvas);
                canvas.restore();
            }

            // The inverse fill makes the path cover everything outside the frame. Clipping to it
            // limits the dimming colour and the outline to that outside area.
            path.reset();
            path.addRect(clippingRectF, Path.Direction.CW);
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            canvas.drawPath(path, maskPaint);
            canvas.clipPath(path);
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
            // Shape 0 draws a rectangle with 10 px corner radius on API 21 and later, and a square
            // rectangle before that. Shape 1 draws corner brackets. Any other value leaves only
            // the dimming.
            switch (shapeType) {
                case 0: //rect
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        canvas.drawRoundRect(offsetX, offsetY, offsetX + drawWidth, offsetY + drawHeight, 10, 10, strokePaint);
                    else
                        canvas.drawRect(offsetX, offsetY, offsetX + drawWidth, offsetY + drawHeight, strokePaint);
                    break;
                case 1: //angled
                    // With the default butt cap, horizontal arms reach half a stroke past the
                    // corner so they cover the end of the vertical arm's stroke.
                    if (cameraFrameLineLength > 0) {
                        //top left
                        canvas.drawLine(offsetX - strokeWidth / 2, offsetY, offsetX + cameraFrameLineLength, offsetY, strokePaint);
                        canvas.drawLine(offsetX, offsetY, offsetX, offsetY + cameraFrameLineLength, strokePaint);
                        //top right
                        canvas.drawLine(offsetX + drawWidth - cameraFrameLineLength, offsetY, offsetX + drawWidth + strokeWidth / 2, offsetY, strokePaint);
                        canvas.drawLine(offsetX + drawWidth, offsetY, offsetX + drawWidth, offsetY + cameraFrameLineLength, strokePaint);
                        //bottom right
                        canvas.drawLine((offsetX + drawWidth), (offsetY + drawHeight - cameraFrameLineLength), (offsetX + drawWidth), (offsetY + drawHeight), strokePaint);
                        canvas.drawLine(offsetX + drawWidth - cameraFrameLineLength + strokeWidth / 2, (offsetY + drawHeight), offsetX + drawWidth + strokeWidth / 2, (offsetY + drawHeight), strokePaint);
                        //bottom left
                        canvas.drawLine(offsetX - strokeWidth / 2, offsetY + drawHeight, offsetX + cameraFrameLineLength, offsetY + drawHeight, strokePaint);
                        canvas.drawLine(offsetX, offsetY + drawHeight - cameraFrameLineLength, offsetX, offsetY + drawHeight, strokePaint);
                    }
                    break;
            }
        }
    }

    /**
     * right and bottom are a width and a height, not edges. The frame is inset by
     * reg_frame_spacing and half a stroke. E.g. (0, 0, 400, 200), stroke 10, spacing 8 gives
     * offset 13,13 and size 374x174.
     */
    public final void applyFrame(int left, int top, int right, int bottom, boolean hideOnSuccess) {
        float backdropPadding = getResources().getDimension(R.dimen.reg_frame_spacing);
        offsetX = (int) (left + strokeWidth / 2 + backdropPadding);
        offsetY = (int) (top + strokeWidth / 2 + backdropPadding);
        drawWidth = (int) (right - strokeWidth - 2 * backdropPadding);
        drawHeight = (int) (bottom - strokeWidth - 2 * backdropPadding);
        // The clip is inset half a stroke from the outline, which is exactly the stroke's inner
        // edge, so the whole stroke stays visible. With offset 13,13, size 374x174 and stroke 10,
        // the clip runs from 18,18 to 382,182.
        clippingRect = new Rect(offsetX + strokeWidth / 2, offsetY + strokeWidth / 2, offsetX + drawWidth - strokeWidth / 2, offsetY + drawHeight - strokeWidth / 2);
        clippingRectF = new RectF(clippingRect);
        // Removing the pending hide first means repeated calls restart the delay instead of
        // queueing several hides.
        if (hideOnSuccess) {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, fadeAfterMillis);
        }
        invalidate();
    }

    /**
     * Only the outline colour is cleared; the dimming stays, and nothing shown here restores the
     * colour.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setDrawingColor(Color.TRANSPARENT);
            invalidate();
        }
    };

}
