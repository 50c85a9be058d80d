package listeners

import android.view.View
import com.lannotix.home.view.HomeFragmentV2
import com.lannotix.phoenix.widgets.ActionButtonListener
import com.lannotix.phoenix.widgets.ActionButtonView

/**
 * A tap on the home toolbar's wallet icon; [kind] 0 acts as a tap on the BriraZo action button,
 * handing [buttonListener] a plain model (its BriraZo handling reads none).
 */
class HeaderIconClickListener(
    private val fragment: HomeFragmentV2,
    private val buttonListener: ActionButtonListener,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        buttonListener.onActionButtonClicked(ActionButtonView.Model())
    }
}
