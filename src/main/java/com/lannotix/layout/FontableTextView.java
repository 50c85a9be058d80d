/*
 * TextView that applies a custom font from its XML attributes through UiUtils outside the layout
 * editor. It always reports itself focused, and only focus gains reach the superclass.
 */
package com.lannotix.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lannotix.core.ui.views.UiUtils;
import com.lannotix.mobile.R;

public class FontableTextView extends TextView {
	public FontableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableTextView, 0);
		}
	}
	
	public FontableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableTextView, 0);
		}
	}

	public FontableTextView(Context context) {
		super(context);
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// A loss of view focus is not passed on to the superclass.
		if (focused)
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		// A loss of window focus is not passed on to the superclass.
		if (focused)
			super.onWindowFocusChanged(focused);
	}

	@Override
	public boolean isFocused() {
		// Every isFocused check sees this view as focused, whatever its real focus state.
		return true;
	}
	
	
}
