package com.lannotix.postbooking.checkin.di

import androidx.lifecycle.ViewModel

/** The check-in add-on cart's data source, as checkinModule provides it. */
interface AncillaryRepository

class AncillaryRepositoryImpl : AncillaryRepository

/** View models of the add-on review cart, one-click check-in and the native seat map pages. */
class ReviewCartViewmodel(val repository: AncillaryRepository) : ViewModel()

class OneClickCheckInViewModel(val repository: AncillaryRepository) : ViewModel()

class SeatmapNativeViewModel(val repository: AncillaryRepository) : ViewModel()
