/*
 * OrdersView is a RecyclerView that shows orders through an OrderViewAdapter and sizes every card
 * to one width on a linear layout. At construction it reads the card width and orientation from
 * XML attributes and installs a layout manager with them. The Compose entry wraps the view for
 * Compose, turning a dp width into pixels before applying it. setList hands the adapter copies of
 * the order items. setCardSize and updateCardSize swap in a new layout manager whenever the width
 * or orientation must change.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.OrderViewAdapter
import com.lannotix.phoenix.adapters.OrderViewAdapterListener
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.OrderData
import com.lannotix.phoenix.models.OrderDataList

class OrdersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        this.tag                    = "${OrdersView::class.java.simpleName}"
        // The adapter is set before anything else, so setList and setListener can cast it to
        // OrderViewAdapter later.
        adapter                     = OrderViewAdapter()

        var typedArray:TypedArray?  = null

        try{
            typedArray              = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_OrderView, 0, 0)

            // A value of -1 (match_parent) or -2 (wrap_content) is kept as it is; only a positive,
            // concrete size is read again as a rounded pixel size.
            var cardWidth           = typedArray.getLayoutDimension(R.styleable.phoenix_OrderView_cardWidth, -1)
            if(cardWidth > 0){
                cardWidth           = typedArray.getDimensionPixelSize(R.styleable.phoenix_OrderView_cardWidth, -1)
            }

            val orientation         = typedArray.getInt(R.styleable.phoenix_OrderView_orientation, 0)
            setCardSize(orientation, cardWidth)

            PhoenixViewHelper.initView(this)
        }catch (e: Exception){
            // Any failure while reading attributes goes to the optional global listener instead of
            // crashing the layout inflation.
            Phoenix.exceptionListener?.invoke(e)
        }finally {
            // This runs even after a failure, so the TypedArray is always returned and the view is
            // still refreshed.
            typedArray?.recycle()
            refreshView(this)
        }
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: OrderViewAdapter,
            items: OrderDataList,
            cardWidth: Float,
            orientation: Int,
            loadingStateForAll: Boolean) {
            AndroidView(
                factory = { context ->
                    val view = OrdersView(context)

                    val width: Int = if (cardWidth > 0) {
                        // A positive dp width is turned into pixels, while 0 or a negative width
                        // falls back to MATCH_PARENT.
                        convertDpToPixel(view, cardWidth).toInt()
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }

                    view.setAdapter(adapter)
                    view.setList(items, loadingStateForAll)
                    view.setCardSize(orientation, width)
                    view
                },
                modifier = modifier
            )
        }
    }

    fun setCardSize(orientation: Int = HORIZONTAL,cardWidth: Int = -1){
        // Each child's params are changed and accepted during the check, so every card gets
        // cardWidth; for example, 120 makes each card 120 px wide.
        layoutManager = object : LinearLayoutManager(context, orientation, false){
            override fun checkLayoutParams(lp: LayoutParams): Boolean {
                lp.width = cardWidth
                return true
            }
        }
    }

    fun setList(orderData: OrderDataList, loadingStateForAll: Boolean? = null) {
        var arrayList: ArrayList<OrderData>? = null
        if(loadingStateForAll == null){
            // Each item is copied so the adapter keeps its own objects, and a non-null flag
            // overrides isLoading on every copy.
            arrayList = orderData.data?.map { it.copy() } as ArrayList<OrderData>?
        }else{
            arrayList = orderData.data?.map { it.copy(isLoading = loadingStateForAll) } as ArrayList<OrderData>?
        }

        // If the data is null, the adapter's current list is left as it is.
        if(arrayList != null)
            (adapter as OrderViewAdapter).setList(arrayList)

    }

    fun setListener(orderListener: OrderViewAdapterListener){
        (adapter as OrderViewAdapter).setListener(orderListener)
    }

    fun updateCardSize(cardWidth: Int = -1){

        // The current orientation is kept, and HORIZONTAL is used when no layout manager is set
        // yet.
        val orientation                 = (layoutManager as LinearLayoutManager?)?.orientation ?: HORIZONTAL

        layoutManager                   = object : LinearLayoutManager(context, orientation, false){
            override fun checkLayoutParams(lp: LayoutParams): Boolean {
                lp.width                = cardWidth
                return true
            }
        }
    }
}
