/*
 * Vertical list of permission entries backed by PermissionViewAdapter. The constructor attaches
 * the adapter first, then reads vertical_space in dp and builds a linear layout whose items get
 * that bottom spacing. Failures go to the global exception listener, while the attribute array is
 * still recycled and the view refreshed. Callers replace the contents through setList.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.adapters.PermissionData
import com.lannotix.phoenix.adapters.PermissionViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class PermissionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    init {
        tag = "PermissionsView"
        // Set before the try block, so setList can still cast and use the adapter even if reading
        // the attributes fails.
        adapter = PermissionViewAdapter()

        var styledAttrs: TypedArray? = null
        try {
            styledAttrs = context.theme.obtainStyledAttributes(
                attrs, com.lannotix.phoenix.R.styleable.phoenix_PermissionsView, 0, 0
            )
            val verticalSpace =
                styledAttrs.getFloat(com.lannotix.phoenix.R.styleable.phoenix_PermissionsView_vertical_space, 0f)

            setListLayout(verticalSpace)
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            styledAttrs?.recycle()
            refreshView()
        }
    }

    /**
     * Resets the selected position to -1 before handing over the new items. Both casts throw
     * ClassCastException if the adapter was replaced with another type.
     */
    fun setList(items: List<PermissionData>) {
        (adapter as PermissionViewAdapter).setSelectedItemPosition(-1)
        (adapter as PermissionViewAdapter).setList(items)
    }

    fun setListLayout(verticalSpace: Float? = null) {
        // A null space stays null and is passed on as the bottom spacing; otherwise the dp value
        // is converted to pixels and truncated to Int.
        val verticalSpacePx = verticalSpace?.let { convertDpToPixel(it).toInt() }

        layoutManager = LinearLayoutManager(
            this.context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Each call adds another decoration rather than replacing an earlier one.
        addItemDecoration(
            SpacesItemDecoration(
                bottomSpacing = verticalSpacePx
            )
        )
    }
}
