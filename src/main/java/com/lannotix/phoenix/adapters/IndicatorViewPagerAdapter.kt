/*
 * Provides a base adapter for a pager that can loop: subclasses supply the real count, the holders
 * and the binding, and this class maps the positions RecyclerView sees onto real positions.
 */
package com.lannotix.phoenix.adapters

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class IndicatorViewPagerAdapter
    : RecyclerView.Adapter<IndicatorViewPagerAdapter.ViewHolder>() {

    private var infinite  = false

    override fun getItemCount(): Int {
        val count = getCount()
        // In infinite mode one extra page is added at each end, so 3 real pages give 5 items.
        return if (infinite) count + 2 else count
    }

    abstract fun getCount(): Int

    abstract fun onCreateVH(parent: ViewGroup, viewType: Int): ViewHolder

    abstract fun onBindVH(holder: ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        onCreateVH(parent, viewType)

    // With 3 real pages in infinite mode, position 0 binds page 2, positions 1 to 3 bind pages 0
    // to 2, and position 4 binds page 0; otherwise positions pass through unchanged.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (infinite && infinite)
            when {
                position == 0 -> {
                    onBindVH(holder, getItemCount() - 3)
                }

                position > getItemCount() - 2 -> {
                    onBindVH(holder, 0)
                }

                else -> {
                    onBindVH(holder, position - 1)
                }
            }
        else
            onBindVH(holder, position)
    }

    // Does not notify RecyclerView, so items already shown keep the old mapping until the adapter
    // is refreshed.
    fun isInfinite(isInfinite: Boolean) {
        this.infinite = isInfinite
    }

    abstract class ViewHolder(viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root)

}
