/*
 * A vertical list of chat bubbles backed by a ChatRoomAdapter. The init block reads the spacing
 * attribute and sets up the layout manager and item spacing. Any failure during that setup goes to
 * the Phoenix exception listener, and the view is still refreshed. Callers then fill the list
 * through setList.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ChatRoomAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration
import com.lannotix.phoenix.widgets.ChatBubbleModel

class ChatRoomPageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  init {

    // The adapter is assigned here, first, because setList casts it back to ChatRoomAdapter.
    adapter = ChatRoomAdapter()
    tag = "ChatRoomPageView"

    var arr: TypedArray? = null
    try {
      arr = context.theme.obtainStyledAttributes(
        attrs, R.styleable.phoenix_ChatRoomPageView, 0, 0
      )
      // When the vertical_space attribute is absent it defaults to 2 dp, which setListLayout
      // converts to pixels.
      setListLayout(
        arr.getFloat(
          R.styleable.phoenix_ChatRoomPageView_vertical_space,
          2f
        )
      )
      PhoenixViewHelper.instance.initView(this)
    } catch (e: Exception) {
      // Errors from reading attributes or from initView go to the listener only if one is set; the
      // finally block still recycles the array and refreshes the view.
      Phoenix.instance.exceptionListener
        ?.invoke(e)
    } finally {
      arr?.recycle()
      refreshView()
    }
  }

  /**
   * The selected position is reset to -1 before the items are replaced, so an old selection index
   * is not carried over to the new list.
   */
  fun setList(
    items: MutableList<ChatBubbleModel>
  ) {
    (adapter as ChatRoomAdapter).setSelectedItemPosition(-1)
    (adapter as ChatRoomAdapter).setList(items)
  }

  fun setListLayout(
    verticalSpace: Float?
  ) {
    // A null spacing stays null for the decoration. A 2 dp value is converted by convertDpToPixel
    // and truncated with toInt, and the same value is used for both top and bottom spacing.
    val verticalSpacePx =
      verticalSpace?.let { convertDpToPixel(it).toInt() }
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    addItemDecoration(
      SpacesItemDecoration(
        topSpacing = verticalSpacePx,
        bottomSpacing = verticalSpacePx
      )
    )
  }
}
