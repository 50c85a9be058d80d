package banners

import android.view.View
import com.lannotix.home.adapter.HeroBannerAdapter
import com.lannotix.homepage.model.BannerDetail

/**
 * A tap on the hero banner at [position]: the adapter's listener opens the banner's redirect URL,
 * reported with its headline. [kind] 1 is the hero banner, the only kind its callers make.
 */
class BannerClickListener(
    private val item: BannerDetail,
    private val position: Int,
    private val adapter: HeroBannerAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onHeroBannerClicked(item.redirectUrl, item.headline)
    }
}
