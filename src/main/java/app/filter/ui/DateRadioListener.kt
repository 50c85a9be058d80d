/*
 * Reacts to a radio button change in a date filter by marking the checked option selected and
 * passing the rebuilt section to the adapter's listener.
 */
package app.filter.ui

import android.widget.RadioGroup
import com.lannotix.phoenix.adapters.FilterViewAdapter
import com.lannotix.phoenix.pages.FilterPageView

class DateRadioListener(
    val sourceSection: FilterPageView.FilterSection,
    val viewAdapter: FilterViewAdapter,
    val section: FilterPageView.FilterSection
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        val orig = sourceSection.dateData
        // Only the entry whose id equals the checked id is selected; a null list maps to an empty
        // one.
        val mapped = orig.orEmpty().map { radioData -> radioData.copy(
            isSelected = (radioData.id == i)
        ) }
        val filterPageListener = viewAdapter.listener
        if (filterPageListener != null) {
            filterPageListener.onFilterDateSelected(viewAdapter.updateDateFilterSection(section, mapped))
        }
    }
}
