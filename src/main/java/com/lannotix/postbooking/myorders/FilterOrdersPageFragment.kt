/*
 * Shows a filter screen for the order type given in the navigation arguments. It builds product
 * and date sections from a filters-settings flow and stores them in the activity-scoped view
 * model, keyed by order type. The first emission for a type builds and stores that type's
 * FilterData and pushes it to the page. Each emission also builds a separate default FilterData
 * that selects only the default product and date, which reset restores. The page listener reports
 * selection changes to analytics and writes applied filters to the view model before popping back,
 * so reopening the screen shows the last applied state.
 */
package com.lannotix.postbooking.myorders

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.Filters
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.adapters.FilterPageListener
import com.lannotix.phoenix.adapters.FilterViewAdapter
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.pages.FilterPageView.FilterData
import com.lannotix.phoenix.pages.FilterPageView.FilterSection
import com.lannotix.phoenix.pages.FilterPageView.RadioData
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.R
import com.lannotix.postbooking.databinding.FragmentFilterOrdersPageBinding
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.util.PostBookingHelper
import io.quateza.kmp.core.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterOrdersPageFragment : BaseFragment<FragmentFilterOrdersPageBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_filter_orders_page

    /**
     * Scoped to the activity, so filterData keyed by order type survives after this fragment is
     * popped and is shared with the orders screens.
     */
    private val viewModel: OrdersViewModel by activityViewModels()
    private val args by navArgs<FilterOrdersPageFragmentArgs>()

    /**
     * Null until the settings flow emits, and stays null for UPCOMING or when that type has no
     * filter settings; reset then passes null to the page.
     */
    private var defaultFilter: FilterData? = null

    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            visibleScreenName = "order-filter",
            productName = "My-Orders",
            gsheetName = "my-orders"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press pops without calling setFilters, so unapplied selections are discarded.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding?.lifecycleOwner = viewLifecycleOwner

        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.getFiltersSettingsFlow().await()?.collect { filters ->

                defaultFilter = args.orderType?.let { type -> defaultFilterFor(type, filters, requireContext()) }

                // Builds, stores and shows data only the first time a type has none stored; later
                // emissions only refresh defaultFilter and leave the user's stored selections
                // alone.
                if (viewModel.filterData[args.orderType] == null) {
                    args.orderType?.apply {
                        initializeFilters(this, filters, requireContext())
                        defaultFilter = defaultFilterFor(this, filters, requireContext())

                        // setData runs on the main dispatcher because the page is a view.
                        withContext(DispatchersProvider.main) {
                            binding?.filterPage?.setData(viewModel.filterData[this@apply])
                        }
                    }
                }
            }
        }

        binding?.filterPage?.listener = object : FilterPageListener {
            override fun onCloseButtonClicked() {
                findNavController().popBackStack()
            }

            override fun onFilterChanged(filterData: FilterData?) {
                // Only tracks analytics; the stored filters change only on apply.
                args.orderType?.let { orderType ->
                    val products = filterData?.sections
                        ?.filter { it.type == "products" }
                        ?.flatMap { it.productsData.orEmpty() }
                        ?.filter { it.isSelected }
                        ?.joinToString("|") { "${it.id}-${it.isSelected}" }
                    // Selected chips with ids A and B plus selected radio 2 give "A-true|B-true"
                    // and "2-true", so filters is "A-true|B-true|2-true"; with nothing selected it
                    // is "|", and with null filterData each part becomes the text null, giving
                    // "null|null".
                    val dates = filterData?.sections
                        ?.filter { it.type == "date" }
                        ?.flatMap { it.dateData.orEmpty() }
                        ?.filter { it.isSelected }
                        ?.joinToString("|") { "${it.id}-${it.isSelected}" }
                    val filters = "$products|$dates"
                    // Shadows the outer orderType with a label; any type other than ACTIVE,
                    // including UPCOMING, is reported as past filters.
                    val orderType = if (orderType == OrderType.ACTIVE) "active filters" else "past filters"
                    MyOrdersAnalyticsManager.trackOrdersFilterListTapped(filters, orderType)
                }
            }

            override fun onApplyButtonClicked(filterData: FilterData?) {
                if (args.orderType != null) {
                    // Stores the data before notifying the view model of the apply. The screen
                    // pops even when there is no order type and nothing is saved.
                    viewModel.setFilters(args.orderType!!, filterData)
                    viewModel.onFilterApplied(args.orderType!!, filterData)
                }
                findNavController().popBackStack()
            }

            override fun onResetButtonClicked() {
                // Reset does nothing until data exists for this type; it shows the default
                // selection but does not store it until apply.
                if (viewModel.filterData[args.orderType] != null)
                    binding?.filterPage?.setData(defaultFilter, true)
            }

        }

        // Runs synchronously when the view is created, so a reopened screen shows the stored
        // selections before the flow emits.
        if (viewModel.filterData[args.orderType] != null) {
            binding?.filterPage?.setData(viewModel.filterData[args.orderType])
        }

    }

    /**
     * Converts the type's settings into FilterData with the selections taken from the settings,
     * and stores it. Does nothing if data is already stored or the type has no settings.
     */
    private fun initializeFilters(orderType: OrderType, filters: Filters, context: Context) {
        if (viewModel.filterData[orderType] == null) {

            val orderTypeFilters = when (orderType) {
                OrderType.ACTIVE -> filters.activeFilters
                // UPCOMING has no filter settings, so no data is stored for it.
                OrderType.UPCOMING -> null
                OrderType.PAST -> filters.pastFilters
            }

            orderTypeFilters?.run {

                val productsData = ArrayList<ChipData>()
                val dateRadioData = ArrayList<RadioData>()

                // Entries with a null or empty lob produce no chip; the lob string becomes the
                // chip id.
                lobFilters?.forEach { lobFilter ->
                    lobFilter.lob
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { lob ->
                            productsData.add(
                                ChipData(
                                    id = lob,
                                    text = PostBookingHelper.getLobFilterText(lobFilter.lob, context),
                                    isSelected = lobFilter.isSelected
                                )
                            )
                        }
                }

                // The radio id is the entry's position in dateFilters, not in dateRadioData, so
                // skipped entries leave gaps: entries [x, empty, z] give ids 0 and 2.
                dateFilters?.forEachIndexed { index, dateFilter ->
                    dateFilter.dateId
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { filterDateId ->
                            dateRadioData.add(
                                RadioData(
                                    id = index,
                                    title = PostBookingHelper.getDateFilterText(dateFilter.dateId, context),
                                    isSelected = dateFilter.isSelected,
                                    chipStringId = filterDateId
                                )
                            )
                        }
                }

                // Section ids "1" and "2" are fixed, and the order of the list passed to
                // FilterData sets the page order: products, then dates.
                val productsSection = FilterSection(
                    id = "1",
                    title = getRemoteString(R.string.postbooking_filter_page_text_product_selection_title),
                    type = FilterViewAdapter.BY_PRODUCT,
                    productsData = productsData
                )
                val dateSection = FilterSection(
                    id = "2",
                    title = getRemoteString(R.string.postbooking_filter_page_text_date_selection_title),
                    type = FilterViewAdapter.BY_DATE,
                    dateData = dateRadioData
                )

                val filterData = FilterData(listOf(productsSection, dateSection))

                viewModel.setFilters(orderType, filterData)
            }
        }
    }

    /**
     * Builds the same sections as initializeFilters, but a chip or radio is selected only when its
     * lob or dateId equals the type's default Filter. The result is returned rather than stored.
     */
    private fun defaultFilterFor(orderType: OrderType, filters: Filters, context: Context): FilterData? {
        val defaultFilter = when (orderType) {
            OrderType.ACTIVE -> Filter.defaultActive()
            OrderType.PAST -> Filter.defaultPast()
            OrderType.UPCOMING -> null
        }
        val orderTypeFilters = when (orderType) {
            OrderType.ACTIVE -> filters.activeFilters
            OrderType.PAST -> filters.pastFilters
            OrderType.UPCOMING -> null
        }
        orderTypeFilters?.run {

            val productsData = ArrayList<ChipData>()
            val dateRadioData = ArrayList<RadioData>()

            // If the default has no lob, no chip is selected, because only non-null lob values
            // reach the comparison.
            lobFilters?.forEach { lobFilter ->
                lobFilter.lob
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { lob ->
                        productsData.add(
                            ChipData(
                                id = lob,
                                text = PostBookingHelper.getLobFilterText(lobFilter.lob, context),
                                isSelected = lobFilter.lob == defaultFilter?.lob
                            )
                        )
                    }
            }

            // Uses the same index-based ids as initializeFilters, so a reset keeps ids matching
            // the stored data.
            dateFilters?.forEachIndexed { index, dateFilter ->
                dateFilter.dateId
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { filterDateId ->
                        dateRadioData.add(
                            RadioData(
                                id = index,
                                title = PostBookingHelper.getDateFilterText(dateFilter.dateId, context),
                                isSelected = dateFilter.dateId == defaultFilter?.dateId,
                                chipStringId = filterDateId
                            )
                        )
                    }
            }

            val productsSection = FilterSection(
                id = "1",
                title = getRemoteString(R.string.postbooking_filter_page_text_product_selection_title),
                type = FilterViewAdapter.BY_PRODUCT,
                productsData = productsData
            )
            val dateSection = FilterSection(
                id = "2",
                title = getRemoteString(R.string.postbooking_filter_page_text_date_selection_title),
                type = FilterViewAdapter.BY_DATE,
                dateData = dateRadioData
            )

            val filterData = FilterData(listOf(productsSection, dateSection))

            return filterData
        }
        // Reached for UPCOMING or when the settings hold no filters for the type.
        return null
    }
}
