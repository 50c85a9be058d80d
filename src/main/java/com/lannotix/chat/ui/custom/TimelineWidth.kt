package com.lannotix.chat.ui.custom

import android.content.Context

/** The widest a message's media may be drawn in the chat timeline: four fifths of the screen's width. */
fun Context.getTimelineWidth(): Float = resources.displayMetrics.widthPixels * 0.8f
