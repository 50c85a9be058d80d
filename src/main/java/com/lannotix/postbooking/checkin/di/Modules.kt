/*
 * Registers the check-in Koin bindings: a new AncillaryRepositoryImpl for each request, three view
 * models whose dependency Koin resolves through get(), and one view model built with the
 * application.
 */
package com.lannotix.postbooking.checkin.di

import com.lannotix.postbooking.checkin.CheckInBottomSheetViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val checkinModule = module {
    factory<AncillaryRepository> { AncillaryRepositoryImpl() }
    viewModel { ReviewCartViewmodel(get()) }
    viewModel { OneClickCheckInViewModel(get()) }
    viewModel { SeatmapNativeViewModel(get()) }
    viewModel { CheckInBottomSheetViewModel(androidApplication()) }
}
