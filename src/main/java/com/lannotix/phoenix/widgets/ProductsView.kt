/*
 * A RecyclerView that lists products through a ProductsViewAdapter, with its orientation read from
 * styleable XML attributes. Both constructors run init, which installs a fresh adapter, sets a
 * LinearLayoutManager and runs PhoenixViewHelper setup. setList and setListener cast the current
 * adapter to ProductsViewAdapter and forward to it, so any replacement adapter must be of that
 * type.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ProductViewListener
import com.lannotix.phoenix.adapters.ProductsData
import com.lannotix.phoenix.adapters.ProductsViewAdapter
import com.lannotix.phoenix.extensions.refreshView

class ProductsView:RecyclerView {
    enum class ListOrientation {HORIZONTAL,VERTICAL}
    constructor(context: Context):super(context){
        init(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?=null): super(context,attrs ){
        init(context,attrs)
    }
    private fun init(context: Context, attrs: AttributeSet?) {
        tag = "ProductsView"
        adapter = ProductsViewAdapter()
        var a: TypedArray? = null
        try {
            a = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_products_view, 0, 0)
            // A missing attribute (-1) falls back to a vertical layout.
            when (a.getInt(
                R.styleable.phoenix_products_view_layoutOrientation,
                -1).let { if (it >= 0) ListOrientation.values()[it] else ListOrientation.VERTICAL }) {
                ListOrientation.VERTICAL -> setListLayout(ListOrientation.VERTICAL)
                ListOrientation.HORIZONTAL -> setListLayout(ListOrientation.HORIZONTAL)
            }

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // A failure, such as a stored orientation of 2 or more overrunning the enum, goes to
            // the listener, if one is set, instead of being thrown.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // Runs even when setup threw, so the TypedArray is always recycled and the view is
            // always refreshed.
            a?.recycle()
            refreshView(this)
        }

    }
    fun setList(data: List<ProductsData>?) {
        (adapter as ProductsViewAdapter).setList(data)
    }

    /**
     * The ordinal is passed as LinearLayoutManager's orientation, so HORIZONTAL must stay 0 and
     * VERTICAL must stay 1 to match its constants.
     */
    fun setListLayout(orientation: ListOrientation = ListOrientation.VERTICAL)
    { layoutManager = LinearLayoutManager(context, orientation.ordinal, false) }
    fun setListener(listener: ProductViewListener) {
        (adapter as ProductsViewAdapter).setListener(listener)
    }

    companion object {
        @Composable
        fun Compose(modifier: Modifier = Modifier,
                    adapter : ProductsViewAdapter,
                    items : ArrayList<ProductsData>,
                    orientation: ListOrientation,
                    listener: ProductViewListener,
        ) {
            // The factory runs once, when the view is created, and there is no update block, so
            // later changes to items or orientation are not applied.
            AndroidView(modifier= modifier,
                factory = {context ->
                    ProductsView(context)
                        .apply {
                            // Replaces the adapter made in init, so setList below fills the
                            // caller's adapter.
                            setAdapter(adapter)
                            setList(items)
                            setListLayout(orientation)
                            adapter.setListener(listener)
                        }
                }
            )

        }
    }
}
