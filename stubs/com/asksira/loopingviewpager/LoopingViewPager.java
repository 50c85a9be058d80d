// Stand-in for LoopingViewPager (com.asksira.android:loopingviewpager is served by no registry here): a ViewPager
// whose endless adapter wraps around at either end, which reports the swipe progress for a page indicator and can
// turn its pages by itself at an interval. Only what the app calls is here.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LoopingViewPager extends ViewPager {

    private int interval = 5000;
    private boolean autoScrollPaused = true;
    @Nullable
    private Function2<? super Integer, ? super Float, Unit> onIndicatorProgress;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (autoScrollPaused || adapter == null || adapter.getCount() < 2) return;
            int next = getCurrentItem() + 1;
            setCurrentItem(next < adapter.getCount() ? next : 0, true);
            handler.postDelayed(this, interval);
        }
    };

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int count = getIndicatorCount();
                if (onIndicatorProgress == null || count == 0) return;
                int listPosition = listPosition(position);
                // The indicator moves from the page on the left towards the next one as the swipe goes on.
                onIndicatorProgress.invoke(positionOffset < 0.5f ? listPosition : (listPosition + 1) % count,
                        positionOffset < 0.5f ? positionOffset : positionOffset - 1f);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On an endless adapter the copy at either end is swapped for the page it copies once the swipe ends.
                if (state != SCROLL_STATE_IDLE || !(getAdapter() instanceof LoopingPagerAdapter)) return;
                LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
                if (adapter.getCount() == adapter.getListCount()) return;
                if (getCurrentItem() == 0) setCurrentItem(adapter.getListCount(), false);
                else if (getCurrentItem() == adapter.getCount() - 1) setCurrentItem(1, false);
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && adapter.getCount() > ((LoopingPagerAdapter<?>) adapter).getListCount()) {
            setCurrentItem(1, false);
        }
    }

    private int listPosition(int pagerPosition) {
        PagerAdapter adapter = getAdapter();
        return adapter instanceof LoopingPagerAdapter
                ? ((LoopingPagerAdapter<?>) adapter).getListPosition(pagerPosition) : pagerPosition;
    }

    /** The number of dots an indicator shows: one a list item. */
    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) return ((LoopingPagerAdapter<?>) adapter).getListCount();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Nullable
    public Function2<? super Integer, ? super Float, Unit> getOnIndicatorProgress() {
        return onIndicatorProgress;
    }

    /** Called with the list position that the indicator highlights and the progress of the swipe, -1 to 1. */
    public void setOnIndicatorProgress(@Nullable Function2<? super Integer, ? super Float, Unit> onIndicatorProgress) {
        this.onIndicatorProgress = onIndicatorProgress;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void resumeAutoScroll() {
        autoScrollPaused = false;
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, interval);
    }

    public void pauseAutoScroll() {
        autoScrollPaused = true;
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
