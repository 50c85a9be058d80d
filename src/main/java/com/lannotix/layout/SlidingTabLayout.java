package com.lannotix.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of tabs above a ViewPager on the legacy boarding-pass and manage-booking screens: one
 * tab for each page, titled with the adapter's page title. A tab's click shows its page, and the
 * page shown has a bar under its tab in the colour the TabColorizer gives for its position.
 * A tab is a plain TextView unless setCustomTabView names a layout and the text view(s) in it; with
 * two text views, the title's part before its first space goes left and the rest right ("KUL SIN").
 * Both the support library's ViewPager and AndroidX's are taken, as the screens use both.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** The colour of the bar under the tab at a position. */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabStrip tabStrip;
    private boolean distributeEvenly;
    private TabColorizer tabColorizer;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private int tabViewRightTextViewId;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** True gives every tab the same share of the width. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        tabStrip.invalidate();
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId, 0);
    }

    public void setCustomTabView(int layoutResId, int leftTextViewId, int rightTextViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = leftTextViewId;
        tabViewRightTextViewId = rightTextViewId;
    }

    public void setViewPager(final android.support.v4.view.ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        android.support.v4.view.PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            addTab(adapter.getPageTitle(i), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    public void setViewPager(final androidx.viewpager.widget.ViewPager viewPager) {
        tabStrip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            addTab(adapter.getPageTitle(i), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void addTab(CharSequence title, OnClickListener onClick) {
        View tab;
        if (tabViewLayoutId != 0) {
            tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
            TextView left = tab.findViewById(tabViewTextViewId);
            TextView right = tabViewRightTextViewId != 0 ? (TextView) tab.findViewById(tabViewRightTextViewId) : null;
            String text = title == null ? "" : title.toString();
            int space = text.indexOf(' ');
            if (right != null && space >= 0) {
                left.setText(text.substring(0, space));
                right.setText(text.substring(space + 1));
            } else if (left != null) {
                left.setText(text);
            }
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(title);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            tab = text;
        }
        if (distributeEvenly) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            tabStrip.addView(tab, params);
        } else {
            tabStrip.addView(tab);
        }
        tab.setOnClickListener(onClick);
    }

    private void select(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        tabStrip.selected = position;
        tabStrip.invalidate();
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft(), 0);
        }
    }

    /** The tabs side by side, with the bar under the selected one. */
    private class TabStrip extends LinearLayout {
        int selected;
        private final Paint paint = new Paint();
        private final int barHeight;

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selected);
            if (tab == null || tabColorizer == null) {
                return;
            }
            paint.setColor(tabColorizer.getIndicatorColor(selected));
            canvas.drawRect(tab.getLeft(), getHeight() - barHeight, tab.getRight(), getHeight(), paint);
        }
    }
}
