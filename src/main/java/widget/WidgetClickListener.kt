package widget

import android.view.View
import com.lannotix.home.adapter.viewholder.WidgetsViewHolder
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.WidgetData

/** A tap on card [pos] of a home widget row: opens the card's link under its title. */
internal class WidgetClickListener(
    private val widgets: List<WidgetData>,
    private val pos: Int,
    private val holder: WidgetsViewHolder,
    private val headerName: String,
    private val widgetWidth: String,
    private val listener: HomeAdapterListener
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onWidgetClicked(widgets[pos].url, widgets[pos].title, headerName)
    }
}
