/*
 * Button that applies a custom font from its XML attributes through UiUtils, except in the layout
 * editor. The context-only constructor applies no font.
 */
package com.lannotix.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.lannotix.core.ui.views.UiUtils;
import com.lannotix.mobile.R;

public class FontableButton extends Button {

	public FontableButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableButton, 0);
		}
	}
	
	public FontableButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if(!isInEditMode()){
			UiUtils.INSTANCE.setCustomFont(this, context, attrs, R.styleable.com_lannotix_mobile_FontableButton, 0);
		}
	}

	public FontableButton(Context context) {
		super(context);
	}

}
