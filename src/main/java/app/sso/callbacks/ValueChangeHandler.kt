/*
 * Adapts two-argument change callbacks onto one shared state, chosen by kind. Kinds 0 to 3 clear
 * the state and ignore both arguments. Kind 4 passes p1 as an Int to the orders page helper. Kinds
 * 5 and up forward a booking type only when p2 is true.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import com.lannotix.avalon.ui.pages.SearchBookingPage
import com.lannotix.avalon.ui.pages.accessOrdersLandingPageLambda8
import com.lannotix.avalon.ui.pages.accessSearchBookingPageLambda12

class ValueChangeHandler(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> { state.value = false }
            1 -> { state.value = false }
            2 -> { state.value = false }
            3 -> { state.value = false }
            4 -> { accessOrdersLandingPageLambda8(state, p1 as Int) }
            5 -> {
                if (p2 as Boolean) {
                    // valueOf throws IllegalArgumentException when p1 matches no TYPE constant
                    // name.
                    accessSearchBookingPageLambda12(state, SearchBookingPage.TYPE.valueOf(p1 as String))
                }
            }
            else -> {
                if (p2 as Boolean) {
                    accessSearchBookingPageLambda12(state, SearchBookingPage.TYPE.valueOf(p1 as String))
                }
            }
        }
    }
}
