/*
 * Receives results from the country listing screen and writes the chosen entry into the form
 * view's live data. The type given to the constructor decides which field changes. Each branch
 * ignores results other than RESULT_OK and reads the same CountryListingModel extra. Updates post
 * a copy of the current form value, so when the form holds no value, null is posted.
 */
package addressbook.mappers

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.sso.account.addresses.AddressFormView

class AddressFormResultCallback(
    val formView: AddressFormView,
    val type: Int
) : ActivityResultCallback<ActivityResult> {
    companion object {
        const val Call_button = 0
        const val Add_btn = 1
        const val Country_input_view = 2
    }
    override fun onActivityResult(result: ActivityResult) {
        val liveData = formView.formLiveData
        when (type) {
            // Dial code branch: it also marks the form as changed, and a missing extra sets the
            // dial code to null.
            Call_button -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<CountryListingModel?>(
                        "key_country_listing"
                    ).run {
                        liveData.postValue(liveData.value?.copy(dialCode = this?.dialingCode, hasChanges = true))
                    }
                }
            }

            Add_btn -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<CountryListingModel?>(
                        "key_country_listing"
                    ).run {
                        // A new country also clears the selected state.
                        if (liveData.value?.countryCode != this?.countryCode)
                            // Posts only when the code differs, so picking the same country again
                            // keeps the chosen state.
                            liveData.postValue(liveData.value?.copy(countryCode = this?.countryCode, countryName = this?.countryName, state = null))
                    }
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<CountryListingModel?>(
                        "key_country_listing"
                    ).run {
                        // State names are cut to at most 32 characters, so a 40-character name
                        // keeps its first 32; a missing extra sets the state to null.
                        this?.stateName?.take(32).run {
                            liveData.postValue(liveData.value?.copy(state = this))
                        }
                    }
                }
            }
        }
    }
}
