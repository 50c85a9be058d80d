/*
 * Shows a heart toggle built on a Lottie view, drawing a red or white heart according to
 * FavouriteData.isFav. Construction reads isFav from XML attributes, sets the matching image and
 * registers a listener that puts the static red heart back once the fill animation ends. The
 * overridden setOnClickListener runs renderOnClick before the caller's listener. Unfilling the
 * heart is immediate, while filling it plays the animation. Compose wraps the view in AndroidView.
 */
package com.lannotix.phoenix.components

import android.animation.Animator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.extensions.refreshView
import com.airbnb.lottie.LottieAnimationView

class FavouriteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Holds the same object passed to setData, so renderOnClick changes the caller's FavouriteData
     * in place.
     */
    var favouriteData: FavouriteData? = null

    init {
        tag = "FavouriteView"
        var typedArray: TypedArray? = null
        // Any failure during setup goes to Phoenix.exceptionListener when one is set and is not
        // rethrown. The finally block still recycles the attributes and refreshes the view.
        try {
            typedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.phoenix_fav,
                    0, 0
                )

            setBackgroundColor(ContextCompat.getColor(context, R.color.phoenix_transparent))
            // When the attribute is missing, the view starts as a favourite.
            val isFav = typedArray.getBoolean(R.styleable.phoenix_fav_isFav, true)
            setData(FavouriteData(isFav), )
            addLottieAnimationListener()

            PhoenixViewHelper.initView(this@FavouriteView)
        } catch (th: Throwable) {
            Phoenix.exceptionListener?.invoke(th)
        } finally {
            typedArray?.recycle()
            refreshView()
        }
    }

    private fun addLottieAnimationListener() {
        this.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Swaps the last animation frame for the static red heart, so the image matches isFav
            // being true.
            override fun onAnimationEnd(animation: Animator) {
                this@FavouriteView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.phoenix_ic_red_heart, null
                    )
                )
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier, data: FavouriteData = FavouriteData()
        ) {
            AndroidView(
                modifier = modifier, factory = { context ->
                    FavouriteView(
                        context
                    ).apply {
                        // The data is applied only when the factory builds the view, so passing
                        // different data in a later recomposition does not change it.
                        setData(data)
                    }
                }
            )
        }
    }

    fun renderOnClick() {
        // When the data is null, a click only toggles nothing, and the caller's listener still
        // runs.
        favouriteData?.let {
            if (!it.isFav) {
                it.isFav = true
                setAnimation(R.raw.phoenix_heart)
                playAnimation()
            } else {
                it.isFav = false
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.phoenix_ic_white_heart, null
                    )
                )
            }
        }
    }

    fun setData(favouriteData: FavouriteData?) {
        // Both null data and isFav false show the white heart.
        if (favouriteData?.isFav == true) {
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.phoenix_ic_red_heart, null
                )
            )
        } else {
            setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.phoenix_ic_white_heart, null
                )
            )
        }
        this.favouriteData = favouriteData
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Toggle the favourite state before forwarding the click
        super.setOnClickListener {
            renderOnClick()
            l?.onClick(it)
        }
    }
}
