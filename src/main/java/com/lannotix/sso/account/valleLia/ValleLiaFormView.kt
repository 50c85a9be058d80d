/*
 * Presents an add-or-edit form as a ConstraintLayout whose inputs feed a
 * MutableLiveData<ValleLiaForm> supplied by the caller. The caller first hands over the LiveData,
 * through setLiveData or the liveData binding attribute, and then calls setInitialValue. That
 * method fills the inputs from a form and only afterwards attaches the text watchers and the
 * gender listener. From then on the LiveData holder owns the form state, and the view only posts
 * replacements. Dates appear on screen as dd/MM/yyyy and are stored as ddMMyyyy, and
 * getDateFormatter converts them in both directions.
 */
package com.lannotix.sso.account.valleLia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.vallelia.RadioCheckedListener
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.sso.R
import com.lannotix.sso.databinding.LayoutFormFriendsBinding
import io.quateza.android.getRemoteString

/**
 * Form view that mirrors its fields into a MutableLiveData<ValleLiaForm>; each field change
 * writes a copy of the current form back.
 */
class ValleLiaFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's views under this
     * ConstraintLayout at construction, so every binding field exists before any setter runs.
     */
    private val binding =
        LayoutFormFriendsBinding.inflate(LayoutInflater.from(context), this,true)

    /**
     * The JvmName on the setter stops the generated property setter from clashing with setLiveData
     * below, since both would otherwise share one JVM signature. Assigning the property directly
     * does not update binding.form, while setLiveData does.
     */
    @set:JvmName("assignLiveData") var liveData = MutableLiveData<ValleLiaForm>()

    /**
     * Use this method rather than the property so that the layout's data-binding expressions and
     * the watchers read the same LiveData instance.
     */
    fun setLiveData(liveData: MutableLiveData<ValleLiaForm>) {
        this.liveData = liveData
        binding.form = liveData
    }

    private val firstNameTextWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // If liveData holds no form, the safe call yields null and null is posted, so edits
            // only take effect once a form has been set. postValue delivers on the main thread
            // later, so observers see the change asynchronously.
            liveData.postValue(
                liveData.value?.copy(firstName = s.toString(), loyaltyId = null, email = null)
            )
        }
        // Only the final text matters, so the other two callbacks do nothing.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val lastNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Changing this name also clears loyaltyId and email in the posted copy.
            liveData.postValue(
                liveData.value?.copy(lastName = s.toString(), loyaltyId = null, email = null)
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val passportNumberTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Only docNo changes here. The other fields are copied unchanged from the current
            // value.
            liveData.postValue(
                liveData.value?.copy(docNo = s.toString())
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val expDateTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The two patterns below describe the conversion, so a typed 05/03/1990 would be
            // stored as 05031990. setInitialValue applies the reverse pair.
            val inputDate = s.toString()
            val inputFormat = "dd/MM/yyyy"
            val outputFormat = "ddMMyyyy"
            liveData.postValue(
                liveData.value?.copy(expirationDate = inputDate.getDateFormatter(inputFormat, outputFormat))
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    private val dobTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The conversion here matches the one in the expiry-date watcher but writes to
            // dateOfBirth.
            val inputDate = s.toString()
            val inputFormat = "dd/MM/yyyy"
            val outputFormat = "ddMMyyyy"
            liveData.postValue(
                liveData.value?.copy(dateOfBirth = inputDate.getDateFormatter(inputFormat, outputFormat))
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    /**
     * Sets gender and title from the checked button (male gives MR, anything else MS).
     */
    private val genderCheckedListener = RadioCheckedListener(this, 0)

    /**
     * This is set only by registerForActivityResult. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryListingHelperLauncher: ActivityResultLauncher<Intent>
    fun onBigMemberSearchClick(listener: OnClickListener){
        binding.sectionTop.setOnClickListener(listener)
    }

    /**
     * The Activity Result API requires this registration before the fragment reaches STARTED, so
     * call it during fragment creation.
     */
    fun registerForActivityResult(fragment: Fragment) {
        countryListingHelperLauncher = fragment.registerForActivityResult(
            StartActivityForResult(),
            CountryListingHelperCallBack(this)
        )
    }

    /**
     * Without a lifecycle owner, the LiveData-backed expressions in the layout would not refresh
     * when the form changes.
     */
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    fun setActionButtonClickedListener(listener: OnClickListener){
        binding.buttonAction.setOnClickListener(listener)
    }

    fun setCountryClickedListener(listener: OnClickListener) {
        binding.countryMenu.setOnClickListenerOnEditText(listener)
    }

    /**
     * Each hint is looked up through getRemoteString from a string resource id.
     */
    fun setHint(){
        binding.passportNumber.setHint(getRemoteString(R.string.hint_given_name))
        binding.firstName.setHint(getRemoteString(R.string.account_profile_info_text_family_name))
        binding.dateOfBirth.setHint(getRemoteString(R.string.account_profile_info_text_date_of_birth))
        binding.lastName.setHint(getRemoteString(R.string.hint_passport_number))
        binding.passportExpiry.setHint(getRemoteString(R.string.hint_expiry_date))
        binding.countryMenu.setHint(getRemoteString(R.string.hint_issuing_country_region))
    }

    /**
     * Call this after setLiveData. The watchers it attaches read and post through the liveData in
     * place at edit time.
     */
    fun setInitialValue(valleLiaForm: ValleLiaForm) {
        // In edit mode the action button is shown with a delete label. In add mode the button is
        // hidden.
        if (valleLiaForm.inEditMode) {
            binding.footerText.setText(R.string.edit_family_amp_friends)
            binding.buttonAction.show()
            binding.buttonAction.setText(R.string.delete)
        } else {
            binding.footerText.setText(R.string.add_family_amp_friends)
            binding.buttonAction.hide()
        }

        binding.passportNumber.setText(valleLiaForm.firstName ?: "")
        binding.firstName.setText(valleLiaForm.lastName ?: "")
        val inputDate = valleLiaForm.dateOfBirth
        // This applies the reverse of the watchers' patterns, so a stored 05031990 would show as
        // 05/03/1990.
        val outputDate = inputDate.getDateFormatter("ddMMyyyy", "dd/MM/yyyy")
        binding.dateOfBirth.setText(outputDate)
        binding.countryMenu.setText(valleLiaForm.issuingCountry ?: "")
        binding.lastName.setText(valleLiaForm.docNo ?: "")

        val expireInputDate = valleLiaForm.expirationDate
        val expireOutPutDate = expireInputDate.getDateFormatter("ddMMyyyy", "dd/MM/yyyy")

        binding.passportExpiry.setText(expireOutPutDate)
        binding.femaleRadio.setChecked(valleLiaForm.gender == "male")
        binding.maleRadio.setChecked(valleLiaForm.gender == "female")

        // The listeners are attached after all the setText calls, so filling the fields does not
        // post edits back into the LiveData.
        binding.passportNumber.addTextChangedListener(firstNameTextWatcher)
        binding.firstName.addTextChangedListener(lastNameTextWatcher)
        binding.lastName.addTextChangedListener(passportNumberTextWatcher)
        binding.dateOfBirth.addTextChangedListener(dobTextWatcher)
        binding.passportExpiry.addTextChangedListener(expDateTextWatcher)
        binding.genderGroup.setOnCheckedChangeListener(genderCheckedListener)
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method, which data binding needs for the app:liveData
         * attribute. It routes through the instance method, so binding.form is set too.
         */
        @JvmStatic
        @BindingAdapter("liveData")
        fun setLiveData(valleLiaFormView: ValleLiaFormView, favFormLiveData: MutableLiveData<ValleLiaForm>) {
            valleLiaFormView.setLiveData(favFormLiveData)
        }
    }
}

/**
 * This callback is registered for the form view's launcher and receives the launched activity's
 * result.
 */
private class CountryListingHelperCallBack(
    private val view: ValleLiaFormView
) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        when(result?.resultCode){
            Activity.RESULT_OK -> {
                view.countryListingHelperLauncher
            }
        }
    }

}
