/*
 * Wraps a RecyclerView, inflated from the PhoenixViewContentsBinding layout, in a ConstraintLayout
 * and shows a list of Image entries through a ContentsViewAdapter. Construction reads the
 * orientation attribute, then installs the adapter and a LinearLayoutManager. The setters cast
 * that adapter back to ContentsViewAdapter to pass on data, the listener and the fitXY flag, so
 * they depend on it staying in place. The Compose entry embeds the view in Jetpack Compose and
 * applies data, spacing and scroll direction once, inside the factory.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ContentsViewAdapter
import com.lannotix.phoenix.adapters.ContentsViewListener
import com.lannotix.phoenix.databinding.PhoenixViewContentsBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration
import java.util.ArrayList

/**
 * ContentsView class used to render Contents type viewHolders of various attributes provided in
 * this class. Also, the functionality can be controlled in relation to the attributes provided below
 */
class ContentsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout as soon as the object is built.
     */
    val binding: PhoenixViewContentsBinding =
        PhoenixViewContentsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    init {
        tag = "ContentsView"
        var attributes: TypedArray? = null
        // Any exception in this block goes to Phoenix.exceptionListener when one is set and is
        // otherwise dropped; the finally block still runs recycle and refreshView.
        try {
            attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_ContentsView, 0, 0
            )
            // The int goes straight to LinearLayoutManager, where 0 means horizontal and 1
            // vertical, so a layout with no orientation attribute gets a vertical list.
            val orientation = attributes.getInt(R.styleable.phoenix_ContentsView_orientation, 1)

            binding.contents.adapter = ContentsViewAdapter()
            binding.contents.layoutManager =
                LinearLayoutManager(
                    context, orientation,
                    false
                )

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            Phoenix.exceptionListener?.let { it(exception) }
        } finally {
            // The null check covers the case where obtainStyledAttributes itself threw before
            // anything was assigned.
            attributes?.recycle()
            refreshView(this)
        }
    }

    /**
     * Returns the inner RecyclerView rather than this ConstraintLayout.
     */
    fun getContentView(): View = binding.contents

    /**
     * Images List to show
     * @param data images shown by the list
     */
    fun setData(data: ArrayList<Image>) {
        (binding.contents.adapter as ContentsViewAdapter).setList(data)
    }

    /**
     * Null spacing counts as 0 dp, and toInt truncates the pixel value, so 10.7 px becomes 10.
     * Spacing is applied only to the right and bottom of items, and each call adds a further
     * decoration without removing earlier ones. fitXY is passed on only when true, so passing
     * false never clears a flag set by an earlier call.
     */
    fun setItemSpacingAndFitXY(horizontalSpace: Float?, verticalSpace: Float?, fitXY: Boolean = false) {
        val horizontalPixels = binding.contents.convertDpToPixel(horizontalSpace ?: 0f).toInt()
        val verticalPixels = binding.contents.convertDpToPixel(verticalSpace ?: 0f).toInt()
        binding.contents.addItemDecoration(
            SpacesItemDecoration(
                rightSpacing = horizontalPixels,
                bottomSpacing = verticalPixels,
            )
        )

        if (fitXY) {
            (binding.contents.adapter as ContentsViewAdapter).setParam(fitXY)
        }
    }

    fun setListener(contentsViewListener: ContentsViewListener) {
        (binding.contents.adapter as ContentsViewAdapter).setListener(contentsViewListener)
    }

    /**
     * Builds a fresh, non-reversed layout manager on each call; any choice other than HORIZONTAL
     * gives a vertical list.
     */
    fun setScrollType(orientation: Orientation) {
        if (orientation == Orientation.HORIZONTAL) {
            binding.contents.layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL,
                    false
                )
        } else {
            binding.contents.layoutManager =
                LinearLayoutManager(
                    context, RecyclerView.VERTICAL,
                    false
                )
        }
    }

    data class Image(
        val id: String, val url: String,
    )

    /**
     * Two types of orientation provided by this widget
     */
    enum class Orientation {
        HORIZONTAL, VERTICAL
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            image: ArrayList<Image>,
            orientation: Orientation,
            horizontal: Float?,
            vertical: Float?,
            fitXY: Boolean
        ) {
            // The factory runs only when the view is created, and no update block is given, so
            // later recompositions with new arguments do not reach the view.
            AndroidView(
                modifier = modifier,
                factory = {
                    val view = ContentsView(it)
                    view.setData(data = image)
                    view.setItemSpacingAndFitXY(horizontal, vertical, fitXY)
                    view.setScrollType(orientation)
                    view
                }
            )
        }
    }
}
