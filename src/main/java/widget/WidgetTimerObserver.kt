package widget

import androidx.lifecycle.Observer
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.home.viewmodel.HomeWidgetsViewModel
import com.lannotix.mobile.databinding.ItemWidgetBinding

/**
 * Shows a home widget card's timer label and date or countdown for the timer states, and hides
 * them for NONE and EXPIRED.
 */
class WidgetTimerObserver(
    private val binding: ItemWidgetBinding,
    private val viewModel: HomeWidgetsViewModel
) : Observer<String> {

    override fun onChanged(value: String) {
        if (value == "NONE" || value == "EXPIRED") {
            binding.thirteenthLabelText.hide()
            binding.fourteenthLabelText.hide()
        } else {
            binding.thirteenthLabelText.show()
            binding.fourteenthLabelText.show()
        }
    }
}
