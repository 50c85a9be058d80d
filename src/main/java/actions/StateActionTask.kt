package actions

import android.view.View
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.ActionWidgetV2

/** A tap on a home burger widget card: opens the link of the card's action under its title. */
class StateActionTask(
    private val listener: HomeAdapterListener?,
    private val actionWidget: ActionWidgetV2
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val action = actionWidget.data?.firstOrNull()
        listener?.onActionWidgetItemClick(action?.deeplink, action?.buttonTitle)
    }
}
