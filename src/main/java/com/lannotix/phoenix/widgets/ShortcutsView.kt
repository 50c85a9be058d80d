/*
 * Shows shortcut items in a two-column grid driven by a ShortcutViewAdapter. Construction installs
 * the layout manager and adapter, then reads spacing attributes and adds a SpacesItemDecoration;
 * setList and setListener later forward data and click handling to that adapter.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.ShortCutViewListener
import com.lannotix.phoenix.adapters.ShortcutViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class ShortcutsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        tag = "ShortcutsView"
        layoutManager = GridLayoutManager(context, 2)
        adapter = ShortcutViewAdapter()
        var styledAttrs: TypedArray? = null
        try {
            styledAttrs =
                context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_ShortcutsView, 0, 0)
            // Falls back to 4dp converted to pixels when the attribute is absent, and the right
            // side uses the same default.
            val shortcutLeftSpacing =
                styledAttrs.getDimension(
                    R.styleable.phoenix_ShortcutsView_shortcutLeftSpacing,
                    convertDpToPixel(this, 4f).toFloat()
                )
            val shortcutRightSpacing =
                styledAttrs.getDimension(
                    R.styleable.phoenix_ShortcutsView_shortcutRightSpacing,
                    convertDpToPixel(this, 4f).toFloat()
                )

            setItemSpacing(
                shortcutLeftSpacing.toInt(),
                shortcutRightSpacing.toInt()
            )
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Failures go to the global listener if one is set; the remaining setup steps in the
            // try are skipped, but the finally block still runs.
            Phoenix.exceptionListener?.let { it(e) }
        } finally {
            styledAttrs?.recycle()
            refreshView(this)
        }
    }

    /**
     * Each call adds another decoration alongside any already present rather than replacing them.
     */
    fun setItemSpacing(leftSpacing: Int, rightSpacing: Int) {
        addItemDecoration(SpacesItemDecoration(leftSpacing, rightSpacing))
    }

    /**
     * Assumes the adapter is still the ShortcutViewAdapter installed in init; with a different
     * adapter this cast throws.
     */
    fun setList(list: ArrayList<ShortcutData>) {
        (adapter as ShortcutViewAdapter).setList(list)
    }

    fun setListener(listener: ShortCutViewListener) {
        (adapter as ShortcutViewAdapter).setListener(listener)
    }
}
