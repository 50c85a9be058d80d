package com.lannotix.home.di

import com.lannotix.home.viewmodel.HomeWidgetsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * BriraZoBalanceViewModel's single constructor dependency is resolved by Koin through get().
 */
val homeModule = module {
    // Home view model
    viewModel { HomeWidgetsViewModel() }

    // BriraZo View model
    viewModel { BriraZoBalanceViewModel(get()) }
}
