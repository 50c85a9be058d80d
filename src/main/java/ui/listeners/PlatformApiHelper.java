/*
 * Gathers static helpers that reach platform text, cursor and screen-capture classes in one place:
 * two casts, one constructor call, one builder call and an empty method. The casts throw
 * ClassCastException when given an object of another type. The class is abstract, so it cannot
 * itself be instantiated and is reached through its static methods.
 */
package ui.listeners;

import android.app.Activity;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.inputmethod.CursorAnchorInfo;

/**
 * Static wrappers around newer platform APIs.
 */
public abstract class PlatformApiHelper {

    public static Activity.ScreenCaptureCallback toScreenCaptureCallback(final Object o) {
        return (Activity.ScreenCaptureCallback) o;
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(final CharSequence sequence,
                                                                                  final TextPaint paint) {
        return new GraphemeClusterSegmentFinder(sequence, paint);
    }

    public static SegmentFinder toSegmentFinder(final Object o) {
        return (SegmentFinder) o;
    }

    public static void noOp() {
    }

    public static void addVisibleLineBounds(final CursorAnchorInfo.Builder builder, final float left,
                                            final float top, final float right, final float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

}
