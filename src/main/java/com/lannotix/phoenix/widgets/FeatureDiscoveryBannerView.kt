/*
 * Shows a feature discovery banner made of an image, a header, a description and a redirection
 * text. The init block reads four styled attributes. It wraps the image URL in a one-element edge
 * list inside a BannerImageConnection, builds a FeatureDiscovery and passes it to setData, the
 * same path callers use later. Exceptions go to Phoenix's exception listener, and the finally
 * block recycles the attributes and refreshes the view. Callers reach the redirection text through
 * buttonView, or through setUpClickonRedirectionText, which forwards clicks to a
 * FeatureBannerListener together with the item given at setup.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.databinding.PhoenixViewFeatureDiscoveryBannerBinding
import com.lannotix.phoenix.extensions.loadImage
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.BannerImageConnection
import com.lannotix.phoenix.models.Edge
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.Node

/**
 * View showing a Feature Discovery banner with an image, header, description and redirection text.
 *
 */
class FeatureDiscoveryBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared var but only assigned in init, right after the view's tag is set.
     */
    private var binding: PhoenixViewFeatureDiscoveryBannerBinding

    init {
        tag = FeatureDiscoveryBannerView::class.java.simpleName
        binding = PhoenixViewFeatureDiscoveryBannerBinding.inflate(LayoutInflater.from(context), this, true)

        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_feature_discovery_banner_view, 0, 0)
            // A single edge is enough because setData reads the URL only from the first edge; an
            // unset bannerImageUrl attribute yields a Node with a null url.
            val edges = mutableListOf<Edge>()
            edges.add(
                Edge(
                    node = Node(
                        url = typedArray.getString(R.styleable.phoenix_feature_discovery_banner_view_bannerImageUrl)
                    )
                )
            )
            val bannerHeader = typedArray.getString(R.styleable.phoenix_feature_discovery_banner_view_bannerHeader)
            val bannerSubHeader = typedArray.getString(R.styleable.phoenix_feature_discovery_banner_view_bannerDescription)
            val bannerRedirectionText = typedArray.getString(R.styleable.phoenix_feature_discovery_banner_view_bannerRedirectionText)
            val bannerImageConnection = BannerImageConnection(edges)

            setData(
                item = FeatureDiscovery(
                    bannerHeader = bannerHeader,
                    bannerImageConnection = bannerImageConnection,
                    bannerRedirectionText = bannerRedirectionText,
                    bannerSubHeader = bannerSubHeader
                )
            )
            // Reached only if reading the attributes and setData both succeeded; an exception
            // skips this call but not the finally block.
            PhoenixViewHelper.instance.initView(this)
        } catch (ex: Exception) {
            Phoenix.instance.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            refreshView(this@FeatureDiscoveryBannerView)
        }
    }

    /**
     * This function will set data to view
     * @param item The data class model that needs to be displayed
     */
    fun setData(item: FeatureDiscovery) {
        binding.apply {
            // Null fields become empty strings, so each call clears old text instead of keeping
            // it.
            header.text = item.bannerHeader ?: ""
            text.text = item.bannerSubHeader ?: ""
            seeMore.text = item.bannerRedirectionText ?: ""

            // Every missing step falls back to "": a null connection or null edges hits the outer
            // elvis, an empty list gives "", and a null node or url gives null, which the outer
            // elvis also turns into "". For example, edges [Edge(Node(url = "a")), Edge(Node(url =
            // "b"))] yields "a", and later edges are ignored.
            val imageURL = item.bannerImageConnection?.edges?.let { if (it.isNotEmpty()) it[0].node?.url else "" } ?: ""
            bannerImg.loadImage(imageURL, R.drawable.phoenix_shape_rounded_top_corners, false)
        }
    }

    /**
     * Returns a View that is a clickable element of the Component's UI.
     * It is up to developer to implement any click listener they want on this view.
     * Please see [com.lannotix.phoenix.components.TextView] for more information
     */
    val buttonView: TextView
        get() = binding.seeMore

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: FeatureDiscovery
        ) {
            // The model is applied once inside the factory, because no update block is passed to
            // AndroidView.
            AndroidView({ FeatureDiscoveryBannerView(it).apply { setData(model) } }, modifier = modifier)
        }
    }

    /**
     * Sets click event on redirection text view with the interface to handle by calling/implementing class.
     */
    fun setUpClickonRedirectionText(item: FeatureDiscovery, listener: FeatureBannerListener) {
        // The lambda captures the item passed here, so a later setData does not change what the
        // listener receives. Setting another click listener on seeMore, for example through
        // buttonView, replaces this one.
        binding.seeMore.setOnClickListener {
            listener.onRedirectionTextClick(item)
        }
    }
}
