/*
 * Turns the custom c-ul, c-ol and c-li tags that Html hands to a TagHandler into indented bullet
 * and numbered lines. A stack holds one ListTag per open list, so its depth sets each item's
 * indentation. Opening an item drops a zero-length mark span at the end of the output. Closing it
 * swaps that mark for a TextLeadingMarginSpan that runs from the mark to the current end and draws
 * the bullet or number. The constructor text is only scanned to size the number column.
 */
package com.lannotix.phoenix.components

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import java.util.Stack
import org.xml.sax.XMLReader

internal class ListTagHandler(text: String) : Html.TagHandler {

    // region Classes
    interface Mark

    class Ul : ListTag {
        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, BulletListItem())
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            getLast<BulletListItem>(text)?.let {
                setSpanFromMark(
                    text,
                    it,
                    TextLeadingMarginSpan(
                        marginWidth = GAP_WIDTH,
                        indentation = indentation,
                        string = "\u2022"
                    )
                )
            }
        }
    }

    class BulletListItem : Mark

    class Ol(maxItemCount: Int) : ListTag {
        /**
         * Digit count of the largest item count: a count of 12 gives 2. It widens the margin so
         * numbers up to that count fit.
         */
        val maxItemCountDigits: Int = maxItemCount.toString().length
        private var index: Int = 1

        override fun openItem(text: Editable) {
            appendNewLine(text)
            start(text, NumberListItem(index))
            // Each Ol keeps its own counter starting at 1, so a nested numbered list starts again
            // at 1.
            index++
        }

        override fun closeItem(text: Editable, indentation: Int) {
            appendNewLine(text)
            getLast<NumberListItem>(text)?.let {
                // With GAP_WIDTH 25 and a count of 12, the margin is 25 * 2 + 10 = 60 pixels.
                setSpanFromMark(
                    text,
                    it,
                    TextLeadingMarginSpan(
                        marginWidth = (GAP_WIDTH * maxItemCountDigits) + 10,
                        indentation = indentation,
                        string = "${it.number}."
                    )
                )
            }
        }
    }

    class NumberListItem(val number: Int) : Mark

    interface ListTag {
        fun openItem(text: Editable)
        fun closeItem(text: Editable, indentation: Int)
    }

    class TextLeadingMarginSpan(
        private val marginWidth: Int,
        private val indentation: Int,
        private val string: String
    ) : LeadingMarginSpan {
        override fun getLeadingMargin(first: Boolean): Int = marginWidth

        override fun drawLeadingMargin(
            c: Canvas,
            p: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            l: Layout
        ) {
            val spanned = text as Spanned
            // The span covers every line of the item, but the marker is drawn only on the line
            // where the span starts. It sits at marginWidth times the nesting depth, so a
            // top-level marker is drawn at x 0.
            if (spanned.getSpanStart(this) == start) {
                c.drawText(string, (marginWidth * indentation).toFloat(), baseline.toFloat(), p)
            }
        }
    }
    // endregion

    // region Variables
    private val lists: Stack<ListTag> = Stack()
    /**
     * Counts every opening c-li in the whole input, not per list, so all numbered lists share one
     * width. For example, three lists of four items give 12.
     */
    private var maxItemCount: Int = Regex("<$LI_TAG>").findAll(text).count()
    // endregion

    // region Methods
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Any tag other than these three is ignored here.
        when (tag) {
            UL_TAG -> {
                if (opening) lists.push(Ul())
                else lists.pop()
            }

            OL_TAG -> {
                if (opening) lists.push(Ol(maxItemCount))
                else lists.pop()
            }

            LI_TAG -> {
                // A c-li must sit inside a c-ul or c-ol, or peek on the empty stack throws
                // EmptyStackException. The depth passed on close is the stack size minus one, so a
                // top-level item gets 0.
                if (opening) lists.peek().openItem(output)
                else lists.peek().closeItem(output, lists.size - 1)
            }
        }
    }
    // endregion

    companion object {
        private const val UL_TAG: String = "c-ul"
        private const val OL_TAG: String = "c-ol"
        private const val LI_TAG: String = "c-li"
        private const val GAP_WIDTH: Int = 25

        private inline fun <reified T : Mark> getFirst(text: Spanned): T? {
            return text.getSpans(0, text.length, T::class.java).firstOrNull()
        }

        /**
         * Returns the last mark of type T that getSpans finds in the whole text, or null when none
         * is attached.
         */
        private inline fun <reified T : Mark> getLast(text: Spanned): T? {
            return text.getSpans(0, text.length, T::class.java).lastOrNull()
        }

        private fun setSpanFromMark(text: Spannable, mark: Mark, styleSpan: Any) {
            // The start is read before removeSpan, because a removed span no longer has a
            // position.
            val start: Int = text.getSpanStart(mark)
            text.removeSpan(mark)
            val end: Int = text.length
            // An item with no text leaves start equal to end, so the mark is removed and no marker
            // is drawn.
            if (start != end) {
                text.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        private fun start(text: Spannable, mark: Mark) {
            val len: Int = text.length
            // SPAN_MARK_MARK keeps a zero-length span at its offset while text is appended there,
            // so the mark stays at the item's start.
            text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK)
        }

        private fun appendNewLine(text: Editable) {
            val len: Int = text.length
            // Empty output, or output that already ends in a newline, gets nothing added, so items
            // don't create blank lines.
            if (len > 0 && text.last() != '\n') {
                text.append("\n")
            }
        }
    }
}
