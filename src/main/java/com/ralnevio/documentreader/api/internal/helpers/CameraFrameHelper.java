/*
 * Static helpers for the camera viewfinder frame, sharing no state. getFrameSize computes the
 * frame's pixel size from the scenario name, rotation and width-to-height ratios.
 * getCameraFrameShape draws either a full rounded rectangle or four corner brackets in a
 * width-by-height box. getLayerDrawable strokes a shape and wraps it in an inset LayerDrawable.
 */
package com.ralnevio.documentreader.api.internal.helpers;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.view.Surface;

public abstract class CameraFrameHelper {

    /**
     * drawMode 0 gives a rounded rectangle with all eight radii equal, and mode 1 gives four
     * L-shaped corner marks. Any other mode returns null.
     */
    public static Shape getCameraFrameShape(int drawMode, float roundRadius, int lineLength, int width, int height) {
        Shape shape = null;
        float roundedCornersRadius[] = {roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius, roundRadius};
        switch (drawMode) {
            case 0: {
                // With a null inset there is no inner cut-out, so the inner radii argument has no
                // effect.
                shape = new RoundRectShape(roundedCornersRadius, null, roundedCornersRadius);
                break;
            }
            case 1: {
                // Each corner is its own subpath: a straight leg of lineLength, a quadratic curve
                // through the corner point, then a second leg. For example, with lineLength 40 and
                // roundRadius 10, the top-left mark runs from (0,50) up to (0,10), curves to
                // (10,0), then ends at (50,0).
                Path path = new Path();
                path.moveTo(0, lineLength + roundRadius);
                path.rLineTo(0, -lineLength);
                path.quadTo(0, 0, roundRadius, 0);
                path.rLineTo(lineLength, 0);

                // Bottom-left mark: it runs leftward along the bottom edge, curves around
                // (0,height), then goes up the left edge.
                path.moveTo(lineLength + roundRadius, height);
                path.rLineTo(-lineLength, 0);
                path.quadTo(0, height, 0, height - roundRadius);
                path.rLineTo(0, -lineLength);

                // Top-right mark: it runs rightward to width minus roundRadius, curves around
                // (width,0), then goes down the right edge.
                path.moveTo(width - lineLength - roundRadius, 0);
                path.rLineTo(lineLength, 0);
                path.quadTo(width, 0, width, roundRadius);
                path.rLineTo(0, lineLength);

                // Bottom-right mark: it runs rightward along the bottom, curves around
                // (width,height), then goes up the right edge.
                path.moveTo(width - lineLength - roundRadius, height);
                path.rLineTo(lineLength, 0);
                path.quadTo(width, height, width, height - roundRadius);
                path.rLineTo(0, -lineLength);

                // PathShape scales the path from the width-by-height box to the drawable's bounds.
                shape = new PathShape(path, width, height);
                break;
            }
        }

        return shape;
    }

    /**
     * Both dimensions end reduced by twice strokeWidth. A scenario name matching no case keeps the
     * size at 0 and so ends negative; for example, strokeWidth 4 gives -8. A null scenario throws
     * NullPointerException from the string switch.
     */
    public static FrameSize getFrameSize(String scenario, int screenOrientation,
                                         int CSizeWidth, int CSizeHeight,
                                         int orientedSizeWidth, int orientedSizeHeight,
                                         double frameKWHPortrait, double frameKWHLandscape,
                                         float strokeWidth,
                                         int sideLine) {

        FrameSize frameSize = new FrameSize(0, 0);

        switch (scenario) {
            case "max":
                // Rotation 0 is treated as portrait. Any other rotation swaps the oriented width
                // and height before clamping to CSize.
                if (screenOrientation == Surface.ROTATION_0) {
                    frameSize.width =  Math.min(CSizeWidth, orientedSizeWidth);
                    frameSize.height = Math.min(CSizeHeight, orientedSizeHeight);
                } else {
                    frameSize.width = Math.min(CSizeWidth, orientedSizeHeight);
                    frameSize.height = Math.min(CSizeHeight, orientedSizeWidth);
                }
                break;
            case "document":
            case "id1":
                if (screenOrientation == Surface.ROTATION_0) {
                    // Portrait: the width fills the available width minus sideLine on each side,
                    // and the height follows from the ratio. If that height is too tall, the
                    // height is clamped and the width recomputed. For example, 1080 available,
                    // sideLine 20 and ratio 1.5 give width 1040 and height 693.
                    frameSize.width = Math.min(CSizeWidth, orientedSizeWidth) - sideLine * 2;
                    frameSize.height = (int) (frameSize.width / frameKWHPortrait);
                    if (frameSize.height > Math.min(CSizeHeight, orientedSizeHeight)) {
                        frameSize.height = Math.min(CSizeHeight, orientedSizeHeight);
                        frameSize.width = (int)(frameSize.height * frameKWHPortrait);
                    }
                } else {
                    // Landscape starts from the height, and sideLine is not applied. For example,
                    // height 720 and ratio 1.5 give width 1080. If the width limit is 1000, the
                    // width becomes 1000 and the height 666.
                    frameSize.height = Math.min(CSizeHeight, orientedSizeWidth);
                    frameSize.width = (int)(frameSize.height * frameKWHLandscape);
                    if (frameSize.width > Math.min(CSizeWidth, orientedSizeHeight)) {
                        frameSize.width = Math.min(CSizeWidth, orientedSizeHeight);
                        frameSize.height = (int)(frameSize.width / frameKWHLandscape);
                    }
                }
                break;
            case "none":
                // "none" produces the same unframed full-area size as "max".
                if (screenOrientation == Surface.ROTATION_0) {
                    frameSize.width =  Math.min(CSizeWidth, orientedSizeWidth);
                    frameSize.height = Math.min(CSizeHeight, orientedSizeHeight);
                } else {
                    frameSize.width = Math.min(CSizeWidth, orientedSizeHeight);
                    frameSize.height = Math.min(CSizeHeight, orientedSizeWidth);
                }
                break;
        }
        // The float subtraction is truncated toward zero; for example, 1040 - 2×2.5 gives 1035.
        frameSize.width = (int)(frameSize.width - 2 * strokeWidth);
        frameSize.height = (int)(frameSize.height - 2 * strokeWidth);
        return frameSize;
    }

    public static LayerDrawable getLayerDrawable(Shape cameraFrameShape, Paint.Cap capLine, int strokeWidth, int color) {
        ShapeDrawable drawable= new ShapeDrawable(cameraFrameShape);
        Paint paint = drawable.getPaint();

        // A null cap leaves the paint's existing cap unchanged.
        if (capLine != null) {
            paint.setStrokeCap(capLine);
        }
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable});
        // The stroke is centred on the outline, so each side is inset by half the stroke width to
        // keep the stroke inside the layer. Integer division means a stroke of 5 insets by 2.
        layerDrawable.setLayerInset(0, strokeWidth / 2, strokeWidth / 2, strokeWidth / 2, strokeWidth / 2);

        return layerDrawable;
    }

    /**
     * Mutable width and height pair; the fields are public and are also exposed through getters.
     */
    public static final class FrameSize {

        public int width;
        public int height;

        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
