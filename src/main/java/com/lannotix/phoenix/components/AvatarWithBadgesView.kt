/*
 * Builds a ConstraintLayout that shows a main avatar with two corner badge avatars. It can be
 * configured from XML attributes in init, or from a Model through the Compose wrapper. Each
 * property setter pushes its value straight into a child of the inflated binding, so views update
 * as soon as a property is assigned. Init reads the styled attributes and passes any exception to
 * Phoenix.exceptionListener. In every case it then recycles the TypedArray and refreshes the view.
 */
package com.lannotix.phoenix.components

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
import com.lannotix.phoenix.databinding.PhoenixViewAvatarWithBadgesBinding
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setPercentWidth
import com.lannotix.phoenix.extensions.show

class AvatarWithBadgesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true by this initializer, which runs before the init block, so
     * the child views already exist when init's setters use them.
     */
    val binding: PhoenixViewAvatarWithBadgesBinding =
        PhoenixViewAvatarWithBadgesBinding.inflate(LayoutInflater.from(context), this, true)
    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL is stored but leaves the image that is already shown in place.
            value?.let {
                binding.avatarMain.setAvatarImage(it)
            }
        }
    var topBadgeUrl: String? = null
        set(value) {
            field = value
            value?.let {
                binding.avatarTop.setAvatarImage(it)
            }
        }
    var bottomBadgeUrl: String? = null
        set(value) {
            field = value
            value?.let {
                binding.avatarBottom.setAvatarImage(it)
            }
        }
    var topBadgePercent: Float? = null
        set(value) {
            // Null is replaced by the default before it is stored, so after any assignment the
            // getter is non-null. For example, assigning null stores 0.25f and applies that width
            // to the top badge.
            field = value ?: DEFAULT_TOP_BADGE_SIZE
            binding.avatarTop.setPercentWidth(field!!)
        }
    var bottomBadgePercent: Float? = null
        set(value) {
            field = value ?: DEFAULT_BOTTOM_BADGE_SIZE
            binding.avatarBottom.setPercentWidth(field!!)
        }
    /**
     * Controls which corner badges are visible. Null leaves the current visibility unchanged, and
     * init never assigns this property.
     */
    var actionCorner: AvatarBadge? = null
        set(value) {
            field = value
            when (value) {
                AvatarBadge.NONE -> {
                    hide(binding.avatarTop)
                    hide(binding.avatarBottom)
                }

                AvatarBadge.TOP -> {
                    show(binding.avatarTop)
                    hide(binding.avatarBottom)
                }

                AvatarBadge.BOTTOM -> {
                    hide(binding.avatarTop)
                    show(binding.avatarBottom)
                }

                AvatarBadge.BOTH -> showBothCornerBadge()
                null -> {
                    // Do nothing
                }
            }
        }

    init {
        tag = AvatarWithBadgesView::class.simpleName
        // Declared outside the try so that finally can recycle it even if obtaining or reading the
        // attributes throws.
        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_AvatarWithBadgesView,
                0,
                0
            )
            avatarUrl = ta.getString(R.styleable.phoenix_AvatarWithBadgesView_avatarUrl)
            topBadgeUrl = ta.getString(R.styleable.phoenix_AvatarWithBadgesView_topBadgeUrl)
            bottomBadgeUrl = ta.getString(R.styleable.phoenix_AvatarWithBadgesView_bottomBadgeUrl)
            // A missing attribute yields the default, so these setters never receive null from
            // XML.
            topBadgePercent = ta.getFloat(R.styleable.phoenix_AvatarWithBadgesView_topBadgePercent, DEFAULT_TOP_BADGE_SIZE)
            bottomBadgePercent = ta.getFloat(R.styleable.phoenix_AvatarWithBadgesView_bottomBadgePercent, DEFAULT_BOTTOM_BADGE_SIZE)
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            // The exception is reported rather than rethrown, so construction still completes.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            ta?.recycle()
            // Runs after both success and failure, once whatever values were read have been
            // applied.
            refreshView(this)
        }
    }

    fun showBothCornerBadge() {
        show(binding.avatarTop)
        show(binding.avatarBottom)
    }

    /**
     * Selects which corner badges are visible.
     */
    enum class AvatarBadge {
        NONE, TOP, BOTTOM, BOTH
    }

    /**
     * Its defaults match the view's defaults and hide both badges. A null stroke skips that
     * avatar's stroke call.
     */
    data class Model(
        val url: String? = null,
        val badge: AvatarBadge? = AvatarBadge.NONE,
        val topBadgeUrl: String? = null,
        val bottomBadgeUrl: String? = null,
        val topBadgePercent: Float? = DEFAULT_TOP_BADGE_SIZE,
        val bottomBadgePercent: Float? = DEFAULT_BOTTOM_BADGE_SIZE,
        val strokeMain: Float? = 0f,
        val strokeTop: Float? = 0f,
        val strokeBottom: Float? = 0f,
    )

    companion object {

        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model = Model()
        ) {
            // The model is read only inside factory, which runs when the view is created. There is
            // no update block, so model changes made later during recomposition are not applied to
            // an existing view.
            AndroidView(
                modifier = modifier,
                factory = { context ->
                    AvatarWithBadgesView(context).apply {
                        avatarUrl = model.url
                        topBadgeUrl = model.topBadgeUrl
                        bottomBadgeUrl = model.bottomBadgeUrl
                        topBadgePercent = model.topBadgePercent
                        bottomBadgePercent = model.bottomBadgePercent
                        // Assigned after the images and sizes; a null badge keeps the visibility
                        // the view was inflated with.
                        actionCorner = model.badge
                        model.strokeMain?.let { binding.avatarMain.setAvatarStroke(it) }
                        model.strokeTop?.let { binding.avatarTop.setAvatarStroke(it) }
                        model.strokeBottom?.let { binding.avatarBottom.setAvatarStroke(it) }
                    }
                }
            )
        }
    }
}
