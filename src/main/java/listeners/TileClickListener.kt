package listeners

import android.view.View
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.Heading

/**
 * A tap on a home widget row's header; the row makes only [kind] 7, its show-more tap, which opens
 * the header's show-more link under its headline. [holder] is the row.
 */
class TileClickListener(
    private val holder: Any?,
    private val kind: Int,
    private val header: Heading,
    private val listener: HomeAdapterListener
) : View.OnClickListener {

    override fun onClick(view: View?) {
        listener.onShowMoreClicked(header.showMoreURL, header.headline)
    }
}
