/*
 * Lists chat wallpapers in a two-column grid backed by a ChatWallpaperViewAdapter that it creates
 * for itself. Setup reads a spacing value from styled attributes, defaulting to 2, and turns it
 * into an item decoration. Errors go to Phoenix.exceptionListener if one is set, and the attribute
 * array is recycled and refreshView called in every case. The public setters forward to the
 * adapter through a cast, so the adapter must stay a ChatWallpaperViewAdapter.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ChatWallpaperViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class ChatWallpapersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    init {
        adapter = ChatWallpaperViewAdapter()
        layoutManager =
            GridLayoutManager(context, 2)

        tag = this::class.java.simpleName

        var ta: TypedArray? = null
        try {
            ta = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_ChatWallpapersView,
                0, 0
            )

            setListLayout(ta.getFloat(R.styleable.phoenix_PermissionsView_vertical_space, 2f))

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            ta?.recycle()
            refreshView()
        }
    }

    /**
     * Passes the id straight to the adapter, including null.
     */
    fun setCurrentWallpaperId(currentId: String?) {
        (adapter as ChatWallpaperViewAdapter).setCurrentWallpaperId(currentId)
    }

    /**
     * The selected position is reset to -1 before the new items are handed over, so no index from
     * the previous list carries over.
     */
    fun setList(items: List<ChatWallpaperView.Model>) {
        (adapter as ChatWallpaperViewAdapter).selectedItemPosition = -1
        (adapter as ChatWallpaperViewAdapter).setList(items)
    }

    fun setListLayout(verticalSpace: Float? = null) {
        // verticalSpace is given in dp and applied in pixels on every side
        val space = verticalSpace?.let { this.convertDpToPixel(it).toInt() }
        // toInt truncates, so 4.7 px becomes 4. Each call adds one more decoration without
        // removing earlier ones, so a view set up in init and again from Compose carries two
        // SpacesItemDecorations.
        addItemDecoration(SpacesItemDecoration(space, space, space, space))
    }

    fun setListener(chatWallpaperOptionsAdapterListener: ChatWallpaperOptionsAdapterListener) {
        (adapter as ChatWallpaperViewAdapter).setListener(chatWallpaperOptionsAdapterListener)
    }

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            adapter: ChatWallpaperViewAdapter,
            list: List<ChatWallpaperView.Model>? = emptyList(),
            spaceInPx: Float? = null,
        ) {
            // The factory is remembered per adapter, list and spacing value, each compared by
            // equals.
            val factory = remember(adapter, list, spaceInPx) {
                { context: Context ->
                    ChatWallpapersView(context).apply {
                        // This replaces the adapter created in init, so later setList, setListener
                        // and setCurrentWallpaperId calls reach the caller's adapter. A null list
                        // makes the !! below throw NullPointerException.
                        this.adapter = adapter
                        setList(list!!)
                        // setListLayout treats spaceInPx as dp. A null value is forwarded as a
                        // null space on every side.
                        setListLayout(spaceInPx)
                    }
                }
            }
            AndroidView(factory = factory, modifier = modifier)
        }
    }
}
