/*
 * Shows a swipeable set of images passed in the intent as a string list, one InboxImagesFragment
 * per entry. onCreate reads the list and wires the left and right buttons. It attaches the adapter
 * only for a non-empty list, builds one indicator dot per page in the InboxViewPager container and
 * syncs the indicator to its last page. A tap on the outer container closes the screen, and
 * onDestroy clears the pager's page change listeners.
 */
package com.lannotix.mobile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannotix.fragment.InboxImagesFragment;
import com.lannotix.layout.InboxViewPager;

import java.util.ArrayList;
import java.util.List;

public class InboxPagerActivity extends CustomActivity {

    ViewPager viewPager;
    PagerAdapter adapter;
    LinearLayout pagesContainer;
    InboxViewPager pagerIndicator;
    ImageView rightButton, leftButton;

    /**
     * onCreate replaces this with the intent extra, which is null when the extra is missing.
     */
    List<String> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_pager);
        images = getIntent().getStringArrayListExtra("images");
        viewPager = findViewById(R.id.pagerInbox);
        pagesContainer = findViewById(R.id.pagesContainer);

        rightButton = findViewById(R.id.btn_pagerRight);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound check here, because ViewPager clamps an index past the
                // last page, so on the last page the pager stays put.
                int pos = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(pos);

            }
        });

        leftButton = findViewById(R.id.btn_pagerLeft);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                // On page 0 the same index is set again, so the left button never goes below the
                // first page.
                if (pos > 0) {
                    viewPager.setCurrentItem(--pos);
                } else if (pos == 0) {
                    viewPager.setCurrentItem(pos);
                }

            }
        });
        // Without an adapter the pager stays empty, and pageCount below becomes 0, so no dots are
        // built.
        if (images != null && images.size() > 0) {
            adapter = new PagerAdapter(getSupportFragmentManager(), images);
            viewPager.setAdapter(adapter);
        }
        pagerIndicator = new InboxViewPager(this, pagesContainer, viewPager);
        // pageCount must be set before the dot loop, which reads it; a null list counts as 0.
        pagerIndicator.pageCount = images != null ? images.size() : 0;
        // one indicator dot per page; only the first is selected and has no leading margin
        if (pagerIndicator.container != null && pagerIndicator.pageCount > 0) {
            pagerIndicator.viewPager.addOnPageChangeListener(pagerIndicator);
            Resources resources = pagerIndicator.context.getResources();
            // Existing children are removed first, so the container holds only the dots built by
            // this loop.
            pagerIndicator.container.removeAllViews();
            for (int i = 0; i < pagerIndicator.pageCount; i++) {
                View dot = new View(pagerIndicator.context);
                int size;
                if (pagerIndicator.indicatorSizeRes != 0) {
                    size = resources.getDimensionPixelSize(pagerIndicator.indicatorSizeRes);
                } else {
                    // Density is multiplied before the cast to int, and spacing below is computed the
                    // same way. At density 2.625 and 8 dp this gives 21 px.
                    size = (int) (resources.getDisplayMetrics().density * pagerIndicator.indicatorSizeDp);
                }
                // Spacing follows the same rule as size: a dimension resource when one is set,
                // otherwise dp times density, truncated.
                int spacing = pagerIndicator.indicatorSpacingRes != 0 ? resources.getDimensionPixelSize(pagerIndicator.indicatorSpacingRes)
                        : (int) (resources.getDisplayMetrics().density * pagerIndicator.indicatorSpacingDp);
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(size, size);
                // The first dot gets no left margin, so gaps appear only between dots; with 3
                // pages the left margins are 0, spacing, spacing.
                if (i == 0) {
                    spacing = 0;
                }
                params.setMargins(spacing, 0, 0, 0);
                dot.setLayoutParams(params);
                dot.setBackgroundResource(pagerIndicator.indicatorDrawableRes);
                dot.setSelected(i == 0);
                pagerIndicator.container.addView(dot);
            }
        }
        // This runs after the dots exist, and it also runs when none were built.
        pagerIndicator.updateIndicator(pagerIndicator.lastPage);

        LinearLayout pagerCont = findViewById(R.id.inbox_pager_container);
        pagerCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere the container receives it finishes the activity.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This removes every page change listener on the pager, not just the one the indicator
        // added in onCreate.
        pagerIndicator.viewPager.clearOnPageChangeListeners();
    }

    /**
     * Builds one InboxImagesFragment per image string. FragmentStatePagerAdapter can drop
     * off-screen fragments, so getItem must return a new instance each time it is called.
     */
    static class PagerAdapter extends FragmentStatePagerAdapter {

        List<String> images = new ArrayList<>();

        public PagerAdapter(FragmentManager fm, List<String> images) {
            super(fm);
            this.images = images;

        }

        @Override
        public final Fragment getItem(int position) {
            // Both branches pass images.get(position) to newInstance, since position is 0 in the
            // first branch.
            if (position == 0) {
                return InboxImagesFragment.newInstance(images.get(0));
            } else {
                return InboxImagesFragment.newInstance(images.get(position));
            }


        }

        @Override
        public final int getCount() {
            // Returns 0 for a null or empty list, although the activity creates the adapter only
            // for a non-empty one.
            if (images != null && images.size() > 0) {
                return images.size();
            } else {
                return 0;
            }
        }
    }
}
