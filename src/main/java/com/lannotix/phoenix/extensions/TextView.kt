/*
 * Extension functions that style a TextView's text: they make one substring, several keyed
 * substrings or the whole text clickable, add an icon after the text, build a pressed and disabled
 * color selector, and set text with a fallback or hide the view. Each clickable helper copies the
 * current text into a spannable, attaches ClickableSpans, assigns it back and installs
 * LinkMovementMethod. When a span is tapped, its handler clears movementMethod, plays the click
 * sound, runs the caller's callback, invalidates the view and posts a TextLinkRunnable built from
 * this view and a number. These helpers read the current text, so it must be set before they are
 * called.
 */
package com.lannotix.phoenix.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.SoundEffectConstants
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

import com.lannotix.phoenix.R
import com.lannotix.phoenix.utils.CenteredImageSpan
import com.lannotix.phoenix.utils.IconLabelDrawable

import app.logout.TextLinkRunnable

/**
 * Forwards each ClickableString field to the parameter form; isItalic is not passed, so it keeps
 * its default of false.
 */
fun TextView.setClickableString(clickableString: ClickableString) {
    this.setClickableString(
            clickableValue = clickableString.clickableValue,
            colorRes = clickableString.colorRes,
            bold = clickableString.isBold,
            underLined = clickableString.isUnderLined,
            appendIfNotExist = clickableString.appendIfNotExist,
            onClick = clickableString.onClick
    )
}

fun TextView.setClickableString(
        clickableValue: String,
        @ColorRes colorRes: Int? = null,
        bold: Boolean = false,
        underLined: Boolean = false,
        appendIfNotExist: Boolean = false,
        isItalic: Boolean = false,
        onClick: ((String) -> Unit)? = null
) {

    // With appendIfNotExist, a missing value is added after a space: "Read" with "terms" becomes
    // "Read terms", so the lookup below then finds it.
    if (appendIfNotExist && !text.contains(clickableValue)) {
        text = "${this.text} $clickableValue"
    }

    val string = SpannableString(this.text)
    // Only the first occurrence is styled. In "Read terms", indexOf gives 5 and the end is 5 + 5 =
    // 10, which covers "terms". When the value is absent, indexOf returns -1 and no span, color or
    // movement method is applied.
    val starClickableSubString = this.text.toString().indexOf(clickableValue)
    val endClickableSubString = starClickableSubString + clickableValue.length

    if (starClickableSubString > -1 && endClickableSubString > -1) {
        // A null colorRes falls back to the view's current text color.
        val color: Int = colorRes?.let { getColorCompat(it) } ?: this.currentTextColor

        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.run {
                    // Clearing movementMethod stops the view from routing touches to link spans
                    // until one is installed again.
                    this@setClickableString.movementMethod = null
                    widget.playSoundEffect(SoundEffectConstants.CLICK)
                    onClick?.invoke(clickableValue)
                    widget.invalidate()
                    this@setClickableString.post(TextLinkRunnable(this@setClickableString, 1))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.linkColor = color
                color.let {
                    // Bold sets DEFAULT_BOLD and otherwise DEFAULT. Italic then makes a new
                    // typeface that adds ITALIC to the style the first step chose.
                    if (bold) ds.typeface = Typeface.DEFAULT_BOLD else ds.typeface = Typeface.DEFAULT
                    if (isItalic) ds.typeface = Typeface.create(ds.typeface, ds.typeface.style or Typeface.ITALIC)

                    ds.color = it
                    ds.isUnderlineText = underLined
                }
            }
        }, starClickableSubString, endClickableSubString, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        text = string
        highlightColor = Color.RED
        // LinkMovementMethod delivers taps to ClickableSpan.onClick; without it the span is drawn
        // but never fires.
        movementMethod = LinkMovementMethod.getInstance()

    }
}

fun TextView.addLabel(
        text: String,
        labelText: String,
        @DrawableRes iconRes: Int,
        @ColorRes backgroundColor: Int = R.color.phoenix_color_EAF1FB,
        @ColorRes textColor: Int = R.color.phoenix_color_purple
) {
    setIconifiedText(
            text,
            IconLabelDrawable(
                    backgroundColor.let { ContextCompat.getColor(context, it) },
                    textColor.let { ContextCompat.getColor(context, it) },
                    ResourcesCompat.getDrawable(resources, iconRes, null),
                    labelText,
                    context
            )
    )
}

/**
 * The map keys are joined into one regex alternation, such as "Terms|Privacy". Keys are matched
 * literally, and every occurrence of every key gets its own span.
 */
fun TextView.setClickableStrings(
        clickableValues: Map<String, String>,
        @ColorRes colorRes: Int = R.color.phoenix_primaryColor,
        bold: Boolean = false,
        underLined: Boolean = false,
        onClick: ((String) -> Unit)? = null) {

    val spannableStringBuilder = SpannableStringBuilder(text)
    Regex(clickableValues.keys.joinToString("|") { Regex.escape(it) }).findAll(text).forEach { match ->
        val matchValue = match.value
        val startIndex = match.range.start
        // The end is the start plus the match length, so "Terms" found at index 8 gets a span from
        // 8 to 13.
        val endIndex = startIndex + matchValue.length

        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // The color is resolved from colorRes on each draw. Unlike the single-value
                // helper, bold = false leaves the paint's typeface untouched.
                ds.linkColor = this@setClickableStrings.getColorCompat(colorRes)
                if (bold) ds.typeface = Typeface.DEFAULT_BOLD
                ds.color = this@setClickableStrings.getColorCompat(colorRes)
                ds.isUnderlineText = underLined

            }

            override fun onClick(widget: View) {
                widget.run {
                    movementMethod = null
                    widget.playSoundEffect(SoundEffectConstants.CLICK)
                    // The callback receives the map value for the matched key.
                    onClick?.invoke(clickableValues[matchValue] ?: "")
                    widget.invalidate()
                    this@setClickableStrings.post(TextLinkRunnable(this@setClickableStrings, 2))
                }
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannableStringBuilder
    // A transparent highlight shows no tap highlight, unlike the red one the other two clickable
    // helpers set.
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethod.getInstance()
}

fun TextView.setIconifiedText(text: String, icon: Drawable) {
    // the trailing "#" is the placeholder replaced by the icon span
    val label = "$text #"

    // The span draws the drawable within its bounds, so the bounds are set to the drawable's
    // intrinsic size first.
    icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
    val ssb = SpannableStringBuilder(label)
    val span = CenteredImageSpan(icon)
    // For the text "New", the label is "New #" with length 5, so the span covers index 4 to 5 and
    // replaces only the "#".
    ssb.setSpan(span, label.length - 1, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    setText(ssb, TextView.BufferType.SPANNABLE)
    visible(true)
}

fun TextView.setSelectorTextColor(
        defaultTextColor: Int,
        pressedTextColor: Int,
        disabledTextColor: Int? = null
) {
    // ColorStateList uses the first state set that matches the view's current states, so order
    // matters: pressed wins over enabled, the disabled entry applies only when nothing earlier
    // matched, and the empty set matches anything as the last fallback. An enabled, pressed view
    // gets pressedTextColor; an enabled, unpressed view gets defaultTextColor.
    val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
    )

    // Colors pair with states by index; a null disabledTextColor reuses the default color.
    val colors = intArrayOf(
            pressedTextColor,
            defaultTextColor,
            pressedTextColor,
            disabledTextColor ?: defaultTextColor,
            defaultTextColor
    )

    val colorStateList = ColorStateList(states, colors)
    setTextColor(colorStateList)

    val hasDrawableTint = this.compoundDrawables.isNotEmpty()

    if (hasDrawableTint) {
        // The same selector tints the compound drawables, so icons follow the text color.
        TextViewCompat.setCompoundDrawableTintList(this, colorStateList)
    }
}

fun TextView.setTextOrDefault(text: String?, default: String = "") {
    // When isSet rejects the text, default is shown instead; the view is made visible in both
    // cases.
    if (text.isSet()) {
        this.text = text
    } else {
        this.text = default
    }
    this.visible()
}

fun TextView.setTextOrHide(text: String?) {
    if (text.isSet()) {
        this.visibility = View.VISIBLE
        this.text = text

    } else {
        // Unset text hides the view with GONE and leaves its previous text in place.
        this.visibility = View.GONE
    }
}

fun TextView.setWholeTextClickable(bold: Boolean?, underLined: Boolean?, onClick: (() -> Unit)?) {
    // Null or blank text returns without any change, so no span is attached.
    if (text.isNullOrBlank()) return
    with (SpannableStringBuilder(text)) {
        // The span runs from 0 to the builder's length, so it covers every character.
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.run {
                    this@setWholeTextClickable.movementMethod = null
                    widget.playSoundEffect(SoundEffectConstants.CLICK)
                    onClick?.invoke()
                    widget.invalidate()
                    this@setWholeTextClickable.post(TextLinkRunnable(this@setWholeTextClickable, 3))
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // A null flag leaves that paint attribute as it is.
                underLined?.let { ds.isUnderlineText = underLined }
                bold?.let { ds.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT }
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Inside with, this is the builder, while text, highlightColor and movementMethod refer to
        // the TextView.
        text = this
        highlightColor = Color.RED
        movementMethod = LinkMovementMethod.getInstance()
    }

}
