/*
 * Shows a feature-discovery header with a title, a description and a redirect text. The init block
 * reads XML attributes into a FeatureDiscovery model and renders it through setData, the same
 * method callers and the Compose wrapper use. Style resources, line spacing and a margin flag in
 * the model tune the two text views. The redirect's colour comes from the interactive_link design
 * token. setRedirectClickListener attaches a handler separately from the data, so setting data
 * does not touch the listener. Attribute failures go to Phoenix.exceptionListener, and the typed
 * array is recycled in finally.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewFeatureDiscoveryHeaderBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setTextOrDefault
import com.lannotix.phoenix.extensions.setTextOrHide
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.int

class FeatureDiscoveryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The view binding for [R.layout.phoenix_view_feature_discovery_header]
     * which corresponds to the FeatureDiscoveryHeaderView
     */
    private val binding = PhoenixViewFeatureDiscoveryHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "FeatureDiscoveryHeaderView"
        // The array is kept outside the try so finally can recycle it even when a read throws; it
        // stays null if obtaining it fails.
        var typedArray: TypedArray? = null
        try {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_feature_description_header_view, 0, 0)
            typedArray = array
            val featureHeader = array.getString(R.styleable.phoenix_feature_description_header_view_featureHeader)
            val featureDescription = array.getString(R.styleable.phoenix_feature_description_header_view_featureDescription)
            val bannerRedirectionText = array.getString(R.styleable.phoenix_feature_description_header_view_redirectText)
            // A default of -1 marks "no appearance given"; setData applies a style only for a
            // positive id.
            val featureHeaderStyleRes = array.getResourceId(R.styleable.phoenix_feature_description_header_view_featureHeaderAppearance, -1)
            val featureDescriptionStyleRes =
                array.getResourceId(R.styleable.phoenix_feature_description_header_view_featureDescriptionAppearance, -1)
            // The default of true keeps the container's layout params from the inflated layout
            // unless the attribute says false.
            val needContainerMargin = array.getBoolean(R.styleable.phoenix_feature_description_header_view_needContainerMargin, true)
            // getDimension returns pixels already converted from the attribute's unit, and 0 means
            // no extra spacing.
            val featureHeaderLineSpacing = array.getDimension(
                R.styleable.phoenix_feature_description_header_view_featureHeaderLineSpacing,
                0F
            )
            val featureDescriptionLineSpacing = array.getDimension(
                R.styleable.phoenix_feature_description_header_view_featureDescriptionLineSpacing,
                0F
            )
            setData(
                FeatureDiscovery(
                    bannerRedirectionText = bannerRedirectionText,
                    title = featureHeader,
                    titleStyleRes = featureHeaderStyleRes,
                    description = featureDescription,
                    descriptionStyleRes = featureDescriptionStyleRes,
                    needContainerMargin = needContainerMargin,
                    titleLineSpacing = featureHeaderLineSpacing,
                    descriptionLineSpacing = featureDescriptionLineSpacing
                )
            )
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Exceptions are reported when a listener exists and are swallowed in every case.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()
            refreshView()
        }
    }

    fun setData(featureDiscovery: FeatureDiscovery?) {
        with(binding) {
            // Only an explicit false replaces the params; a null model or true leaves them alone.
            // The new params are full width and wrap-content height with zero margins.
            if (featureDiscovery?.needContainerMargin == false) {
                discoveryContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            header.apply {
                setTextOrDefault(featureDiscovery?.title)
                // Resource ids are positive, so -1 from a missing attribute skips the call; the
                // inner "?: -1" only satisfies the Int type after the check has passed.
                if ((featureDiscovery?.titleStyleRes ?: -1) > 0) {
                    TextViewCompat.setTextAppearance(this, featureDiscovery?.titleStyleRes ?: -1)
                }
                // This adds the given pixels on top of normal line height with a multiplier of 1,
                // so 4F adds 4px per line. It runs on every call, so a null model resets the extra
                // spacing to 0.
                setLineSpacing((featureDiscovery?.titleLineSpacing) ?: 0F, 1F)
            }
            text.apply {
                setTextOrDefault(featureDiscovery?.description)
                if ((featureDiscovery?.descriptionStyleRes ?: -1) > 0) {
                    TextViewCompat.setTextAppearance(this, featureDiscovery?.descriptionStyleRes ?: -1)
                }
                // This mirrors the title spacing, using descriptionLineSpacing for the description
                // text.
                setLineSpacing((featureDiscovery?.descriptionLineSpacing) ?: 0F, 1F)
            }
            redirect.apply {
                setTextOrHide(featureDiscovery?.bannerRedirectionText)
                // The colour is set on every call, whether or not redirect text was given.
                setTextColor(DesignTokens.sys.colour.interactive_link.int())
            }
        }
    }

    /**
     * Only the redirect view gets the listener; passing null removes any existing one.
     */
    fun setRedirectClickListener(listener: View.OnClickListener?) {
        binding.redirect.setOnClickListener(listener)
    }

    companion object {

        /**
         * Create the composable version of the view.
         *
         * @param modifier [Modifier] to be applied to the view
         * @param model The [FeatureDiscovery] to display
         *
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: FeatureDiscovery
        ) {
            AndroidView(
                factory = { context ->
                    FeatureDiscoveryHeaderView(context).apply {
                        // The model is bound right after the view is created in the AndroidView
                        // factory.
                        setData(model)
                    }
                },
                modifier = modifier
            )
        }
    }
}
