/*
 * Epoxy model for one ad row. bind hides the ad container and its logo, then passes the container,
 * adsId, adsSize and context to CoreAdsManager.setUpAd with two callbacks. The first callback
 * shows the container and the second shows the logo. If context was never set, setUpAd is not
 * called and the row stays hidden.
 */
package com.lannotix.chat.ui.epoxy

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.R
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.koin.java.KoinJavaComponent

/**
 * A stateless view class which will handle showing Ads on [RecyclerView] for epoxy
 */
@EpoxyModelClass
abstract class AdsView : EpoxyModelWithHolder<AdsView.AdsViewBindHolder>() {
    val analyticsWrapper: Lazy<AnalyticsWrapper> = KoinJavaComponent.inject(
        AnalyticsWrapper::class.java
    )
    /**
     * DoNotHash leaves context out of Epoxy's change check, so a new context alone does not count
     * as a changed model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var context: Context? = null

    @EpoxyAttribute
    var adsSize: List<@JvmWildcard CoreAdsManager.AdsSize> = emptyList()

    @EpoxyAttribute
    var adsId: String? = null

    override fun getDefaultLayout(): Int = R.layout.layout_item_ad

    override fun bind(holder: AdsViewBindHolder) {
        super.bind(holder)
        // Holders are recycled, so both views start hidden on every bind. Without this, an ad from
        // an earlier bind could stay visible until the callbacks run.
        holder.adsLayout.visibility = View.GONE
        holder.adLogo.visibility = View.GONE
        context?.let {
            CoreAdsManager.setUpAd(
                holder.adsLayout,
                adsId,
                it,
                adsSize,
                { show ->
                    if (show)
                        // Only a true value shows the container. False leaves it hidden from the
                        // reset above.
                        holder.adsLayout.visibility = View.VISIBLE
                },
                { shown ->
                    if (shown)
                        holder.adLogo.visibility = View.VISIBLE
                }
            )
        }

    }


    class AdsViewBindHolder : KotlinEpoxyHolder() {
        val adsLayout by bind<FrameLayout>(R.id.ads_layout)
        val adLogo by bind<AppCompatImageView>(R.id.ivAdLogo)
    }
}
