/*
 * Shows a feature-discovery group card with a heading, a description and an avatar image, bound
 * through a view binding inflated into this ConstraintLayout. Values come either from XML
 * attributes read once in init and packed into a Group model, or from a later setData call, so
 * both paths render through the same method. The Compose helper wraps the view in AndroidView and
 * passes its Group to setData inside the factory. Errors while reading attributes go to
 * Phoenix.exceptionListener rather than escaping the constructor.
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
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.databinding.PhoenixViewFeatureDiscoveryItemBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.Edge
import com.lannotix.phoenix.models.Group
import com.lannotix.phoenix.models.IconConnection
import com.lannotix.phoenix.models.Node

class FeatureDiscoveryGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The view binding for [R.layout.phoenix_view_feature_discovery_item] which corresponds to the FeatureDiscoveryGroupView
     */
    private val binding = PhoenixViewFeatureDiscoveryItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        tag = "FeatureDiscoveryGroupView"
        // The array is held outside the try so the finally block can recycle it even when a later
        // read throws; if obtainStyledAttributes itself fails it stays null and recycling is
        // skipped.
        var typedArray: TypedArray? = null
        try {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_feature_discovery_group_view, 0, 0)
            typedArray = array
            val edges = mutableListOf<Edge>()
            // The XML gives only one image URL, so it is wrapped as the only edge's node to match
            // the shape setData reads from iconConnection.edges.
            val node = Node(
                url = array.getString(R.styleable.phoenix_feature_discovery_group_view_groupImageUrl)
            )
            edges += Edge(node)
            val groupRedirectionUrl = array.getString(R.styleable.phoenix_feature_discovery_group_view_groupRedirectionUrl)
            val groupHeader = array.getString(R.styleable.phoenix_feature_discovery_group_view_groupHeader)
            val groupDescription = array.getString(R.styleable.phoenix_feature_discovery_group_view_groupDescription)
            val iconConnection = IconConnection(edges)
            val group = Group(
                description = groupDescription,
                heading = groupHeader,
                iconConnection = iconConnection,
                url = groupRedirectionUrl
            )
            // A missing attribute makes getString return null, which setData turns into empty text
            // rather than failing.
            setData(group)
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Any exception here is reported when a listener is set and is swallowed either way,
            // so building the view does not throw from this block.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()
            // refreshView runs whether setup succeeded or failed.
            refreshView()
        }

    }

    /**
     * A null group is accepted; every missing piece falls back to an empty string.
     */
    fun setData(group: Group?) {
        with(binding) {
            headerTitle.text = group?.heading ?: ""
            subHeading.text = group?.description ?: ""
            // Only the first edge's node URL is used, for example edges empty gives "", and a
            // first node with a null url also gives "".
            val imageUrl = group?.iconConnection?.edges?.let {
                if (it.isNotEmpty()) it[0].node?.url ?: ""
                else ""
            } ?: ""
            // The rounded-top-corner drawable and ROUNDED_RECTANGLE shape are passed on every
            // call, whatever the URL.
            avatar.setAvatarImage(
                avatarImageUrl = imageUrl,
                avatarDrawable = ResourcesCompat.getDrawable(resources, R.drawable.phoenix_shape_rounded_top_corners, null),
                imageShape = AvatarView.ImageShape.ROUNDED_RECTANGLE
            )
        }
    }

    companion object {

        /**
         * Create the composable version of the view.
         *
         * @param modifier [Modifier] to be applied to the view
         * @param model The [Group] to display
         *
         */
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Group
        ) {
            AndroidView(
                factory = { context ->
                    FeatureDiscoveryGroupView(context).apply {
                        // The model is applied right after the view is created inside the factory.
                        setData(model)
                    }
                },
                modifier = modifier
            )
        }
    }
}
