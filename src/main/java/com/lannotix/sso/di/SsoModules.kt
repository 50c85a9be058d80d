/*
 * Koin modules that wire up the SSO layer. The Retrofit service interfaces are built once from a
 * Retrofit instance resolved with get(), repositories receive their services through get(), and
 * the view model is constructed directly.
 */
package com.lannotix.sso.di

import com.lannotix.sso.emailCheckAPI.data.repository.EmailCheckRepository
import com.lannotix.sso.location.GeoLocationViewModel
import com.lannotix.sso.location.LocationApiServices
import com.lannotix.sso.location.LocationRepository
import com.lannotix.sso.userLocation.UserLocationApiService
import com.lannotix.sso.userLocation.UserLocationRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val ssoNetworkModule = module {
    single { get<Retrofit>().create(LocationApiServices::class.java) }
    single { get<Retrofit>().create(UserLocationApiService::class.java) }
}

val ssoRepositoryModule = module {
    // A factory builds a new repository on every injection, while the single services above are
    // created once and shared.
    factory {
        EmailCheckRepository(
            emailCheckService = get(),
        )
    }
    factory {
        LocationRepository(
            locationApiService = get(),
        )
    }
    factory {
        UserLocationRepository(
            userLocationApiService = get(),
        )
    }
}

val ssoViewModelModule = module {
    factory { GeoLocationViewModel() }
}
