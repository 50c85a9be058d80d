package observers

import androidx.lifecycle.Observer
import com.lannotix.home.viewmodel.HomeWidgetsViewModel
import com.lannotix.mobile.databinding.ItemWidgetBinding

/**
 * A home widget card's observer, by [kind]: 3 shows the card's price in its label, 4 refreshes
 * the countdown of the card's view model on each tick of the home page timer.
 */
class SettingsChangeObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> (target as ItemWidgetBinding).fifthLabelText.text = value as String?
            else -> (target as HomeWidgetsViewModel).updateCountdownUI()
        }
    }
}
