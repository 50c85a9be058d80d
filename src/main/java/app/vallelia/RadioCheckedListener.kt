/*
 * Reacts to radio button changes in three forms, picked by mode, either by writing the choice into
 * LiveData or by switching visible fields. The gender forms post a copy of the current LiveData
 * value with only the gender-related fields changed. The booking search instead toggles its
 * message and email layouts and clears inputs.
 */
package app.vallelia

import android.view.View
import android.widget.RadioGroup
import com.lannotix.faces.ui.steps.views.SolleBexFormView
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLiaFormView
import com.lannotix.ui.mmb.BookingSearchFragment
import com.lannotix.faces.R as FacesR
import com.lannotix.mobile.R as MobileR

/**
 * The mode fixes the type target must have: 0 needs a ValleLiaFormView, 1 a
 * BookingSearchFragment, and any other a SolleBexFormView. A mismatch throws ClassCastException.
 */
class RadioCheckedListener(val target: Any, val mode: Int): RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkId: Int) {
        when(mode){
            0->{
                val valleLiaFormView = target as ValleLiaFormView
                // Any id other than radio_button_male, including an unknown one, sets female and
                // MS.
                if (checkId == R.id.radio_button_male) {
                    // If liveData has no value yet, copy is skipped and null is posted.
                    valleLiaFormView.liveData.postValue(valleLiaFormView.liveData.value?.copy(
                        gender = "male",
                        title = "MR"))
                    return
                }
                valleLiaFormView.liveData.postValue(valleLiaFormView.liveData.value?.copy(
                    gender = "female",
                    title = "MS"))
            }
            1->{
                val bookingFragment = target as BookingSearchFragment
                // Choosing flights hides the email field and clears all three inputs.
                // Choosing hotels keeps the email input. Any other id changes nothing.
                if (checkId == MobileR.id.radio_flight) {
                    // The tap is tracked before the layouts change, labelled flights or hotels.
                    bookingFragment.analyticsWrapper.trackMmbButtonTap("flights")
                    bookingFragment.binding?.flightMessageLayout?.visibility = View.VISIBLE
                    bookingFragment.binding?.hotelMessageLayout?.visibility = View.GONE
                    bookingFragment.binding?.emailLayout?.visibility = View.GONE

                    // Every binding access is null-safe, so these steps do nothing once the view
                    // binding is gone.
                    bookingFragment.binding?.bookingNumberInput?.text?.clear()
                    bookingFragment.binding?.famNameInput?.text?.clear()
                    bookingFragment.binding?.emailInput?.text?.clear()
                } else if (checkId == MobileR.id.radio_hotel) {
                    bookingFragment.analyticsWrapper.trackMmbButtonTap("hotels")
                    bookingFragment.binding?.hotelMessageLayout?.visibility = View.VISIBLE
                    bookingFragment.binding?.emailLayout?.visibility = View.VISIBLE
                    bookingFragment.binding?.flightMessageLayout?.visibility = View.GONE

                    bookingFragment.binding?.bookingNumberInput?.text?.clear()
                    bookingFragment.binding?.famNameInput?.text?.clear()
                }
            }
            else ->{
                // When solleBexFormStatusLiveData is null, nothing is posted.
                val solleBexViewStatusLiveData = (target as SolleBexFormView).solleBexFormStatusLiveData
                // This form stores gender as M or F, unlike mode 0, which stores male or female.
                // Any id other than radio_button_male gives F, and a null current value posts
                // null.
                solleBexViewStatusLiveData?.postValue(solleBexViewStatusLiveData.value?.copy(gender = if (checkId == FacesR.id.radio_button_male) "M" else "F"))
            }
        }

    }

}
