package com.lannotix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The fast scroller beside the station search list (R.id.fast_scroller). Its adapter names the bubble text of each
 * row through BubbleTextGetter.
 */
public class RecyclerViewFastScroller extends LinearLayout {

    /** The adapter of the list gives the text the scroller's bubble shows for a position. */
    public interface BubbleTextGetter {
        String getBubbleText(int position);
    }

    public RecyclerViewFastScroller(Context context) {
        super(context);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
