/*
 * Wraps an activity's content so every touch passes through this view first, records each
 * pointer's positions over a gesture, and on release turns each track into either a click or a
 * compact move packet. setTouchListener inserts the view. dispatchTouchEvent collects points from
 * down to up or cancel, then hands clicks to ClickReporter and move packets to TouchMoveReporter
 * on the event executor before clearing the map.
 */
package com.selnera;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.datavisor.vangogh.util.ConvertUtil;
import com.datavisor.vangogh.util.DVLog;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class TouchTracker extends RelativeLayout {
    /**
     * Keyed by pointer id in order of first appearance; each value lists that pointer's points,
     * and the map is cleared on ACTION_DOWN and after each release.
     */
    public final LinkedHashMap pointers;

    public TouchTracker(Context context) {
        super(context);
        this.setClickable(true);
        this.pointers = new LinkedHashMap();
    }

    /**
     * Adds one point per pointer for this event, all with the event's time. Coordinates are
     * truncated to whole pixels and then cut to short, and only the current sample is read, not
     * the batched history.
     */
    public final void recordPointers(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        long eventTime = event.getEventTime();

        for(int index = 0; index < pointerCount; ++index) {
            int pointerId = event.getPointerId(index);
            short x = (short)((int)event.getX(index));
            short y = (short)((int)event.getY(index));
            if (this.pointers.get(pointerId) == null) {
                LinkedList points = new LinkedList();
                this.pointers.put(pointerId, points);
            }

            TouchTracker.TouchPoint point = new TouchTracker.TouchPoint(x, y, eventTime);
            ((LinkedList)this.pointers.get(pointerId)).add(point);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            if (ConfigManager.getInstance(getContext()).isTimerEnabled("ZDEN_TouchMove")
                    || ConfigManager.getInstance(getContext()).isTimerEnabled("ZDEN_Click")) {
                // getAction() keeps the pointer index bits, so secondary pointer down and up
                // events do not match DOWN or UP and are just recorded in the last branch.
                int action = event.getAction();
                LinkedHashMap tracked = this.pointers;
                if (action == MotionEvent.ACTION_DOWN) {
                    tracked.clear();
                    recordPointers(event);
                } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                    recordPointers(event);
                    ArrayList packets = new ArrayList();
                    // Two points count as a click; longer tracks count as a move unless they
                    // stay within 20 px and have at most 10 points.
                    for (Map.Entry entry : (Set<Map.Entry>) tracked.entrySet()) {
                        LinkedList points = (LinkedList) entry.getValue();
                        // A down plus an up with nothing between gives a size of two; a pointer
                        // seen in only one event has one point and is ignored.
                        if (points.size() == 2) {
                            short x = ((TouchPoint) points.getLast()).x;
                            short y = ((TouchPoint) points.getLast()).y;
                            ThreadPoolManager.getInstance().eventExecutor.execute(new ClickReporter(this, x, y));
                            continue;
                        }
                        if (points.size() >= 3) {
                            TouchPoint first = (TouchPoint) points.getFirst();
                            // For example, with 7 points the middle is index 3.
                            TouchPoint middle = (TouchPoint) points.get(points.size() / 2);
                            TouchPoint last = (TouchPoint) points.getLast();
                            short startX = first.x;
                            short startY = first.y;
                            long startTime = first.timestamp;
                            short middleX = middle.x;
                            short middleY = middle.y;
                            // Times are milliseconds from the first point, cut to short, so they
                            // wrap past 32767 ms.
                            short middleDelta = (short) (middle.timestamp - startTime);
                            short endX = last.x;
                            short endY = last.y;
                            short endDelta = (short) (last.timestamp - startTime);
                            int dx = endX - startX;
                            int dy = endY - startY;
                            // Example: start (100,100) and end (112,115) give 144 + 225 = 369,
                            // under 400, so with ten or fewer points this is reported as a click
                            // at (112,115).
                            if (dy * dy + dx * dx < 400 && points.size() <= 10) {
                                ThreadPoolManager.getInstance().eventExecutor.execute(new ClickReporter(this, endX, endY));
                                continue;
                            }
                            // 18 bytes: start x/y/0, middle x/y/dt, end x/y/dt
                            byte[] packet = new byte[18];
                            System.arraycopy(ConvertUtil.shortToBytes(startX), 0, packet, 0, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(startY), 0, packet, 2, 2);
                            System.arraycopy(ConvertUtil.shortToBytes((short) 0), 0, packet, 4, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(middleX), 0, packet, 6, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(middleY), 0, packet, 8, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(middleDelta), 0, packet, 10, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(endX), 0, packet, 12, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(endY), 0, packet, 14, 2);
                            System.arraycopy(ConvertUtil.shortToBytes(endDelta), 0, packet, 16, 2);
                            packets.add(packet);
                        }
                    }
                    // Scheduled even when no move packets were built; the reporter then sends
                    // nothing.
                    ThreadPoolManager.getInstance().eventExecutor.execute(new TouchMoveReporter(this, packets));
                    // Reporters got copies of the coordinates and their own packet list, so
                    // clearing here leaves them unaffected.
                    tracked.clear();
                } else {
                    recordPointers(event);
                }
            }
        } catch (Throwable error) {
            DVLog.error(error);
        }
        // Always passes the event on, so the wrapped content handles touches as before.
        return super.dispatchTouchEvent(event);
    }

    public void setTouchListener(Activity activity) {
        try {
            // Takes the decor view's first child as the content and moves it under this view, then
            // adds this view to the decor view, so its dispatchTouchEvent sees every touch first.
            ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
            View firstChild = decorView.getChildAt(0);
            if (!(firstChild instanceof ViewGroup)) {
                ;
            } else {
                ViewGroup content = (ViewGroup)decorView.getChildAt(0);
                if (content instanceof TouchTracker) {
                    ;
                } else {
                    decorView.removeView(content);
                    this.addView(content);
                    // If this view already has a parent, the add throws and the error is only
                    // logged.
                    decorView.addView(this);
                }
            }
        } catch (Throwable error) {
            DVLog.error(error);
        }

    }

    /**
     * One recorded sample of a pointer; timestamp is the event time in milliseconds.
     */
    public class TouchPoint {
        public final short x;
        public final short y;
        public final long timestamp;

        public TouchPoint(short x, short y, long timestamp) {
            this.x = x;
            this.y = y;
            this.timestamp = timestamp;
        }
    }
}
