package com.lannotix.sso.di

import com.lannotix.sso.emailCheckAPI.data.repository.EmailCheckRepository
import com.lannotix.sso.location.LocationApiServices
import com.lannotix.sso.location.LocationRepository
import org.koin.dsl.module
import retrofit2.Retrofit

val ssoNetworkModule = module {
    // One service instance is created from the Retrofit binding and shared by every injection.
    single { get<Retrofit>().create(LocationApiServices::class.java) }
}

val ssoRepositoryModule = module {
    // A factory builds a new repository on each injection; the services it wraps come from the
    // container.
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
}

val ssoViewModelModule = module {
}
