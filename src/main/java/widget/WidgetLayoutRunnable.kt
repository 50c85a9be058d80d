package widget

import android.view.ViewTreeObserver
import com.lannotix.mobile.databinding.ItemWidgetBinding

/**
 * The layout pass of one home widget card: [pass] 0 starts measuring the card through [listener],
 * any later pass stops it.
 */
class WidgetLayoutRunnable(
    private val binding: ItemWidgetBinding,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener,
    private val pass: Int
) : Runnable {

    override fun run() {
        if (pass == 0) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        } else {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}
