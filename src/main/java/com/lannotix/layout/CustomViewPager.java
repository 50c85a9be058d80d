/*
 * ViewPager whose swiping can be switched off and whose height follows the current page. When
 * paging is off, both touch handlers return false, so the pager neither intercepts nor consumes
 * touches. onMeasure measures the child at the current item's index and uses its height unless the
 * parent fixes the height exactly.
 */
package com.lannotix.layout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomViewPager extends ViewPager{
	
	private boolean pagingEnabled;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Paging stays off in the layout editor, so previews ignore swipes.
		if(!isInEditMode()){
			pagingEnabled = true;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(pagingEnabled) {
			return super.onTouchEvent(ev);
		}
		
		return false;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(pagingEnabled) {
			return super.onInterceptTouchEvent(ev);
		}
		
		return false;
	}
	
	public void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child at the current item's index is measured with the pager's own specs. When there
        // is no such child, the result is null and the height is 0 unless the spec is exact.
        View childView = getChildAt(getCurrentItem());
        if(childView != null) {
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        
	    int width = getMeasuredWidth();
	    // height follows the current page's measured height
	    setMeasuredDimension(width, computeHeight(heightMeasureSpec, childView));
	}
	
	private int computeHeight(int measureSpec, View view){
		int result = 0;
	    int mode = View.MeasureSpec.getMode(measureSpec);
	    int size = View.MeasureSpec.getSize(measureSpec);

	    // EXACTLY keeps the given size; otherwise the child's height is used, capped by the size
	    // under AT_MOST. For example, AT_MOST 500 with a 620px child gives 500, and UNSPECIFIED
	    // gives 620.
	    if (mode == View.MeasureSpec.EXACTLY) {
	        result = size;
	    } else {
	        if(view != null) result = view.getMeasuredHeight();
	        if (mode == View.MeasureSpec.AT_MOST) {
	            result = Math.min(result, size);
	        }
	    }

	    return result;
	}
}
