/*
 * EditText that applies a custom font from its XML attributes through UiUtils outside the layout
 * editor, and shows errors as an icon only.
 */
package com.lannotix.layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lannotix.core.ui.views.UiUtils;
import com.lannotix.mobile.R;

public class FontableEditText extends EditText {

	public FontableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableEditText, 0);
		}
	}
	
	public FontableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableEditText, 0);
		}
	}

	public FontableEditText(Context context) {
		super(context);
	}
	
	@Override
	public void setError(CharSequence error, Drawable icon) {
		//show only the icon, without the error popup
		setCompoundDrawables(null, null, icon, null);
	}
}
