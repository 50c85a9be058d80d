package com.lannotix.home.di

import com.lannotix.home.adapter.NotificationBannersAdapter
import com.lannotix.home.viewmodel.HomeWidgetsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home widgets' view model. The BriraZo balances that the home screens show come from the
 * wallet's PaymentViewModel (see the README: the module's BriraZoBalanceViewModel exists nowhere).
 */
val homeModule = module {
    // Home view model
    viewModel { HomeWidgetsViewModel() }
    factory { NotificationBannersAdapter() }
}
