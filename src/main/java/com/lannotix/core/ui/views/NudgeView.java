package com.lannotix.core.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lannotix.core.databinding.LayoutNudgeBinding;

/**
 * The nudge that the confirm steps' layouts place: it shows core's nudge layout.
 */
public class NudgeView extends LinearLayout {
	private final AppCompatTextView message;

	public NudgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutNudgeBinding.inflate(LayoutInflater.from(context), this, true);
		message = new AppCompatTextView(context);
		addView(message);
	}

	public NudgeView(Context context) {
		this(context, null);
	}

	/**
	 * The confirm steps' layouts set a nudge's message, its colour and its icon tinted (faces bindings).
	 */
	public static void setupNudge(NudgeView view, String text, int textColor, Drawable icon, int iconColor) {
		view.message.setText(text);
		view.message.setTextColor(textColor);
		if (icon != null) {
			icon = DrawableCompat.wrap(icon.mutate());
			DrawableCompat.setTint(icon, iconColor);
		}
		view.message.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
	}
}
