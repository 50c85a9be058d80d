/*
 * Shows how far a RecyclerView has scrolled sideways, using a SeekBar drawn as a rounded track
 * with a small pill-shaped thumb. On construction the view inflates its layout, reads the styled
 * attributes and passes them through its own public setters. Those setters can also be called
 * later to restyle it. After setTrackBarProgress hooks a RecyclerView, every scroll event turns
 * the current horizontal offset into a percentage and writes it to the bar's progress. The
 * companion Compose function wraps a default instance for use in Jetpack Compose.
 */
package com.lannotix.phoenix.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.databinding.PhoenixViewSlideIndicatorBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.extensions.setWidth

/**
 * A seek bar style indicator that shows the horizontal scroll position
 * of a [RecyclerView].
 */
class SlideIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding: PhoenixViewSlideIndicatorBinding =
        PhoenixViewSlideIndicatorBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        tag = "SlideIndicatorView"
        var a: TypedArray? = null
        try {
            a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SlideIndicatorView,
                0,
                0
            )

            // The styleable declares no max attribute, so the max stays at its default of 100.
            val topColor = 100

            val minValueColor =
                a.getInt(R.styleable.phoenix_SlideIndicatorView_indicatorMinValue, 0)

            val backGroundColor =
                (a.getColor(
                    R.styleable.phoenix_SlideIndicatorView_indicatorBackgroundColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_036835)
                ))

            val thumColor =
                (a.getColor(
                    R.styleable.phoenix_SlideIndicatorView_indicatorThumbBackgroundColor,
                    ContextCompat.getColor(context, R.color.phoenix_color_D97F00)
                ))

            val lengthSelected =
                (a.getDimensionPixelSize(
                    R.styleable.phoenix_SlideIndicatorView_indicatorLength,
                    44.dp
                )).toFloat()

            val offsetSelected = a.getDimensionPixelSize(
                R.styleable.phoenix_SlideIndicatorView_indicatorOffset,
                15.dp
            ).toFloat()

            setMinValue(minValueColor)
            binding.seekBar.setWidth(lengthSelected.toInt())
            setIndicatorBackgroundColor(backGroundColor)
            // setThumbIndicator multiplies its offset by dp, but offsetSelected is already in
            // pixels. The next line then overwrites the thumb offset with the plain pixel value,
            // so that line must stay after this call.
            setThumbIndicator(thumColor, offsetSelected, topColor)
            binding.seekBar.thumbOffset = offsetSelected.toInt()

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Recycling in finally releases the TypedArray on both paths, and refreshView runs
            // even after a caught exception.
            a?.recycle()
            refreshView()
        }
    }



    fun disableTouchSlide() {
        binding.seekBar.isEnabled = false
    }

    fun setIndicatorBackgroundColor(backgroundColor: Int) {
        val outerViewbg =
            GradientDrawable().apply {
                setColor(backgroundColor)
                cornerRadius = 20.dp.toFloat()
            }
        // The rounded colour goes on the separate seekBarBackground view, not on the SeekBar
        // itself.
        binding.seekBarBackground.background = outerViewbg
    }

    fun setMinValue(indicatorMinValue: Int?) {
        binding.seekBar.min = indicatorMinValue ?: 0
    }

    fun setThumbIndicator(
        indicatorBackgroundColor: Int,
        indicatorOffset: Float?,
        indicatorMaxValue: Int?
    ) {
        // The thumb is a rounded 20 by 6 dp rectangle filled with the given colour.
        val seekBg =
            GradientDrawable().apply {
                setColor(indicatorBackgroundColor)
                cornerRadius = 20.dp.toFloat()
                setSize(20.dp, 6.dp)
            }

        binding.seekBar.thumb = seekBg
        binding.seekBar.max = indicatorMaxValue ?: 100
        // The offset argument is read as dp, so null gives 15 dp, for example 30 pixels at density
        // 2.
        binding.seekBar.thumbOffset = (indicatorOffset?.toInt() ?: 15).dp
    }

    /**
     * Each call adds a new listener and none is removed, so binding the same RecyclerView twice
     * writes progress twice per scroll.
     */
    fun setTrackBarProgress(rv: RecyclerView) {
        rv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The dx and dy arguments are ignored, and the position is recomputed from the
                    // whole scroll state on each call.
                    var scrollOffset = recyclerView.computeHorizontalScrollOffset()
                    val scrollableWidth =
                        recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
                    scrollOffset *= 100
                    // With offset 300 this is 300 * 100 / 1000 = 30, so progress runs 0..100 for
                    // the default max. When the content fits, scrollableWidth is 0, and 0 / 0f is NaN,
                    // which toInt turns into 0.
                    val scrollPercentage = scrollOffset / scrollableWidth.toFloat()
                    // The value is always on a 0 to 100 scale, whatever max was set. With a larger
                    // max the thumb reaches only part of the track.
                    binding.seekBar.progress = scrollPercentage.toInt()
                }
            }
        )
    }

    /**
     * Width is taken in dp, and null gives the same 44 dp default used at construction.
     */
    fun setWidth(width: Float?) {
        binding.seekBar.setWidth(
            width?.toInt()?.dp ?: 44.dp
        )
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier
        ) {
            // The factory passes no attributes and there is no update block, so the view keeps its
            // defaults and shows no scroll position until setTrackBarProgress is called.
            AndroidView(modifier = modifier,
                factory = { context ->
                    SlideIndicatorView(context)
                })
        }
    }
}
