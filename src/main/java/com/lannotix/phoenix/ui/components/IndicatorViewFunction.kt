/*
 * Packs two unrelated callbacks into one function type. Each constructor fixes kind and stores its
 * arguments in the same untyped fields, and invoke casts them back to the types that constructor
 * took. A field must be read with the meaning its kind's constructor gave it, or the cast fails
 * when invoke runs.
 */
package com.lannotix.phoenix.ui.components

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.phoenix.adapters.CustomShapePagerIndicator

// Shared one-argument callback: kind 0 forwards text field value changes,
// kind 1 builds a single pager indicator view.
class IndicatorViewFunction : (Any?) -> Any? {
    /**
     * Set to 0 by the text-field constructor and to 1 by the pager constructor; invoke treats any
     * value other than 0 as the indicator case.
     */
    private val kind: Int
    private val operand1: Int
    private val owner: Any?
    private val operand3: Any?
    private val operand4: Any?
    private val operand2: Any?

    constructor(
        operand1: Int,
        owner: MutableState<*>,
        operand3: Function1<*, *>,
        operand4: Function1<*, *>,
        operand2: MutableState<*>
    ) {
        this.kind = 0
        this.operand1 = operand1
        this.owner = owner
        this.operand3 = operand3
        this.operand4 = operand4
        this.operand2 = operand2
    }

    /**
     * operand1 is the indicator's size in pixels, used for both width and height, and operand4 is
     * its alpha.
     */
    constructor(
        owner: CustomShapePagerIndicator,
        operand1: Int,
        operand2: Drawable?,
        operand3: Drawable?,
        operand4: Float?
    ) {
        this.kind = 1
        this.owner = owner
        this.operand1 = operand1
        this.operand2 = operand2
        this.operand3 = operand3
        this.operand4 = operand4
    }

    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> return textFieldValueChange(
                operand1,
                owner as MutableState<*>,
                operand3 as Function1<*, *>,
                operand4 as Function1<*, *>,
                operand2 as MutableState<*>,
                v as TextFieldValue
            )
            else -> {
                val mV = v as LinearLayout

                // The new view takes the pager indicator's context and is not added to any parent
                // here; it is returned for the caller to place.
                val indicator = View((owner as CustomShapePagerIndicator).context)
                indicator.layoutParams = LinearLayout.LayoutParams(this.operand1, operand1)
                // operand2 takes precedence and operand3 is the fallback when it is null; if both
                // are null the view has no background, and a null operand4 leaves it fully opaque.
                indicator.background = (operand2 as Drawable?) ?: operand3 as Drawable?
                indicator.alpha = this.operand4 as Float? ?: 1.0f

                return indicator
            }
        }
    }
}
