package widget

import android.graphics.Paint
import androidx.lifecycle.Observer
import com.lannotix.homepage.model.WidgetData
import com.lannotix.mobile.databinding.ItemWidgetBinding

/** Shows the original price of card [pos] of [widgets], struck through, in its label. */
class OriginalPriceObserver(
    private val binding: ItemWidgetBinding,
    private val widgets: List<WidgetData>,
    private val pos: Int
) : Observer<String> {

    override fun onChanged(value: String) {
        binding.fourthLabelText.text = value
        binding.fourthLabelText.paintFlags = binding.fourthLabelText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
