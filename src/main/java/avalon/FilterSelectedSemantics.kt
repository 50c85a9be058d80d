/*
 * Sets Compose accessibility semantics for a filter: mode 0 marks the node selected from
 * isSelected, and other modes write isSelected's value into the content description text.
 */
package avalon

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import com.lannotix.avalon.models.Filter

class FilterSelectedSemantics(
    private val filter: Filter,
    private val mode: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> receiver.selected = filter.isSelected
            else -> receiver.contentDescription = "selected index ${filter.isSelected}"
        }
    }
}
