/*
 * One Function1 class stands in for four callbacks, with the mode choosing how the stored target,
 * payload and size are cast and used when invoked. Because the fields are untyped, a wrong
 * argument type surfaces as a ClassCastException on invoke, not at construction.
 */
package app.lambdas

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.adapters.CustomShapePagerIndicator
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter
import com.lannotix.phoenix.widgets.OrdersV2View

/**
 * Modes 0 (focus request) and 1 (OrdersV2View factory) are created through this constructor.
 */
class MultiCallback(
    private val target: Any?,
    private val payload: Any?,
    private val size: Int,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /** mode 2 — text change with boundary check. size=limit, target=FocusManager, payload=onTextChange callback. */
    constructor(size: Int, target: FocusManager?, payload: ((String, Boolean) -> Unit)?)
        : this(target, payload, size, 2)

    /** mode 3 — creates a size x size view with the given drawable. target=indicator view, payload=dot drawable. */
    constructor(target: CustomShapePagerIndicator?, size: Int, payload: Drawable?)
        : this(target, payload, size, 3)

    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val size = p1 as Offset
            val payload = payload as MutableState<Int>
            // Clamp the stored index to the number of focus requesters
            val index = payload.value.coerceIn(0, (this.size - 1))
            (target as ArrayList<FocusRequester>)[index].requestFocus()
            Unit
        }
        1 -> {
            val context = p1 as Context
            OrdersV2View.createView(target as OrdersV2ViewAdapter, payload as List<Nothing>, size, context)
        }
        2 -> {
            val value = p1 as TextFieldValue
            // With size 6, five characters call back with false, six clear focus and call back
            // with true, and seven or more are dropped without any callback.
            if (value.text.length <= size) {
                if (value.text.length == size) (target as FocusManager).clearFocus()
                val payload = payload as (String, Boolean) -> Unit
                payload(value.text, value.text.length == size)
            }
            Unit
        }
        else -> {
            // Returns a new View sized size by size pixels with the drawable as background; it is
            // not added to the given layout or to the indicator here.
            val layout = p1 as FrameLayout
            val container = target as CustomShapePagerIndicator
            val flags = CustomShapePagerIndicator.INDICATOR_FLAGS
            val view = View(container.context)
            val params = LinearLayout.LayoutParams(size, size)
            view.setLayoutParams(params)
            view.background = payload as Drawable
            view
        }
    }
}
