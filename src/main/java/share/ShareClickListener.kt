package share

import android.view.View
import com.lannotix.homepage.HomeAdapterListener

/** A tap on a home card's share icon ([kind] 3, the widget card): shares the card's [url]. */
class ShareClickListener(
    private val kind: Int,
    private val listener: HomeAdapterListener,
    private val url: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onShareClicked(url)
    }
}
