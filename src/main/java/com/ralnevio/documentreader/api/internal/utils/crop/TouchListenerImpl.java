/*
 * Drags a single corner handle of the polygon while keeping it fully inside the polygon view. When
 * the finger lifts, it recolors the polygon paint by the shape check.
 */
package com.ralnevio.documentreader.api.internal.utils.crop;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.ralnevio.documentreader.api.R;

class TouchListenerImpl implements View.OnTouchListener {
    /**
     * polygonView and touchDownPoint are not set by the constructor, so the creator must assign
     * both before the first touch arrives.
     */
    public PolygonView polygonView;
    public PointF touchDownPoint;
    public PointF lastPosition;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchDownPoint.x = motionEvent.getX();
                touchDownPoint.y = motionEvent.getY();
                lastPosition = new PointF(view.getX(), view.getY());
                break;
            }

            case MotionEvent.ACTION_UP: {
                int color = polygonView.isValidShape(polygonView.getPoints()) ?
                        polygonView.getResources().getColor(R.color.reg_purple) :
                        polygonView.getResources().getColor(R.color.orange);
                polygonView.paint.setColor(color);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                PointF delta = new PointF(motionEvent.getX() - touchDownPoint.x, motionEvent.getY() - touchDownPoint.y);

                // A move is applied only when the whole handle stays strictly inside. With a 500
                // wide view, a 40 wide handle at x 450 and a delta of 20, 450 + 20 + 40 = 510 is
                // rejected and the handle stays put.
                if (lastPosition.x + delta.x + view.getWidth() < polygonView.getWidth() &&
                        lastPosition.y + delta.y + view.getHeight() < polygonView.getHeight() &&
                        lastPosition.x + delta.x > 0 &&
                        lastPosition.y + delta.y > 0) {

                    view.setX((int) (lastPosition.x + delta.x));
                    view.setY((int) (lastPosition.y + delta.y));
                    lastPosition = new PointF(view.getX(), view.getY());
                }

                break;
            }
        }

        polygonView.invalidate();
        return true;
    }

    public TouchListenerImpl() {}
}
