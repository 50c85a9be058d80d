package com.lannotix.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The layouts' and bindings' name for {@link com.lannotix.phoenix.components.TextView}, the text
 * view that adds its prefix and suffix to the text it is given.
 */
public class PrefixSuffixTextView extends com.lannotix.phoenix.components.TextView {
	public PrefixSuffixTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrefixSuffixTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PrefixSuffixTextView(Context context) {
		super(context);
	}
}
