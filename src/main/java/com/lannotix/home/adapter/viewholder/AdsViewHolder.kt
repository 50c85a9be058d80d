package com.lannotix.home.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.invisibile
import com.lannotix.core.utils.show
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.mobile.databinding.ItemHomeAdsWidgetBinding
import com.lannotix.phoenix.components.AvatarView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import tasks.StateActionTask

/**
 * A view holder for showing advertisements.
 *
 * @property binding The view binding for the ads widget.
 * @property nativeAd The native ad to be displayed.
 * @property isGoogleNativeAdEnabled Flag to determine if Google native ads are enabled.
 */
class AdsViewHolder(
        private val binding: ItemHomeAdsWidgetBinding,
        private val nativeAd: NativeCustomFormatAd?,
        private val isGoogleNativeAdEnabled:Boolean
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE_ADS = 0
    }

    /**
     * Binds the view holder to the listener.
     *
     * @param listener The listener to bind the view holder to.
     */
    fun onBind(listener: HomeAdapterListener?) {
        // Without a listener nothing is bound, and the views keep their earlier state.
        listener ?: return

        // Only one of two layouts is used. In native mode the custom-format ad fills nativeAds;
        // otherwise the listener's shared adView is placed in googleAdsLayout. Each branch hides
        // the other layout.
        if(isGoogleNativeAdEnabled){
            binding.apply {
                googleAdsLayout.hide()

                // In native mode with no ad, both layouts stay hidden.
                if (nativeAd==null){
                    nativeAds.hide()
                    return
                }

                // Get the list of available asset names from the native ad
                val assetNames = nativeAd.availableAssetNames?.toList()

                // Get the headline, call-to-action, and image URL from the native ad
                val headLine = if (assetNames?.contains("Headlines") == true) nativeAd.getText("Headlines")
                    .toString() else ""
                // An asset missing from availableAssetNames becomes an empty string, and its text
                // view is then made invisible.
                val cta = if (assetNames?.contains("CTA") == true) nativeAd.getText("CTA").toString()
                else ""
                val imageUrl = if (assetNames?.contains("Image") == true) nativeAd.getImage("Image")?.uri
                    ?.toString() ?: "" else ""

                // Load the ad image and make it clickable
                binding.adsImage.setAvatarImage( imageUrl)
                binding.adsImage.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE, 28f)
                binding.adsImage.setOnClickListener { nativeAd.performClick("Image") }

                // recordImpression below runs on every bind, so each rebind records another
                // impression.
                adsHeadline.text = headLine
                adsCallToAction.text = cta

                // Hide the headline and call-to-action texts if they are blank
                if (headLine.isBlank()) adsHeadline.invisibile() else adsHeadline.show()
                if (cta.isBlank()) adsCallToAction.invisibile() else adsCallToAction.show()

                // Show the native ad layout
                nativeAds.show()

                // Record the impression
                nativeAd.recordImpression()
            }
        }else{
            binding.apply {
                nativeAds.hide()
                // The same adView is shared across binds. A view can have only one parent, so it
                // is detached from its old parent before addView; otherwise addView throws
                // IllegalStateException.
                val commonAd = listener.adView
                if (commonAd == null) {
                    googleAdsLayout.visibility = View.GONE
                } else {
                    googleAdsLayout.visibility = View.VISIBLE
                    if (commonAd.parent != null) {
                        (commonAd.parent as ViewGroup).removeView(commonAd)
                    }
                    // Clears any earlier child so the layout holds only this ad.
                    googleAdsLayout.removeAllViews()
                    googleAdsLayout.addView(commonAd)

                    // No new request is sent while one is in flight. Once the ad is not loading,
                    // each bind requests a fresh ad.
                    if (!commonAd.isLoading) {
                        val adRequest = AdManagerAdRequest.Builder().build()
                        commonAd.loadAd(adRequest)
                    }
                }
            }
        }
    }
}
