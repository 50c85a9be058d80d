/*
 * Shows a vertical list of selectable items in a RecyclerView that always starts with its own
 * SelectionViewAdapter, and makes it available to Compose. Construction reads a spacing attribute,
 * installs the layout manager and spacing, then runs the shared view helper and refresh. The
 * public setters cast the current adapter to SelectionViewAdapter and forward to it, so any
 * adapter swapped in must be of that type.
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
import com.lannotix.phoenix.adapters.SelectionViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class SelectionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
  init {
    tag = "SelectionsView"
    adapter = SelectionViewAdapter()
    // Kept nullable outside the try so the finally block recycles it only when obtaining the
    // attributes succeeded.
    var typedArray: TypedArray? = null
    try {
      typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_SelectionsView, 0, 0)
      // Falls back to a 2 dp gap when the attribute is absent.
      setListLayout(typedArray.getFloat(R.styleable.phoenix_PermissionsView_vertical_space, 2f))
      /*Initialize the view*/
      PhoenixViewHelper.initView(this)
    } catch (e: Exception) { Phoenix.exceptionListener?.invoke(e) }
    finally {
      typedArray?.recycle()
      // Runs even when attribute reading threw, so the view is refreshed in every case.
      refreshView(this)
    }
  }
  
  fun setCurrentThemeId(currentId: String?){
    (adapter as SelectionViewAdapter).setCurrentThemeId(currentId)
  }
  
  /**
   * Clears the adapter's selected position to -1 before handing over the new items, so no earlier
   * selection carries over to the new list.
   */
  fun setList(items: List<SelectionView.Model>) {
    (adapter as SelectionViewAdapter).selectedItemPosition = -1
    (adapter as SelectionViewAdapter).setList(items)
  }
  
  fun setListLayout(verticalSpace: Float? = null) {
    // A null space gives a null pixel value for the decoration, and toInt drops any fractional
    // pixel from the conversion.
    val spacingInPixel = verticalSpace?.let { convertDpToPixel(it).toInt() }
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // Each call adds another decoration on top of those already present.
    addItemDecoration(SpacesItemDecoration(topSpacing = spacingInPixel, bottomSpacing = spacingInPixel))
  }
  
  fun setListener(selectionViewAdapterListener: SelectionViewAdapterListener) {
    (adapter as SelectionViewAdapter).setListener(selectionViewAdapterListener)
  }
  
  companion object {
    @Composable
    fun Compose(modifier: Modifier = Modifier, adapter: SelectionViewAdapter, items: List<SelectionView.Model>, verticalSpace: Float) {
      AndroidView(
        factory = { context: Context ->
          SelectionsView(context).apply {
            // Replaces the adapter created in init, so later setters act on the caller's adapter
            // instead.
            setAdapter(adapter)
            setListLayout(verticalSpace)
            // The items, spacing and adapter are applied only when the factory builds the view.
            setList(items)
          }
        },
        modifier = modifier,
      )
    }
  }
}
