/*
 * Shows a titled grid of subscription items, inflating its layout into itself and applying left
 * and right item spacing from XML attributes. setSubscriptionData fills the title and builds a new
 * SubscriptionViewAdapter and GridLayoutManager on every call. For that reason
 * setSubscriptionItemListener must come after it to reach the adapter in use.
 */
package com.lannotix.phoenix.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.SubscriptionViewAdapter
import com.lannotix.phoenix.adapters.SubscriptionViewListener
import com.lannotix.phoenix.databinding.PhoenixViewSubscriptionsBinding
import com.lannotix.phoenix.extensions.convertDpToPixel
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.utils.SpacesItemDecoration

class SubscriptionsView : ConstraintLayout {
    /**
     * Initialized before the constructor body runs, so the body can already reach rvSubscriptions;
     * the inflated layout is attached to this view.
     */
    val binding =
        PhoenixViewSubscriptionsBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        tag = "SubscriptionsView"
        var typedArray: TypedArray? = null
        try {
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_SubscriptionsView, 0, 0
            )
            // getDimension returns pixels as a float, defaulting to 4 dp converted to pixels, and
            // the value is truncated to an Int when passed on.
            val itemSpacingLeft = typedArray.getDimension(
                R.styleable.phoenix_SubscriptionsView_subscriptionLeftSpacing,
                convertDpToPixel(4f)
            )
            val itemSpacingRight = typedArray.getDimension(
                R.styleable.phoenix_SubscriptionsView_subscriptionRightSpacing,
                convertDpToPixel(4f)
            )
            setItemSpacing(itemSpacingLeft.toInt(), itemSpacingRight.toInt())
            PhoenixViewHelper.initView(this)
        } catch (ex: Exception) {
            Phoenix.exceptionListener?.invoke(ex)
        } finally {
            typedArray?.recycle()
            refreshView(this)
        }

    }

    /**
     * Each call adds another decoration without removing earlier ones, so repeated calls stack the
     * spacing.
     */
    fun setItemSpacing(leftSpacing: Int, rightSpacing: Int) {
        binding.rvSubscriptions.addItemDecoration(SpacesItemDecoration(leftSpacing, rightSpacing))
    }

    data class Model(
        val header: String? = null,
        val subscriptionsData: List<SubscriptionView.Model>? = null,
        val spanCount: Int? = null
    )

    fun setSubscriptionData(subscriptionHeaderData: Model?) {
        /**
         * A null model or header shows an empty title.
         */
        binding.title.text = subscriptionHeaderData?.header ?: ""
        val subscriptionViewAdapter = SubscriptionViewAdapter()
        // The adapter expects an ArrayList; a missing model or list fails here.
        subscriptionViewAdapter.setList(ArrayList<SubscriptionView.Model>(subscriptionHeaderData!!.subscriptionsData!!))
        binding.rvSubscriptions.apply {
            adapter = subscriptionViewAdapter

            // A null spanCount gives two columns, so six items fill three rows.
            layoutManager =
                GridLayoutManager(context, subscriptionHeaderData.spanCount ?: 2)

        }
    }

    /**
     * Throws if called before setSubscriptionData, because no adapter is set yet and the cast
     * fails.
     */
    fun setSubscriptionItemListener(subscriptionViewListener: SubscriptionViewListener){
        (binding.rvSubscriptions.adapter as SubscriptionViewAdapter).setListener(subscriptionViewListener)
    }
}
