/*
 * Drags the handle at the middle of one polygon edge and moves both corner handles of that edge
 * with it, so the edge shifts parallel to itself. The drag offset is measured from the touch-down
 * point in the handle's own coordinates. lastPosition tracks the handle's position in the parent,
 * and every event redraws the polygon. On release the polygon paint is recolored by the shape
 * check.
 */
package com.ralnevio.documentreader.api.internal.utils.crop;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.ralnevio.documentreader.api.R;

class MidPointTouchListenerImpl implements View.OnTouchListener {
    public final PolygonView polygonView;
    public final ImageView cornerViewA, cornerViewB;
    public final PointF touchDownPoint;
    public PointF lastPosition;

    public MidPointTouchListenerImpl(PolygonView view, ImageView cornerViewA, ImageView cornerViewB) {
        polygonView = view;
        this.cornerViewA = cornerViewA;
        this.cornerViewB = cornerViewB;

        touchDownPoint = new PointF();
        lastPosition = new PointF();
    }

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
                // The shape check runs on the corner points as they stand after the drag: the
                // first color for a valid shape, the second otherwise.
                int color = polygonView.isValidShape(polygonView.getPoints()) ?
                        polygonView.getResources().getColor(R.color.reg_purple) :
                        polygonView.getResources().getColor(R.color.orange);
                polygonView.paint.setColor(color);
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // Event coordinates are relative to the handle, which moves with the finger, so
                // delta is roughly the movement not yet applied.
                PointF delta = new PointF(motionEvent.getX() - touchDownPoint.x, motionEvent.getY() - touchDownPoint.y);

                // A mostly horizontal edge is dragged vertically, otherwise horizontally
                if (Math.abs(cornerViewA.getX() - cornerViewB.getX()) > Math.abs(cornerViewA.getY() - cornerViewB.getY())) {
                    // For corners at (10, 50) and (300, 60), the x span of 290 beats the y span of
                    // 10, so this branch runs. Each corner moves only if its new y keeps it, plus
                    // the handle height, inside the polygon view. The handle follows whenever
                    // either corner moves.
                    if (cornerViewB.getY() + delta.y + view.getHeight() < polygonView.getHeight() &&
                            cornerViewB.getY() + delta.y > 0) {
                        view.setY((int) (lastPosition.y + delta.y));
                        lastPosition = new PointF(view.getX(), view.getY());
                        cornerViewB.setY((int) (cornerViewB.getY() + delta.y));
                    }

                    if (cornerViewA.getY() + delta.y + view.getHeight() < polygonView.getHeight() &&
                            cornerViewA.getY() + delta.y > 0) {
                        view.setY((int) (lastPosition.y + delta.y));
                        lastPosition = new PointF(view.getX(), view.getY());
                        cornerViewA.setY((int) (cornerViewA.getY() + delta.y));
                    }
                } else {
                    // Mirrors the branch above for a mostly vertical edge, bounding each corner's
                    // new x by the polygon view width.
                    if (cornerViewB.getX() + delta.x + view.getWidth() < polygonView.getWidth() &&
                            cornerViewB.getX() + delta.x > 0) {
                        view.setX((int) (lastPosition.x + delta.x));
                        lastPosition = new PointF(view.getX(), view.getY());
                        cornerViewB.setX((int) (cornerViewB.getX() + delta.x));
                    }

                    if (cornerViewA.getX() + delta.x + view.getWidth() < polygonView.getWidth() &&
                            cornerViewA.getX() + delta.x > 0) {
                        view.setX((int) (lastPosition.x + delta.x));
                        lastPosition = new PointF(view.getX(), view.getY());
                        cornerViewA.setX((int) (cornerViewA.getX() + delta.x));
                    }
                }
            }
        }
        polygonView.invalidate();
        // Consuming every event, ACTION_DOWN included, keeps the MOVE and UP events of the gesture
        // coming to this listener.
        return true;
    }
}
