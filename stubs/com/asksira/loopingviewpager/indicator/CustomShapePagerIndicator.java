// Stand-in for LoopingViewPager's page indicator (com.asksira.android:loopingviewpager is served by no registry
// here): a row of dots made by unselectedViewDelegate, over which the view made by highlighterViewDelegate moves to
// the page that the pager reports. Only what the app calls is here.
package com.asksira.loopingviewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public class CustomShapePagerIndicator extends FrameLayout {

    @Nullable
    private Function1<? super ViewGroup, ? extends View> highlighterViewDelegate;
    @Nullable
    private Function1<? super ViewGroup, ? extends View> unselectedViewDelegate;
    private final LinearLayout dots;
    @Nullable
    private View highlighter;

    public CustomShapePagerIndicator(Context context) {
        this(context, null);
    }

    public CustomShapePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Nullable
    public Function1<? super ViewGroup, ? extends View> getHighlighterViewDelegate() {
        return highlighterViewDelegate;
    }

    public void setHighlighterViewDelegate(@Nullable Function1<? super ViewGroup, ? extends View> delegate) {
        highlighterViewDelegate = delegate;
    }

    @Nullable
    public Function1<? super ViewGroup, ? extends View> getUnselectedViewDelegate() {
        return unselectedViewDelegate;
    }

    public void setUnselectedViewDelegate(@Nullable Function1<? super ViewGroup, ? extends View> delegate) {
        unselectedViewDelegate = delegate;
    }

    /** One dot a page; the highlighter starts on the first. */
    public void updateIndicatorCounts(int count) {
        dots.removeAllViews();
        if (highlighter != null) removeView(highlighter);
        highlighter = null;
        if (unselectedViewDelegate != null) {
            for (int i = 0; i < count; i++) dots.addView(unselectedViewDelegate.invoke(dots));
        }
        if (highlighterViewDelegate != null && count > 0) {
            highlighter = highlighterViewDelegate.invoke(this);
            addView(highlighter);
        }
        onPageScrolled(0, 0f);
    }

    /** Moves the highlighter onto the dot of the position, shifted by the swipe's progress (-1 to 1) towards its neighbour. */
    public void onPageScrolled(int position, float progress) {
        View dot = dots.getChildAt(position);
        if (highlighter == null || dot == null) return;
        highlighter.setTranslationX(dot.getLeft() + progress * dot.getWidth());
    }
}
