// Stand-in for LoopingViewPager's adapter (com.asksira.android:loopingviewpager is served by no registry here):
// a PagerAdapter over a list whose pages the subclass inflates and binds. Only what the app calls is here.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected final Context context;
    protected List<T> itemList;
    protected final boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    protected int getItemViewType(int listPosition) {
        return 0;
    }

    public List<T> getItemList() {
        return itemList;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    /** The number of items, without the pages that an endless pager adds at each end. */
    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** An endless pager holds a copy of the last item before the first and of the first after the last. */
    @Override
    public int getCount() {
        int count = getListCount();
        return isInfinite && count > 1 ? count + 2 : count;
    }

    public int getListPosition(int pagerPosition) {
        int count = getListCount();
        if (!isInfinite || count <= 1) return pagerPosition;
        if (pagerPosition == 0) return count - 1;
        if (pagerPosition == count + 1) return 0;
        return pagerPosition - 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        int viewType = getItemViewType(listPosition);
        View view = inflateView(viewType, container, listPosition);
        bindView(view, listPosition, viewType);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
