/*
 * Gives layouts the library's text view under this package name. Each constructor passes its
 * arguments straight up unchanged.
 */
package com.lannotix.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' and bindings' name for {@link com.lannotix.layout.FontableTextView}.
 */
public class FontableTextView extends com.lannotix.layout.FontableTextView {
	/**
	 * Layout inflation uses this one.
	 */
	public FontableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FontableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FontableTextView(Context context) {
		super(context);
	}
}
