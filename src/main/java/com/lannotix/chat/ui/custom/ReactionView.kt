/*
 * Shows a reaction count beside an icon and can play an animation on that icon. The animation
 * resource is read once, when the view is built, from the InteractionView styled attributes. Each
 * setReaction call then picks the icon, sets the count text and decides whether to animate.
 */
package com.lannotix.chat.ui.custom

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutReactionViewBinding
import com.lannotix.core.utils.BounceInterpolator
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.prettyCount
import com.lannotix.core.utils.show

/**
 * Shows a reaction count next to a like icon; the icon animation is read from the
 * InteractionView styleable attributes.
 */
class ReactionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
) {

    private val binding: LayoutReactionViewBinding =
        LayoutReactionViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The init block overwrites this value. When the layout doesn't set the attribute,
     * getResourceId returns 0, which equals Resources.ID_NULL, and animation is then turned off.
     */
    private var animationResId = R.anim.bounce

    init {
        val array: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.InteractionView,
            defStyleAttr,
            0
        )
        animationResId = array.getResourceId(R.styleable.InteractionView_animation, 0)
        array.recycle()
    }

    fun setReaction(count: Int, byUser: Boolean, animateIcon: Boolean) {
        // A zero count hides the number and shows ic_like whatever byUser is, and it never
        // animates.
        if (count == 0) {
            binding.textViewCount.hide()
            binding.reactionIcon.setImageResource(R.drawable.ic_like)
        } else {
            binding.textViewCount.show()
            binding.textViewCount.text = count.prettyCount()

            binding.reactionIcon.setImageResource(if (byUser) R.drawable.ic_like else R.drawable.ic_unlike)
            // Animation runs only when the caller asks for it and a resource is configured.
            // BounceInterpolator replaces the loaded animation's own interpolator before the
            // animation starts.
            if (animateIcon && animationResId != Resources.ID_NULL) {
                val animation = AnimationUtils.loadAnimation(context, animationResId)
                val interpolator = BounceInterpolator(0.2, 20.0)
                animation.interpolator = interpolator
                binding.reactionIcon.startAnimation(animation)
            }
        }
    }
}
