/*
 * A RecyclerView that reads spacing, orientation and span count from XML attributes when
 * constructed, installs its own TileCardViewAdapter, and builds its layout manager and spacing
 * decoration through setLayout. Callers then pass data and a TileCardAdapterListener through
 * setList and setListener, which forward to that adapter. Construction errors go to
 * Phoenix.exceptionListener instead of being thrown, and the view is refreshed whether setup
 * succeeded or not.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TileCardAdapterListener
import com.lannotix.phoenix.adapters.TileCardViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.phoenix.utils.SpacesItemDecoration

/**
 * attributes:
 * orientation: 0 horizontal list, 1 vertical list, otherwise grid
 * verticalSpace: vertical spacing in dp
 * horizontalSpace: horizontal spacing in dp
 * spanCount: column count in grid view layout manager
 *
 */

class TileCardListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        tag = "TileCardListView"
        var typedArray: TypedArray? = null

        try {
            // Set first so the casts in setList and setListener find a TileCardViewAdapter even if
            // attribute reading fails later.
            adapter = TileCardViewAdapter()
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_tile_card_list,
                0, 0
            )

            val horizontalSpace = typedArray.getFloat(
                R.styleable.phoenix_tile_card_list_horizontal_space,
                0f
            )
            val verticalSpace = typedArray.getFloat(
                R.styleable.phoenix_tile_card_list_vertical_space,
                0f
            )
            // The fallback 2 matches neither 0 nor 1, so a view without this attribute gets a
            // grid.
            val orientation = typedArray.getInt(R.styleable.phoenix_tile_card_list_orientation, 2)

            // Used only by the grid branch; the default 1 gives a single column.
            val spanCount = typedArray.getInteger(R.styleable.phoenix_tile_card_list_spanCount, 1)
            setLayout(
                orientation = orientation,
                verticalSpace = verticalSpace,
                horizontalSpace = horizontalSpace,
                spanCount =spanCount
            )

            PhoenixViewHelper.initView(this)

        } catch (ex: Exception) {
            // With no listener set, the exception is dropped and construction still finishes.
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            // Runs after success or failure, so the attribute array is always released.
            typedArray?.recycle()
            this.refreshView()
        }
    }

    fun setLayout(
        orientation: Int,
        verticalSpace: Float? = null,
        horizontalSpace: Float? = null,
        spanCount : Int

    ) {
        layoutManager = when (orientation) {
            0 -> {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            1 -> {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            }
            else -> {
                GridLayoutManager(context, spanCount)
            }
        }
       // Null spacing stays null; a converted value such as 10.7 px is truncated to 10.
       val vSpacePx = verticalSpace?.let { convertDpToPixel(it).toInt() }
        val hSpacePx = horizontalSpace?.let { convertDpToPixel(it).toInt() }

        // Each call adds another decoration without removing earlier ones. The horizontal value is
        // passed as the first argument and as rightSpacing, and the vertical value as top and
        // bottom spacing.
        addItemDecoration(
            SpacesItemDecoration(
               hSpacePx,
                rightSpacing = hSpacePx,
                topSpacing = vSpacePx,
                bottomSpacing = vSpacePx
            )
        )
    }

    /**
     * The cast throws if the adapter was replaced with a different type after init.
     */
    fun setList(items: List<TileCardData>) {
        (adapter as TileCardViewAdapter).setList(items)
    }

    fun setListener(tileCardListener: TileCardAdapterListener){
        (adapter as TileCardViewAdapter).setListener(tileCardListener)
    }

}
