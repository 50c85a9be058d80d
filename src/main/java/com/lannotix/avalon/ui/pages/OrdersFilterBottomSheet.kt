/*
 * Shows a modal bottom sheet for filtering orders by line of business and by date, for the active
 * or past fulfillment time. The sheet keeps a local working copy of FilterSettings seeded from
 * model.getFilter(time). Chip and radio taps replace that copy with new values returned by
 * AvalonHelper, and only the apply button writes it back through model.updateFilter. The caller
 * owns showSheet: the close icon, a dismiss request and apply each set it to false.
 * createLOBFilter builds the chip models from the working copy and captures that same state, so
 * its click handlers edit it directly.
 */
package com.lannotix.avalon.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.LobFilterStrings
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.LocalAvalonNavigation
import com.lannotix.avalon.ui.LocalAvalonStrings
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ChipGroupView
import com.lannotix.phoenix.ui.components.ChipView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.RadioButtonView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import app.ui.lambdas.Helpers

/**
 * The caller must hold showSheet and set it to true to open the sheet. A null time still renders,
 * with an empty title, and null is passed unchanged to every model and helper call that takes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OrdersFilterBottomSheet(
    model: AvalonViewModel = viewModel { AvalonViewModel() },
    time: Order.FulfillmentTime? = null,
    showSheet: MutableState<Boolean>,
) {
    val strings = LocalAvalonStrings.current.filterPage
    val navigation = LocalAvalonNavigation.current

    // Nothing after this line is composed while the sheet is hidden, so the remembered working
    // copy below leaves composition. Reopening therefore seeds it again from the model, and edits
    // that were never applied are dropped.
    if (showSheet.value.not()) return

    // After the return, so the screen view is reported once each time the sheet is shown, not
    // while it is hidden and not on every recomposition.
    LaunchedEffect(Unit) {
        // The screen name is a fixed key, so every showing of the sheet reports the same screen.
        navigation.onScreenViewed("order-filter")
    }

    // Working copy of the filter, only applied to the model on "apply"
    val filterSettings = remember { mutableStateOf(model.getFilter(time)) }

    // skipPartiallyExpanded opens the sheet fully expanded, with no half-open stop, and dragHandle
    // = null shows no grab handle. The reset action in the header only swaps the working copy for
    // model.getDefaultFilterSettings(time); the model itself is untouched until apply.
    BottomSheetView(
        modifier = Modifier.testTag("orders_filter_bottom_sheet"),
        sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        ),
        dragHandle = null,
        content = {
            HeaderView(
                title = when (time) {
                    // Only the two known fulfillment times get a title; null falls to the else
                    // branch and gets an empty string.
                    Order.FulfillmentTime.active -> strings.activeFilterPageTitle
                    Order.FulfillmentTime.past -> strings.pastFilterPageTitle
                    else -> ""
                },
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(
                        modifier = Modifier.testTag("orders_filter_close_icon"),
                        icon = Helpers.closeIcon(),
                    ),
                    onClick = { showSheet.value = false },
                ),
                actions = listOf(
                    HeaderView.Action(
                        textModel = TextView.Model.Default(
                            strings.filterResetCTA,
                        ).copy(
                            modifier = Modifier
                                .testTag("orders_filter_reset_button")
                                .clickable(
                                    onClick = {
                                        filterSettings.value = model.getDefaultFilterSettings(time)
                                    },
                                ),
                        ),
                    ),
                ),
            )

            Column(
                modifier =
                    Modifier
                        .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
            ) {
                // The scrolling column takes the leftover height through weight(1f), which keeps
                // the apply button pinned below it while both filter sections scroll.
                TextView(
                    modifier = Modifier.testTag("orders_filter_lob_filter_title"),
                    text = strings.lobFilterTitle,
                    style =
                        textStyle(
                            DesignTokens.sys.typescale.heading_3
                                .size(16),
                        ),
                )

                Spacer(modifier = Modifier.height(12.dp))

                // The items are rebuilt from filterSettings on each recomposition. For example,
                // tapping a chip replaces filterSettings.value, recomposition calls
                // createLOBFilter again, and the chips come back with the new selection. Wrap
                // orientation lets the chips flow onto further lines when they do not fit one row.
                ChipGroupView(
                    modifier = Modifier.testTag("orders_filter_lob_chip_view"),
                    items =
                        createLOBFilter(
                            filterSettings = filterSettings,
                            lobFilterStrings = strings.lobFilterStrings,
                            fulfillmentTime = time,
                        ),
                    orientation = Orientation.Wrap(),
                )

                Spacer(modifier = Modifier.height(32.dp))

                TextView(
                    modifier = Modifier.testTag("orders_filter_date_filter_title"),
                    text = strings.dateFilterTitle,
                    style =
                        textStyle(
                            DesignTokens.sys.typescale.heading_3
                                .size(16),
                        ),
                )

                Spacer(modifier = Modifier.height(12.dp))

                // Date options are stacked with 8 dp between rows and sit under the same scroll as
                // the chips.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // One radio row is shown per date filter, in list order, and nothing is shown
                    // if the settings or their dateFilters are null. A filter whose text lookup
                    // returns null is skipped. Every row shares the same test tags, and the
                    // selected semantic mirrors filter.isSelected so tests can find the chosen
                    // option. A tap passes the current working copy, the tapped filter and time to
                    // selectDateFilter and stores the result.
                    filterSettings.value?.dateFilters?.forEach { filter ->
                        AvalonHelper.getDateFilterText(
                            dateId = filter.dateId,
                            dateFilterStrings = strings.dateFilterStrings,
                            fulfillmentTime = time,
                        )?.let { dateText ->
                            ListView(
                                modifier = Modifier.testTag("orders_filter_date_list_view"),
                                primaryText = dateText,
                                endElementAlignment = Alignment.CenterVertically,
                                endElement = {
                                    RadioButtonView(
                                        modifier =
                                            Modifier
                                                .testTag("orders_filter_date_list_item_radio_button")
                                                .semantics { selected = filter.isSelected },
                                        selected = filter.isSelected,
                                        onClick = {
                                            filterSettings.value =
                                                AvalonHelper.selectDateFilter(filterSettings.value, filter, time)
                                        },
                                    )
                                },
                            )
                        }
                    }
                }
            }

            ButtonView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("orders_filter_apply_button")
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                text = strings.apply,
                onClick = {
                    model.updateFilter(time, filterSettings.value)
                    showSheet.value = false
                },
            )
        },
        onDismissRequest = { showSheet.value = false },
    )
}

/**
 * Builds one chip per line-of-business filter that has a non-null lob and a title from
 * getFilterTextFromLob; any other filter is dropped. The chip whose lob is "all" calls
 * selectAllLobFilters, and every other chip calls toggleLobFilter with its own lob. Both handlers
 * ignore their two arguments and overwrite filterSettings.value. Each chip gets a fresh
 * mutableStateOf(filter.isSelected), so its displayed state only changes when the list is rebuilt
 * from new settings.
 */
fun createLOBFilter(
    filterSettings: MutableState<FilterSettings?>,
    lobFilterStrings: LobFilterStrings,
    fulfillmentTime: Order.FulfillmentTime?,
): List<ChipView.Model> {
    // Chips are added in the same order as lobFilters, so that order decides the order on screen.
    val models = mutableListOf<ChipView.Model>()

    // This runs during composition, so reading filterSettings.value here subscribes the caller to
    // it, and any change to the working copy rebuilds the chips. A null settings value or null
    // lobFilters yields an empty list.
    filterSettings.value?.lobFilters?.forEach { filter ->
        filter.lob?.let { lob ->
            AvalonHelper
                .getFilterTextFromLob(
                    lob = lob,
                    lobFilterStrings = lobFilterStrings,
                )?.let { title ->
                    models.add(
                        ChipView.Model(
                            text = title,
                            selected = mutableStateOf(filter.isSelected),
                            modifier =
                                Modifier
                                    .testTag("chip_$lob")
                                    .semantics { selected = filter.isSelected },
                            icon = Helpers.noIcon(),
                            onClick =
                                if (lob == "all") {
                                    { _, _ ->
                                        filterSettings.value =
                                            AvalonHelper.selectAllLobFilters(filterSettings.value, fulfillmentTime)
                                    }
                                } else {
                                    { _, _ ->
                                        filterSettings.value =
                                            AvalonHelper.toggleLobFilter(filterSettings.value, lob, fulfillmentTime)
                                    }
                                },
                        ),
                    )
                }
        }
    }

    // The list may be empty, in which case the chip group shows no chips.
    return models
}
