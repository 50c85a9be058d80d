package com.lannotix.di

import android.app.Application
import com.lannotix.core.utils.SsoBridge
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * With override enabled, these definitions replace any earlier ones registered for the same types
 * instead of failing at startup.
 */
val applicationModule = module(override = true) {
    viewModel { MobileTileViewModelImpl(get()) } bind MobileTileViewModel::class
    single { ClipboardHelperImpl(get()) } bind ClipboardHelper::class
    single { ConnectivityHelperImpl(get()) } bind ConnectivityHelper::class
    single { ApplicationSsoBridge(this) } bind SsoBridge::class
    // Resolved once, so the first value returned by getMobileTileSafe is kept for the whole app,
    // even though the repository itself is a factory.
    single { get<MobileTileRepository>().getMobileTileSafe() }
    single { OpenWebpageImpl(get()) } bind OpenWebpage::class
    single { MobileMessageNotifierImpl() } bind MobileMessageNotifier::class
    viewModel { AirBalanceFlowViewModelImpl(get()) } bind AirBalanceFlowViewModel::class
    viewModel { AirBalanceCreditFlowViewModelImpl(get()) } bind AirBalanceCreditFlowViewModel::class
}
val secondaryModule = module() {
    single { (getFlightStatusPageNavigator().getFlightStatusRepository) } bind FlightStatusCacheRepositoryProvider::class
    single { FlightStatusHelperImpl(get(), get(), get()) } bind FlightStatusHelper::class
    single { AddMobileFlightStatusUseCaseImpl(get(), get(), get()) } bind AddMobileFlightStatusUseCase::class
    single { FetchMobileFlightStatusUseCaseImpl(get(), get()) } bind FetchMobileFlightStatusUseCase::class
    // bookingRef and activity must be supplied as parameters when the view model is requested.
    // Both may be null here.
    viewModel { (bookingRef: String?, activity: Application?) -> SubFlightDetailViewModelImpl(get(), get(), bookingRef, activity, get() ) } bind SubFlightDetailViewModel::class
    viewModel { (bookingRef: String?, activity: Application?) -> SubFlightStatusViewModelImpl(get(), get(), get(), bookingRef, activity, get(), get(), get(), get(), get(), get()) } bind SubFlightStatusViewModel::class
    // This is a second FlightStatusHelperImpl, separate from the FlightStatusHelper singleton, so
    // the two bindings never share state.
    single { (FlightStatusHelperImpl(get(), get(), get())) } bind GetFlightStateAbbreviationFromRemoteUseCase::class
    // Unlike the sub-screen view models, both parameters are non-null here.
    viewModel { (bookingRef: String, activity: Application) -> FlightStatusViewModelImpl(get(), get(), get(), bookingRef, activity, get(), get(), get(), get(), get(), get(), get()) } bind FlightStatusViewModel::class
    // Throws if the CacheLibrary is null or is not a LocalDB.
    single { (get<CacheLibrary?>()) as LocalDB } bind LocalDB::class
    factory { MobileTileRepositoryImpl(get(), get()) } bind MobileTileRepository::class
}

val tertiaryModule = module() {
    factory { PreLoginTileEventRepositoryImpl(get(), get()) } bind PreLoginTileEventRepository::class
    // Has no bind, so it can only be resolved by its concrete type.
    factory { EvergreenTileEventRepositoryImpl(get(), get(), get(), get()) }
    single { TileActionProcessorImpl(get(), get(), get()) } bind TileOnclickProcessor::class
    single { (ActionHandlerProcessorImpl(get())) } bind ActionHandlerProcessor::class
    single { (BusinessLauncherProcessorImpl(get())) } bind BusinessLauncherProcessor::class
    factory { MobileMessageRepositoryImpl(get(), get()) } bind MobileMessageRepository::class
    single { TileProcessorImpl(get(), get(), get(), get()) } bind ITileProcessor::class
    factory { UserCountryMismatchRepositoryImpl(get(), get(), get(), get())} bind UserCountryMismatchRepository::class
}

val quaternaryModule = module() {
    // A new booking ref is generated on each request. A null result throws NullPointerException.
    factory { generateBookingRef(get())!! } bind BookingRef::class

    single { (getAirAsiaSsoClient().getLoginStateUseCase) }
    single { (getAirAsiaSsoClient().storeUserSsoSessionUseCase(get(), get())) } bind StoreUserSsoSessionUseCase::class
}

val quinaryModule = module() {
    viewModel { MobileMessageViewModelImpl(get()) } bind MobileMessageViewModel::class


    // Each injection gets a new Cart.
    factory { Cart(get()) } bind PersistableCart::class
    single { (AddActivityToCartUseCaseImpl(get(), get(), get())) } bind AddActivityToCartUseCase::class
    single { (GetActivityBookingPageUseCaseImpl(get())) } bind GetActivityBookingPageUseCase::class
    single { AddHotelRoomToCartUseCaseImpl(get(), get(), get(), get(), get(), get()) } bind AddHotelRoomToCart::class

}

val senaryModule = module() {
    single { (ActivityBookingImpl(get(), get(), get())) } bind ActivityBooking::class
    single { IsActivityAddedToCartUseCaseImpl(get(), get()) } bind IsActivityAddedToCartUseCase::class
    single { (GetActivityCartInitStateUseCaseImpl(get(), get())) } bind GetActivityCartInitStateUseCase::class
    single { (GetActivityCartReadyStateUseCaseImpl(get())) } bind GetActivityCartReadyStateUseCase::class
    single { (GetActivityCartLoadingStateUseCaseImpl(get())) } bind GetActivityCartLoadingStateUseCase::class
    single { (GetActivityCartEmptyStateUseCaseImpl(get())) } bind GetActivityCartEmptyStateUseCase::class
    single { (GetFormValidityUseCaseImpl(get())) } bind GetFormValidityUseCase::class
    factory { (GetPaymentBundleRepositoryImpl(get(), get(), get(), get())) } bind GetPaymentBundleRepository::class
    single { (ActivitySuccessPageRepositoryImpl(get())) } bind ActivitySuccessPageRepository::class
}
