/*
 * Lets layouts name the library's edit text under this package. Every constructor only hands its
 * arguments to the matching superclass constructor.
 */
package com.lannotix.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' and bindings' name for {@link com.lannotix.layout.FontableEditText}.
 */
public class FontableEditText extends com.lannotix.layout.FontableEditText {
	/**
	 * Layout inflation uses this one.
	 */
	public FontableEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FontableEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FontableEditText(Context context) {
		super(context);
	}
}
