/*
 * A list widget that shows order cards through an OrdersV2ViewAdapter, laid out vertically unless
 * setCardSize swaps in a layout manager that forces each card to a fixed width. The list, listener
 * and move-app setters all cast the current adapter and pass the call on to it. The companion
 * builds a ready view for plain Android or Compose and maps server strings to order types and
 * label colours.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.adapters.OrdersV2ViewAdapter
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.utils.DividerItemDecoration

class OrdersV2View(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
  init {
    tag = "OrdersV2View"
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    adapter = OrdersV2ViewAdapter()

    // Errors during setup go to Phoenix.exceptionListener and are dropped if no listener is set;
    // the finally block still recycles the attributes and refreshes the view.
    var typedArray: TypedArray? = null
    try {
      typedArray = context.theme.obtainStyledAttributes(
        attrs, R.styleable.phoenix_products_view, 0, 0
      )
      PhoenixViewHelper.initView(this@OrdersV2View)
    } catch (e: Exception) {
      Phoenix.exceptionListener?.invoke(e)
    } finally {
      typedArray?.recycle()
      refreshView()
    }
  }

  /**
   * Holds the one decoration this view added, so removeDivider takes off only that one.
   */
  private var divider: DividerItemDecoration? = null

  fun addDivider(@DrawableRes resId: Int) {
    // A zero or negative resource id is ignored, and any existing divider stays.
    if (resId > 0) {
      // Clears the old divider first so repeated calls never stack decorations.
      removeDivider()
      divider = DividerItemDecoration(context, resId, 64.dp(), 16.dp())
      addDivider(divider!!)
    }
  }

  fun removeDivider() {
    divider?.let {
      removeDivider(it)
      divider = null
    }
  }

  /**
   * With the defaults the list scrolls horizontally and the width is MATCH_PARENT, so each card
   * spans the full list width.
   */
  fun setCardSize(orientation: Int = LinearLayoutManager.HORIZONTAL, cardWidth: Int = LayoutParams.MATCH_PARENT) {
    layoutManager = CardSizeLayoutManager(orientation, cardWidth, context)
  }

  fun setList(data: List<OrderCardData>?) {
    (adapter as OrdersV2ViewAdapter).setList(data)
  }

  fun setListener(listener: OrderViewListener) {
    (adapter as OrdersV2ViewAdapter).setListener(listener)
  }

  fun setMoveAppEnabled(value: Boolean) {
    (adapter as OrdersV2ViewAdapter).setMoveAppEnabled(value)
  }

  data class ViewAllOrders(val title: String? = null)

  data class BookingInfo(
    val title: String? = null,
    val desc: String? = null
  )

  data class PastOrder(
    val avatarUrl: String? = null,
    val avatarId: Int? = null,
    val text: String? = null,
    val subText: String? = null,
    val subTextColor: String? = null,
    val descText: String? = null,
    val endText: String? = null
  )

  @Suppress("unused")
  companion object {

    enum class OrderType {
      hotel,
      ride,
      food,
      gift,
      xpress,
      flights,
      snap,
      shop,
      movetix,
      none
    }

    @Suppress("SameParameterValue")
    fun createView(adapter: OrdersV2ViewAdapter, list: List<OrderCardData>, orientation: Int, context: Context): OrdersV2View {
      return OrdersV2View(context).apply {
        // The given adapter replaces the default one before setList, so the items reach it.
        this.adapter = adapter
        setList(list)
        setCardSize(orientation)
      }
    }

    @Composable
    fun Compose(modifier: Modifier = Modifier, adapter: OrdersV2ViewAdapter, items: List<OrderCardData>, orientation: Int) {
      // With no update block, the view is built once, and later items from recomposition do not
      // reach it.
      AndroidView(
        factory = { context -> createView(adapter, items, orientation, context) },
        modifier = modifier
      )
    }

    fun getOrderType(type: String?): OrderType? {
      // Matches enum names exactly and case-sensitively: "hotel" gives hotel, while "Hotel" or
      // null gives null.
      return OrderType.values().find { it.name == type }
    }


    fun getColorValue(color: String?): LabelView.ColorCode {
      // Null or unknown colours fall back to RED, the same as "red".
      return when (color) {
        "custom" -> LabelView.ColorCode.CUSTOM
        "orange" -> LabelView.ColorCode.ORANGE
        "yellow" -> LabelView.ColorCode.YELLOW
        "red" -> LabelView.ColorCode.RED
        "blue" -> LabelView.ColorCode.BLUE
        "green" -> LabelView.ColorCode.GREEN
        else -> LabelView.ColorCode.RED
      }
    }
  }
}
