package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.VouchersViewAdapter
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.Voucher
import com.lannotix.phoenix.utils.SpacesItemDecoration

class VouchersView : RecyclerView {

    /**
     * Ordinals are used as LinearLayoutManager orientation constants (0 horizontal, 1 vertical)
     * and as XML attribute indexes. Reordering breaks both.
     */
    enum class ListOrientation {
        HORIZONTAL, VERTICAL;
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The adapter must be set before anything else, because setList and setListener cast it to
        // VouchersViewAdapter.
        this.adapter = VouchersViewAdapter()
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        tag = "VouchersView"
        var typedArr: TypedArray? = null
        try {
            typedArr = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_vouchers_view,
                0,
                0
            )
            val hSpace = typedArr.getFloat(R.styleable.phoenix_vouchers_view_horizontal_space, 0f)
            val vSpace = typedArr.getFloat(R.styleable.phoenix_vouchers_view_vertical_space, 0f)
            // a missing or negative attribute falls back to a vertical list
            val orientation = typedArr.getInt(R.styleable.phoenix_vouchers_view_orientation, -1).let {
                // An index past VERTICAL throws here. The exception is caught below, so no layout
                // manager is set.
                if (it >= 0) ListOrientation.values()[it] else ListOrientation.VERTICAL
            }
            setVoucherLayout(
                orientation,
                hSpace,
                vSpace
            )
            // Initialize view with Phoenix View Helper
            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            // Reported rather than rethrown, so a bad attribute leaves the list without layout or
            // spacing.
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            // recycle the typed array
            typedArr?.recycle()
            refreshView(this)
        }
    }

    /**
     * set the list of vouchers
     */
    fun setList(items: List<Voucher>) {
        (adapter as VouchersViewAdapter).setList(items)
    }

    /**
     * set the listener for the action on each voucher
     */
    fun setListener(vouchersViewListener: VouchersViewListener) {
        (adapter as VouchersViewAdapter).setListener(vouchersViewListener)
    }

    /**
     * @param orientation Choose to display a vertical or horizontal list
     * @param horizontalSpace horizontal space in dp around the list items
     * @param verticalSpace vertical space in dp around the list items
     */
    fun setVoucherLayout(
        orientation: ListOrientation,
        horizontalSpace: Float? = null,
        verticalSpace: Float? = null
    ) {
        // Dp values are converted to pixels and truncated by toInt(): a conversion result of 22.9
        // gives 22 px. Null stays null.
        val spaceHorizontal = horizontalSpace?.let { convertDpToPixel(this, it).toInt() }
        val spaceVertical = verticalSpace?.let { convertDpToPixel(this, it).toInt() }

        this.layoutManager = LinearLayoutManager(
            context,
            orientation.ordinal,
            false
        )
        // Each call adds another decoration, so repeated calls stack spacing. The same value is
        // used on both sides of each axis.
        this.addItemDecoration(
            SpacesItemDecoration(
                spaceHorizontal,
                spaceHorizontal,
                spaceVertical,
                spaceVertical
            )
        )
    }
}
