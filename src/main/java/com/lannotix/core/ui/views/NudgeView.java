package com.lannotix.core.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lannotix.core.databinding.LayoutNudgeBinding;

/**
 * The nudge that the confirm steps' layouts place: it shows core's nudge layout.
 */
public class NudgeView extends LinearLayout {
	public NudgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutNudgeBinding.inflate(LayoutInflater.from(context), this, true);
	}

	public NudgeView(Context context) {
		this(context, null);
	}
}
