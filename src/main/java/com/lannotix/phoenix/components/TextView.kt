/*
 * A text view widget reads its behaviour flags from XML attributes at construction, then reshapes
 * every plain string passed to setText. Spanned input is shown unchanged. Other input gets a
 * prefix and suffix added, then is either stacked one character per line (reversed when revers is
 * set) or parsed as HTML, where list tags can be renamed so ListTagHandler renders them. A nested
 * Model bundles Compose text parameters. Top-level composables unpack a Model or forward their
 * parameters to the ui components' TextView, adding a click modifier when onPlainTextClick is
 * given.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView.BufferType
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.compose
import io.quateza.android.views.RemoteTextView

open class TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RemoteTextView(context, attrs, defStyleAttr) {

    var vertical = false
    var prefix: String? = ""
    var suffix: String? = ""
    var handleHtml: Boolean = false
    var handleCustomHtmlTags: Boolean = false
    /**
     * Setting true centres the gravity and sets the line-spacing multiplier to 0.8. Setting false
     * later leaves both as they already were, since only the true branch touches them.
     */
    var revers: Boolean = false
        set(value) {
            field = value
            if (value) {
                gravity = Gravity.CENTER
                setLineSpacing(0.0f, 0.8f)
            }
        }


    init {
        tag = this::class.java.simpleName

        // The attributes are read with a default style of 0, not the constructor's defStyleAttr.
        // Anything thrown here, including by initView, goes to the exception listener, and the
        // finally block still recycles the TypedArray.
        context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_TextView, 0, 0).apply {
            try {
                vertical =
                    getBoolean(
                        R.styleable.phoenix_TextView_vertical,
                        false
                    )

                revers =
                    getBoolean(
                        R.styleable.phoenix_TextView_revers,
                        false
                    )

                handleHtml =
                    getBoolean(
                        R.styleable.phoenix_TextView_handleHtml,
                        false
                    )

                handleCustomHtmlTags =
                    getBoolean(
                        R.styleable.phoenix_TextView_handleCustomHtmlTags,
                        false
                    )

                // A missing attribute becomes an empty string, which setText treats as no prefix
                // because it checks isBlank.
                prefix =
                    getString(
                        R.styleable.phoenix_TextView_prefix
                    ) ?: ""

                suffix =
                    getString(
                        R.styleable.phoenix_TextView_suffix
                    ) ?: ""

                // -1 marks an absent attribute. Only a positive value is applied, so an absent
                // attribute or 0 keeps the view's existing line limit.
                val maxLines = getInt(R.styleable.phoenix_TextView_android_maxLines, -1)
                if (maxLines > 0) {
                    setMaxLines(maxLines)
                }

                // Init style
                PhoenixViewHelper.instance.initView(this@TextView)

            } catch (e: Throwable) {
                Phoenix.instance.exceptionListener?.invoke(e)
            } finally {
                recycle()
            }
        }

        // This runs after the try block, so the view is refreshed even when reading the attributes
        // failed.
        refreshView()
    }


    override fun setText(text: CharSequence?, type: BufferType) {


        val phoenix = Phoenix.instance

        // Styled text skips the prefix, suffix, vertical and HTML handling entirely, so its spans
        // reach the view untouched.
        if (text is SpannableString || text is SpannedString || text is SpannableStringBuilder) {
            // We got span, just continue
            super.setText(text, type)
            return

        }

        // Append / Prepend for any texts
        var finalText = text?.toString() ?: ""

        prefix?.let {
            // The prefix is added only when the text doesn't already start with it, so resetting
            // the same text doesn't double it. With prefix "$", "5" becomes "$5" and "$5" stays
            // "$5".
            if (!it.isBlank() && !finalText.startsWith(it)) {
                // Adding prefix
                finalText = it + finalText
            }
        }

        suffix?.let {
            if (!it.isBlank() && !finalText.endsWith(it)) {
                // Adding suffix
                finalText += it
            }
        }

        // Vertical mode wins over handleHtml, so markup is never parsed here. "abc" becomes
        // "a\nb\nc", and with revers set it becomes "c\nb\na". The split is by char, so a
        // surrogate pair lands on two lines.
        if (vertical) {
            finalText = finalText.toList().let {
                if (revers) it.reversed() else it
            }.joinToString("\n")
        } else if (handleHtml) {

            try {

                // Renaming the list tags to unknown names makes HtmlCompat hand them to
                // ListTagHandler instead of applying its own list handling. Only the exact
                // lowercase, attribute-free forms are matched, so "<LI>" or "<ul class=x>" are
                // left as they are.
                if (handleCustomHtmlTags) {
                    // For <ol>, <ul> and <li> tags
                    var customHtml = finalText.replace("<ol>", "<c-ol>")
                    customHtml = customHtml.replace("</ol>", "</c-ol>")

                    customHtml = customHtml.replace("<ul>", "<c-ul>")
                    customHtml = customHtml.replace("</ul>", "</c-ul>")

                    customHtml = customHtml.replace("<li>", "<c-li>")
                    customHtml = customHtml.replace("</li>", "</c-li>")

                    try {
                        super.setText(
                            HtmlCompat.fromHtml(
                                customHtml,
                                HtmlCompat.FROM_HTML_MODE_COMPACT,
                                null,
                                ListTagHandler(customHtml)
                            ), type
                        )

                        return
                    } catch (e: Exception) {

                        phoenix.exceptionListener?.invoke(e)

                        super.setText(
                            HtmlCompat.fromHtml(
                                finalText,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            ), type
                        )
                        return
                    }


                }
                super.setText(
                    HtmlCompat.fromHtml(
                        finalText,
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    ), type
                )
                return
            } catch (e: Exception) {

                phoenix.exceptionListener?.invoke(e)

                // Consider the text is plain text, just move on
            }
        }

        super.setText(finalText, type)

    }


    /**
     * Holds the Compose text parameters as one value. Only text and style lack defaults, so style
     * must always be given, even as null. The color default is read from ThemeRegistry each time a
     * Model is built without one.
     */
    data class Model(
        val text: String?,
        val annotatedString: AnnotatedString? = null,
        val modifier: Modifier = Modifier,
        val color: Color = ThemeRegistry.instance.sys.colour.content_primary.compose(),
        val fontSize: TextUnit = TextUnit.Unspecified,
        val fontStyle: FontStyle? = null,
        val fontWeight: FontWeight? = null,
        val fontFamily: FontFamily? = null,
        val letterSpacing: TextUnit = TextUnit.Unspecified,
        val textDecoration: TextDecoration? = null,
        val textAlign: TextAlign? = null,
        val lineHeight: TextUnit = TextUnit.Unspecified,
        val overflow: TextOverflow = TextOverflow.Clip,
        val softWrap: Boolean = true,
        val maxLines: Int = Int.MAX_VALUE,
        val minLines: Int = 1,
        val onTextLayout: (TextLayoutResult) -> Unit = {},
        val style: TextStyle?,
        val prefix: String? = null,
        val suffix: String? = null,
        val onClick: (String) -> Unit = { _ -> },
        val onPlainTextClick: (() -> Unit)? = null
    ) {

        companion object {
            @Composable
            fun Default(text: String? = null): Model = Model(
                text = text,
                style = unnamed.ComposeNodeHelper.defaultTextStyle(
                    ThemeRegistry.instance),
            )
        }
    }

}

/**
 * Draws a [TextView.Model] in Compose, field by field.
 */
@Composable
fun TextView(model: TextView.Model) = with(model) {
    // Fields are passed by position, so their order must match the parameter list of the
    // composable below. Adding a field to Model means adding it at the same position in both. The
    // composable it calls wraps the modifier in clickable only when onPlainTextClick is non-null.
    // Its onClick adapter drops the first argument of the inner callback and forwards just the
    // annotation item string.
    TextView(
        text, annotatedString, modifier, color, fontSize, fontStyle, fontWeight, fontFamily,
        letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
        onTextLayout, style, prefix, suffix, onClick, onPlainTextClick
    )
}

/**
 * The components' text in Compose, drawn by the ui components' text: [onClick] gets the item of
 * the annotation clicked in [annotatedString], and [onPlainTextClick] makes the whole text
 * clickable.
 */
@Composable
fun TextView(
    text: String?,
    annotatedString: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    color: Color = ThemeRegistry.instance.sys.colour.content_primary.compose(),
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle? = null,
    prefix: String? = null,
    suffix: String? = null,
    onClick: (String) -> Unit = { _ -> },
    onPlainTextClick: (() -> Unit)? = null
) = com.lannotix.phoenix.ui.components.TextView(
    text, annotatedString,
    if (onPlainTextClick != null) modifier.clickable { onPlainTextClick() } else modifier,
    color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, prefix, suffix,
    onClick = { _, item -> onClick(item) }
)

/**
 * The text with its HTML markup (bold, italic, coloured spans, links) as styles.
 */
fun String.highlightInHtml(): AnnotatedString = AnnotatedString.fromHtml(this)
