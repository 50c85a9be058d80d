/*
 * Koin module that supplies UniversalSearchViewModel through Koin's viewModel factory.
 */
package com.lannotix.universalsearch.di

import com.lannotix.universalsearch.UniversalSearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val universalSearchModule = module {

    viewModel {
        // It takes the application, as an AndroidViewModel.
        UniversalSearchViewModel(androidApplication())
    }
}
