/*
 * A filter page that lists FilterSection rows in a vertical RecyclerView through
 * FilterViewAdapter. Row selections arrive through a FilterListListener built in setData and are
 * stored in selectedItem under a section-type key. On every change, updateFilterData merges them
 * into the original FilterData, and the result is reported to the FilterPageListener. The close,
 * apply and reset buttons forward to the same listener, with apply sending the merged data. The
 * callbacks read listener only when they fire, so it can be set before or after setData.
 */
package com.lannotix.phoenix.pages

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.PhoenixViewHelper
import com.lannotix.phoenix.R
import com.lannotix.phoenix.adapters.FilterListListener
import com.lannotix.phoenix.adapters.FilterPageListener
import com.lannotix.phoenix.adapters.FilterViewAdapter
import com.lannotix.phoenix.databinding.PhoenixViewFilterPageBinding
import com.lannotix.phoenix.extensions.refreshView
import com.lannotix.phoenix.models.ChipData

class FilterPageView : ConstraintLayout {
    val binding =
        PhoenixViewFilterPageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Keyed by FilterViewAdapter.BY_DATE or BY_PRODUCT. Entries survive later setData calls unless
     * isReset is true, and a null value leaves its section unchanged when merged.
     */
    val selectedItem = mutableMapOf<String, FilterSection?>()
    @JvmField var listener: FilterPageListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        tag = "FilterPageView"
        var typedArray: TypedArray? = null
        try {
            // Obtain a typed array of attributes
            typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.phoenix_FilterPageView,
                0,
                0
            )
            // Extract attributes
            typedArray.getString(R.styleable.phoenix_FilterPageView_text)

            PhoenixViewHelper.initView(this)
        } catch (e: Exception) {
            Phoenix.exceptionListener?.invoke(e)
        } finally {
            typedArray?.recycle()
            refreshView(this)
        }
    }

    /**
     * Each call builds a new adapter and new callbacks that capture this data. Selections kept
     * without isReset are merged into any new section whose type matches their key.
     */
    fun setData(data: FilterData?, isReset: Boolean = false) {
        if (isReset) selectedItem.clear()

        val filterListener = object : FilterListListener {
            override fun onFilterDateSelected(selected: FilterSection?) {
                // updateFilterData looks selections up by section.type, so only a section whose
                // type equals BY_DATE receives this one.
                selectedItem[FilterViewAdapter.BY_DATE] = selected
                listener?.onFilterChanged(
                    selectedItems = updateFilterData(data, selectedItem = selectedItem)
                )
            }

            override fun onFilterProductSelected(selected: FilterSection?) {
                selectedItem[FilterViewAdapter.BY_PRODUCT] = selected
                listener?.onFilterChanged(
                    selectedItems = updateFilterData(data, selectedItem = selectedItem)
                )
            }
        }

        binding.closeButton.setOnClickListener {
            listener?.onCloseButtonClicked()
        }

        binding.applyButton.setOnClickListener {
            listener?.onApplyButtonClicked(updateFilterData(data, selectedItem))
        }

        binding.resetButton.setOnClickListener {
            listener?.onResetButtonClicked()
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = FilterViewAdapter()
            (adapter as FilterViewAdapter).setListener(filterListener)
            (adapter as FilterViewAdapter).setList(data?.sections)
        }
    }

    fun setListener(listener: FilterPageListener) {
        this.listener = listener
    }

    /**
     * Example: sections [A with type BY_DATE, B with type "x"] and selectedItem {BY_DATE to S}
     * give a copy where A takes S's productsData and dateData but keeps its own id, title and
     * type, while B is returned as is.
     */
    fun updateFilterData(
        filterData: FilterData?,
        selectedItem: Map<String, FilterSection?>
    ): FilterData? {
        // No data or no sections yields null rather than an empty FilterData.
        if (filterData?.sections == null) return null

        val updatedSections = filterData.sections.map { section ->
            selectedItem[section.type]?.let { selectedSection ->
                section.copy(
                    productsData = selectedSection.productsData,
                    dateData = selectedSection.dateData
                )
            } ?: section
        }
        return filterData.copy(sections = updatedSections)
    }

    data class FilterData(val sections: List<FilterSection>?)
    data class RadioData(
        val id: Int,
        val title: String?,
        val isSelected: Boolean,
        val chipStringId: String?
    )

    data class FilterSection(
        val id: String? = null,
        val title: String? = null,
        val type: String? = null,
        val productsData: List<ChipData>? = null,
        val dateData: List<RadioData>? = null
    )

}
