/*
 * Shows TilesModel items in a RecyclerView that hands its list, listener and peek settings to a
 * TilesAdapter and picks a linear or grid layout from an orientation code. Construction installs a
 * fresh adapter, reads the phoenix_tiles XML attributes and applies layout and peek from them. Any
 * exception raised there goes to Phoenix.exceptionListener. The Compose helper builds the same
 * view inside Jetpack Compose and swaps in a caller-owned adapter before filling it, so the
 * setters act on that adapter.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.TilesAdapter
import com.lannotix.phoenix.adapters.TilesAdapterListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.TilesModel
import com.lannotix.phoenix.utils.SpacesItemDecoration

/**
 * Tiles view backed by a [TilesAdapter].
 * Grid or List Layout supported
 */
class TilesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        tag = "TilesView"

        var typedArray: TypedArray? = null
        try {
            // The adapter is assigned first because peekTiles below casts it to TilesAdapter, and
            // a null adapter would make that cast throw.
            adapter = TilesAdapter()
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_tiles,
                0, 0
            )

            val verticalSpace = typedArray.getFloat(R.styleable.phoenix_tiles_vertical_space, 0F)
            // Orientation defaults to 2, which setLayout treats as a horizontal grid. spanCount
            // defaults to 2 here, not the 4 that setLayout uses for a null span.
            val orientation = typedArray.getInt(R.styleable.phoenix_tiles_tiles_orientation, 2)
            val spanCount = typedArray.getInteger(R.styleable.phoenix_tiles_spanCount, 2)
            // When the attribute is absent, -1 is passed to the adapter as is.
            val peekItems = typedArray.getFloat(R.styleable.phoenix_tiles_peekTiles, -1F)

            setLayout(orientation, verticalSpace, spanCount)

            peekTiles(peekItems)

            PhoenixViewHelper.initView(this)
        } catch (exception: Exception) {
            // Failures are not rethrown. If no listener is set they are dropped, and the view
            // keeps whatever state it had reached.
            Phoenix.exceptionListener?.invoke(exception)
        } finally {
            // Recycling in finally releases the TypedArray even when reading fails. It is still
            // null if obtainStyledAttributes itself threw.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    /**
     * Passes [peekItems] on to the tiles adapter
     */
    fun peekTiles(peekItems: Float? = null) {
        (adapter as TilesAdapter).peekTiles(peekItems = peekItems)
    }

    /**
     * Set layout to tiles view
     * Set orientation
     * Set vertical space
     * Set span count
     */
    fun setLayout(orientation: Int, verticalSpace: Float? = null, spanCount: Int? = null) {
        // Orientation codes are 0 for a horizontal list, 1 for a vertical list, 2 for a horizontal
        // grid and any other value for a vertical grid. spanCount only matters for the grids.
        layoutManager =
            when (orientation) {
                0 -> {
                    LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                    )
                }
                1 -> {
                    LinearLayoutManager(
                            context,
                            RecyclerView.VERTICAL,
                            false
                    )
                }
                // For a grid a null spanCount falls back to 4, so setLayout(2) gives a horizontal
                // grid with 4 rows.
                2 -> {
                    GridLayoutManager(
                            context,
                            spanCount ?: 4,
                            RecyclerView.HORIZONTAL,
                            false
                    )
                }
                else -> {
                    GridLayoutManager(
                            context,
                            spanCount ?: 4,
                            RecyclerView.VERTICAL,
                            false
                    )
                }
            }
        // A null verticalSpace leaves the pixel value null. Otherwise the dp value is converted to
        // pixels and truncated toward zero by toInt.
        val verticalSpacePx = verticalSpace?.let { convertDpToPixel(it).toInt() }
        // The pixel value goes only into the last two SpacesItemDecoration arguments, and the
        // first two are fixed at 0.
        addItemDecoration(
                SpacesItemDecoration(
                        0, 0, verticalSpacePx, verticalSpacePx
                )
        )
    }

    /**
     * Like peekTiles and setListener, this requires the current adapter to be a TilesAdapter, or
     * the cast throws.
     */
    fun setList(items: List<TilesModel>) {
        (adapter as TilesAdapter).setList(items)
    }

    fun setListener(listener: TilesAdapterListener) {
        (adapter as TilesAdapter).setListener(listener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier, adapter: TilesAdapter, items: List<TilesModel>,
            listener: TilesAdapterListener, orientation: Int, verticalSpace: Float?,
            spanCount: Int?, peekItems: Float?
        ) {
            // AndroidView calls factory once, when the view is first created, so these arguments
            // are applied at that point.
            AndroidView(
                factory = { context: Context ->
                    TilesView(context).apply {
                        // Replacing the adapter before setList makes the casts inside setList and
                        // peekTiles reach the caller's adapter, which therefore receives the
                        // items, the peek value and the listener.
                        this.adapter = adapter
                        setList(items)
                        setLayout(orientation, verticalSpace, spanCount)
                        peekTiles(peekItems)
                        adapter.setListener(listener = listener)
                    }
                },
                modifier = modifier
            )
        }
    }
}
