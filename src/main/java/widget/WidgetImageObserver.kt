package widget

import androidx.lifecycle.Observer
import com.lannotix.core.utils.loadImageView
import com.lannotix.home.adapter.viewholder.WidgetsViewHolder
import com.lannotix.mobile.databinding.ItemWidgetBinding

/** Shows a home widget card's image (of the row [holder], widget [headerName]) as it is set. */
internal class WidgetImageObserver(
    private val binding: ItemWidgetBinding,
    private val holder: WidgetsViewHolder,
    private val headerName: String
) : Observer<String> {

    override fun onChanged(value: String) {
        value.loadImageView(binding.imageView)
    }
}
