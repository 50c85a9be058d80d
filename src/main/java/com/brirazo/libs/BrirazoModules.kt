package com.brirazo.libs

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * viewModelOf and singleOf build each class from its constructor, so every constructor dependency
 * must also be declared in the Koin graph.
 */
val brirazoModule = module() {

    // ViewModel
    viewModelOf(::HomeScreenViewModel)
    viewModelOf(::MobileNumberEntryViewModel)
    viewModelOf(::OtpScreenViewModel)
    viewModelOf(::PhoneVerificationViewModel)
    viewModelOf(::CreatePasscodeViewModel)
    viewModelOf(::AgreementViewModel)
    viewModelOf(::AccountViewModel)
    // Registered as a ViewModel like the others, so each screen scope gets its own instance.
    viewModelOf(::CreateUserAccount)
    viewModelOf(::TopUpViewModel)
    viewModelOf(::TransactionViewModel)


    // Singleton Details
    singleOf(::AgreementRepo)
    // singleOf gives one shared instance, so every view model that injects these repos sees the
    // same state.
    singleOf(::BriraZoUserDetailsRepo)
}
