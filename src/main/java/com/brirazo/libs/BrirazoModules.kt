/*
 * Registers the SDK's view models in one Koin module; each viewModelOf entry builds its class from
 * the constructor, and Koin fills the constructor parameters from its own graph.
 */
package com.brirazo.libs

import com.brirazo.libs.ui.viewmodel.BrirazoViewModel
import com.brirazo.libs.ui.viewmodel.DashBoardViewModel
import com.brirazo.libs.ui.viewmodel.LoginViewModel
import com.brirazo.libs.ui.viewmodel.PassCodeViewModel
import com.brirazo.libs.ui.viewmodel.RecoveryCodeViewModel
import com.brirazo.libs.ui.viewmodel.ReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Koin can supply these view models only after this module is loaded into the running Koin
 * context.
 */
val brirazoModule = module() {

    // ViewModel
    // The view models that the fragments ask Koin for (by viewModel()).
    viewModelOf(::DashBoardViewModel)
    viewModelOf(::BriraZoOTPViewModel)
    viewModelOf(::PassCodeViewModel)
    viewModelOf(::ReviewViewModel)
    viewModelOf(::LoginViewModel)
    viewModelOf(::RecoveryCodeViewModel)
    viewModelOf(::BrirazoViewModel)


}
