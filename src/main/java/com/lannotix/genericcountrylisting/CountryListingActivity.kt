/*
 * Hosts CountryListingFragment in a single container and passes it the listing type, the
 * preselected country code and an optional list of allowed codes. These values come from intent
 * extras, which newIntent copies from a caller-built bundle. Pressing back hides the soft keyboard
 * before the normal back handling closes the screen.
 */
package com.lannotix.genericcountrylisting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotix.core.utils.CoreUtils
import com.lannotix.genericcountrylisting.databinding.ActivityCountryListingBinding

class CountryListingActivity : AppCompatActivity() {
    override fun onBackPressed() {
        CoreUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    companion object {
        /**
         * Every extra in intentBundle is copied into the intent. onCreate reads the keys
         * "extra_listing_type", "extra_country_code" and "extra_list_country_codes".
         */
        fun newIntent(context: Context?, intentBundle: Bundle): Intent {
           return Intent(context,CountryListingActivity::class.java).putExtras(intentBundle)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCountryListingBinding = ActivityCountryListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(intent) {
            // The extra must be a CountryListingHelper.TYPE. If it is absent, the non-null cast
            // throws and the screen fails to open. The two string extras may be null.
            val type=getSerializableExtra("extra_listing_type") as CountryListingHelper.TYPE
            val selectedCountryDialingCode=getStringExtra("extra_country_code")
            val countryDialingCodesListFilter=getStringArrayListExtra("extra_list_country_codes")
            // The fragment is built from the intent extras only on first creation; on recreation
            // the fragment manager restores the existing one.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, CountryListingFragment.newInstance(type = type,countryCode = selectedCountryDialingCode, supportedCountryCodes =countryDialingCodesListFilter))
                .commit()
        }

    }
}
