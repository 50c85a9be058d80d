/*
 * Switches on kind between drawing a radio button into a DrawScope and copying a ByteBuffer into a
 * channel up to a byte limit. totalBytes is the byte limit in the copy branch and the packed
 * background color in the kind 2 drawing branch. For drawing, primary and secondary carry a color
 * State and a size State; for copying, they carry a running count and the target channel.
 */
package com.lannotix.phoenix.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brirazo.libs.ui.components.RadioButtonView
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class RadioLambda(
    val kind: Int,
    val totalBytes: Long,
    val primary: Any?,
    val secondary: Any?,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> drawRadioButton(totalBytes, primary as State<Color>, secondary as State<Dp>, p1 as DrawScope)
            1 -> com.lannotix.phoenix.ui.components.drawRadioButton(totalBytes, primary as State<Color>, secondary as State<Dp>, p1 as DrawScope)
            2 -> {
                val drawScope = p1 as DrawScope
                val stroke = with(drawScope) { RadioButtonView.radioStrokeWidth.toPx() }
                // A corner radius of half the width rounds the background into a pill, or into a
                // circle when the size is square.
                drawScope.drawRoundRect(color = Color(totalBytes.toULong()), cornerRadius = CornerRadius(drawScope.size.width / 2.0f))
                val colorState = primary as State<Color>
                val color = colorState.value
                val radius = with(drawScope) { (RadioButtonView.Tokens.iconSize / 2.0f).toPx() }
                // A stroke is centered on its path, so subtracting half the stroke keeps the ring
                // inside the icon bounds. For example, an icon radius of 10 px with a 2 px stroke
                // draws the ring at 9 px.
                drawScope.drawCircle(color = color, radius = radius - stroke / 2.0f, style = Stroke(stroke))
                val circleGap = secondary as State<Dp>
                // The inner dot is drawn only for a positive size, so a 0.dp state shows just the
                // ring.
                if (circleGap.value > 0.dp) {
                    drawScope.drawCircle(color = colorState.value, radius = with(drawScope) { circleGap.value.toPx() } - stroke / 2.0f, style = Fill)
                }
                Unit
            }
            else -> {
                // Writes the buffer to the channel, but never more than the bytes still missing up to totalBytes.
                val src = p1 as ByteBuffer
                val writtenRef = primary as Ref.LongRef
                val bytesToCopy = totalBytes - writtenRef.element
                val limitRef = secondary as WritableByteChannel
                // Example: with totalBytes 100, 90 bytes already written and 30 bytes left in src,
                // bytesToCopy is 10. The limit is narrowed to position + 10, those 10 bytes are
                // written and the old limit is restored. The count reaches 100, and 20 bytes stay
                // unread in src.
                if (bytesToCopy < src.remaining()) {
                    val savedLimit = src.limit()
                    src.limit(src.position() + bytesToCopy.toInt())
                    while (src.hasRemaining()) {
                        limitRef.write(src)
                    }
                    src.limit(savedLimit)
                    writtenRef.element += bytesToCopy
                } else {
                    // The whole remainder fits, so the count grows by what write actually reported
                    // across all loop passes.
                    var total = 0L
                    while (src.hasRemaining()) {
                        total += limitRef.write(src).toLong()
                    }
                    writtenRef.element += total
                }
                Unit
            }
        }
    }
}
