package com.lannotix.avalon.ui.pages

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.ui.LocalAvalonNavigation
import com.lannotix.avalon.ui.LocalAvalonStrings
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.NotificationView
import com.lannotix.phoenix.ui.components.TabsView
import com.lannotix.phoenix.ui.widgets.HeaderView

@Composable
fun OrdersLandingPage(
    controller: NavHostController = rememberNavController(),
    state: SnackbarHostState = remember { SnackbarHostState() },
    list: List<Order.FulfillmentTime> = listOf(Order.FulfillmentTime.active, Order.FulfillmentTime.past),
    manager: AvalonClientManager = AvalonClientManager.getInstance(),
    model: AvalonViewModel = viewModel(factory = viewModelFactory {
        // The factory runs only when the owner has no AvalonViewModel yet. manager is
        // handed in at that moment and kept for the model's lifetime.
        initializer {
            AvalonViewModel(
                manager
            )
        }
    }),
    locale: String = "en-gb",
    region: String = "MY",
    index: Int = -1,
    content: @androidx.compose.runtime.Composable() (() -> Unit)? = null,
    onAction: ((() -> Unit) -> Unit)? = null
) {
    val strings = LocalAvalonStrings.current.landingPage
    val navigation = LocalAvalonNavigation.current
    val showFilterSheet = remember { mutableStateOf(false) }
    val checkInAction = LocalAvalonStrings.current.checkInAction
    // Keyed on Unit, so this runs once when the page enters composition. Later changes to region
    // or list do not refetch. The screen view is always reported as "order-active", whichever tab
    // is shown.
    LaunchedEffect(Unit) {
        model.setupFilterSettingDetails(region)
        list.forEach { model.fetchOrders(it) }
        navigation.onScreenViewed("order-active")
    }
    // Survives configuration changes and state restoration. 0 selects the first entry of list,
    // which is active with the default list.
    val selectedTab: MutableState<Int> = rememberSaveable { mutableStateOf(0) }
    val filterState = model.filterState.collectAsState()
    Scaffold(modifier = Modifier.Companion.testTag("orders_landing_screen"), topBar = {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            HeaderView(
                modifier = Modifier.testTag("purchases_header_title"),
                title = strings.title,
                actions = listOf(
                    HeaderView.Action(
                        iconModel = IconView.Model(
                            icon = DesignTokens.icon.main.content.filter_list,
                            modifier = Modifier.testTag("purchases_filter_icon")
                        ), onClick = { showFilterSheet.value = true }, badgeModel = if (filterState.value.isFilterModified(
                                list.getOrNull(selectedTab.value)
                            )
                        ) {
                            // A small dot marks the current tab's filter as changed. No badge is
                            // shown when the filter is unchanged or the tab index is out of range.
                            BadgeView.Model(
                                style = BadgeView.Style.SMALL_DOT
                            )
                        } else null
                    )
                )
            )
            TabsView(
                tabs = list.map { tab ->
                    when (tab) {
                        // Any value other than active gets the past label.
                        Order.FulfillmentTime.active -> TabsView.Model(
                            label = strings.tabActive
                        )

                        else -> TabsView.Model(
                            label = strings.tabPast
                        )
                    }
                },
                modifier = Modifier.Companion.testTag("orders_tab_view")
                    .semantics {},
                selectedIndex = selectedTab.value,
                scrollable = true,
                onSelect = { position, _ -> selectedTab.value = position })
        }
    }, snackbarHost = {
        SnackbarHost(
            hostState = state, snackbar = { snackbarData ->
                NotificationView(
                    text = snackbarData.message
                )
            })
    }) { paddingValues ->
        val currentTab = list.getOrNull(selectedTab.value)
        // Hidden until the filter icon sets showFilterSheet to true. It filters the tab selected
        // at that time.
        OrdersFilterBottomSheet(
            model = model,
            time = currentTab,
            showSheet = showFilterSheet
        )
        // Consuming the scaffold insets stops nested content from applying them again.
        Column(
            modifier = Modifier.Companion.padding(paddingValues).consumeWindowInsets(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content is keyed by tab index. During a switch, the old and new tabs fade
            // simultaneously, each composed with its own target.
            AnimatedContent(
                targetState = selectedTab.value,
                modifier = Modifier.Companion.fillMaxSize().padding(16.dp),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
            ) { target ->
                val tab = list[target]
                // The lambda is rebuilt whenever any key changes, including keys it does not read,
                // such as target or selectedTab.
                val onOrderClick = remember(
                    model,
                    list,
                    target,
                    navigation,
                    locale,
                    region,
                    checkInAction,
                    strings,
                    selectedTab
                ) {
                    { order: Order, position: Int ->
                        navigation.onOrderClick(order, position, locale, region)
                    }
                }
                val onCheckIn = remember(
                    model,
                    list,
                    target,
                    navigation,
                    locale,
                    region,
                    checkInAction,
                    strings,
                    selectedTab
                ) {
                    { order: Order ->
                        navigation.onCheckIn(order, checkInAction, locale, region)
                    }
                }
                val onManageBooking = remember(
                    model,
                    list,
                    target,
                    navigation,
                    locale,
                    region,
                    checkInAction,
                    strings,
                    selectedTab
                ) {
                    { order: Order ->
                        navigation.onManageBooking(order, strings, locale, region)
                    }
                }
                // index is forwarded as highlightIndex, with -1 by default.
                OrdersPage(
                    highlightIndex = index,
                    viewModel = model,
                    fulfillmentTime = tab,
                    locale = locale,
                    navController = controller,
                    headerContent = content,
                    onRefresh = onAction,
                    onOrderClick = onOrderClick,
                    onCheckIn = onCheckIn,
                    onManageBooking = onManageBooking
                )
            }
        }
    }
}
