/*
 * Shows typed characters through a mask where each '#' takes one character and any other character
 * is a literal inserted on display. Its offset mappings keep the cursor aligned with the typed
 * characters.
 */
package com.brirazo.libs.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.math.abs

class MaskVisualTransformation(val mask: String) : VisualTransformation {

    private val literalPositions = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""
        var maskIndex = 0

        var textIndex = 0
        while (textIndex < text.length) {
            // With mask "##/##" and input "1234" the output is "12/34"; literals after the last
            // typed character are not shown.
            val char = text[textIndex]

            // Add mask string including literals like - , / etc
            while (literalPositions.contains(maskIndex)) {
                out += mask[maskIndex++]
            }
            out += char
            maskIndex++
            textIndex++
        }

        return TransformedText(AnnotatedString(out), object : OffsetMapping {

            override fun originalToTransformed(offset: Int): Int {
                val offsetValue = abs(offset)
                if (offsetValue == 0) return 0

                var accum = 0
                // Offset 3 in "##/##" reaches the third '#' at index 3 and maps to 4; the reverse
                // counts '#' in the first offset mask characters, so 4 maps back to 3.
                mask.forEachIndexed { index, char ->
                    if (char == '#') accum++
                    if (accum >= offsetValue) {
                        return index.inc()
                    }
                }

                return mask.length + 1
            }

            override fun transformedToOriginal(offset: Int): Int {
                return mask.take(abs(offset)).count { it == '#' }
            }
        })
    }

}
