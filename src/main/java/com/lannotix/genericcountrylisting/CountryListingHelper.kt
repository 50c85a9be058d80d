package com.lannotix.genericcountrylisting

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.lannotix.core.CoreManager
import com.lannotix.core.api.RemoteConfig
import com.lannotix.core.api.RemoteServiceFactory
import com.lannotix.core.holder.ConstantHolder
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Opens the generic country listing (CountryListingActivity) for a result; the chosen
 * CountryListingModel comes back in the "key_country_listing" extra.
 */
class CountryListingHelper {

    enum class TYPE {
        COUNTRY_DIALING_CODES,
        COUNTRY_NAMES,
        COUNTRY_STATES,
        SUPPORTED_COUNTRY_CODES
    }

    companion object {
        /**
         * Remote config, state API service, repository and view model of the listing, as
         * app.init2.SetupDispatcher registers them (KoinDefinitionFunction 6 to 9).
         */
        @JvmField
        val countryListingModule: Module = module {
            single(named("genericCountryListingRemoteConfig")) {
                RemoteConfig.Builder().enableDebugging(CoreManager.isDebug())
                    .baseUrl(ConstantHolder.getCountryStatesURL()).build()
            }
            single {
                RemoteServiceFactory.getRetrofitService(
                    get(named("genericCountryListingRemoteConfig")),
                    CountryStateListingAPIService::class.java, GenericCountryListingModuleCallback()
                )
            }
            factory { CountriesListingRepository(get()) }
            factory { CountryListingViewModel(get()) }
        }

        /**
         * @param countryCode the country whose states are listed (COUNTRY_STATES), or the selected
         * dialing code
         * @param countryCodes the codes listed for SUPPORTED_COUNTRY_CODES
         */
        @JvmStatic
        fun launcher(
            fragment: Fragment,
            type: TYPE,
            countryCode: String? = null,
            countryCodes: ArrayList<String>? = null,
            activityLauncher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            bundle.putSerializable("extra_listing_type", type)
            bundle.putString("extra_country_code", countryCode)
            bundle.putStringArrayList("extra_list_country_codes", countryCodes)
            activityLauncher.launch(CountryListingActivity.newIntent(fragment.context, bundle))
        }

        @JvmStatic
        fun launcher(
            fragment: Fragment,
            type: TYPE,
            supportedCountryCodes: ArrayList<String>?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) = launcher(fragment, type, null, supportedCountryCodes, resultLauncher)
    }
}
