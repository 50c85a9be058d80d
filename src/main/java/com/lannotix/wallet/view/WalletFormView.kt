/*
 * Hosts the wallet registration fields and keeps a MutableLiveData of WalletRegistrationForm in
 * step with them. The owner passes in the live data through setLiveData or the onBoardingFormData
 * binding adapter. It registers the country picker with registerForActivityResult, then calls
 * setInitialValue, which fills the fields and attaches the text watchers. Each watcher and the
 * picker result post a copy of the current form value with one or two fields replaced, and
 * onNextClick rebuilds the whole form from the views.
 */
package com.lannotix.wallet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.wallet.databinding.WalletLayoutWalletFormBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    /**
     * Inflating with attachToRoot true adds the layout as this view's children at construction.
     */
    private val binding =
        WalletLayoutWalletFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts with no value, so until setLiveData supplies one, every copy in the watchers yields
     * null and null is posted.
     */
    private var liveData: MutableLiveData<WalletRegistrationForm> = MutableLiveData()

    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Set only by registerForActivityResult; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryListingHelperLauncher: ActivityResultLauncher<Intent>
    /**
     * Holds the form built by the last onNextClick; null before the first call.
     */
    var walletRegistrationForm: WalletRegistrationForm? = null

    fun registerForActivityResult(fragment: Fragment) {
        // AndroidX requires this registration before the fragment reaches STARTED. On RESULT_OK
        // the picked calling code goes into both countryName and the country field text, and iso
        // goes into countryCode. Any other result, or a missing extra, changes nothing.
        countryListingHelperLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<Country?>(INTENT_COUNTRY_DATA)?.apply {
                        this@WalletFormView.liveData.postValue(this@WalletFormView.liveData.value?.copy(
                            countryName = callingCode,
                            countryCode = iso
                        ))
                        binding.countryField.setText(callingCode)
                    }
                }
            }
    }

    fun setCountryClickedListener(listener: View.OnClickListener) {
        binding.countryField.setOnClickListenerOnEditText(listener)
    }

    /**
     * Text is set before the watchers are added, so filling the fields does not post back to the
     * live data. Each call adds another set of watchers to the same fields.
     */
    fun setInitialValue(walletRegistrationForm: WalletRegistrationForm) {
        binding.apply {
            nickNameField.setText(walletRegistrationForm.nickName.orEmpty())
            fullNameField.setText(walletRegistrationForm.fullName.orEmpty())
            emailField.setText(walletRegistrationForm.email.orEmpty())
            countryField.setText(walletRegistrationForm.countryName.orEmpty())
            identificationField.setText(walletRegistrationForm.identificationNumber.orEmpty())
            // Passes the patterns ddMMyyyy then dd/MM/yyyy; dobTextWatcher and onNextClick pass
            // the same two patterns in reverse order.
            dateOfBirthField.setText(getDateFormatter(walletRegistrationForm.dateOfBirth,
                "ddMMyyyy",
                "dd/MM/yyyy"))
            binding.emailField.isEnabled = false
        }

        // Auto linked to live data field.
        binding.apply {
            nickNameField.addTextChangedListener(nickNameTextWatcher)
            fullNameField.addTextChangedListener(nameTextWatcher)
            identificationField.addTextChangedListener(identificationNumberTextWatcher)
            dateOfBirthField.addTextChangedListener(dobTextWatcher)
        }

    }

    /**
     * The watchers read the liveData property when they fire, so after setLiveData they write to
     * the new instance; postValue delivers to observers only after main-thread dispatch.
     */
    private val nickNameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {
            liveData.postValue(liveData.value?.copy(nickName = value.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val nameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {
            liveData.postValue(liveData.value?.copy(fullName = value.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val identificationNumberTextWatcher = object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {
            liveData.postValue(liveData.value?.copy(identificationNumber = value.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val dobTextWatcher = object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {
            liveData.postValue(liveData.value?.copy(dateOfBirth =
                getDateFormatter(value.toString(), "dd/MM/yyyy", "ddMMyyyy")))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * The country code comes from the live data because no field holds it. Every other value is
     * read straight from the views, so email and country, which have no watcher, are included as
     * shown.
     */
    fun onNextClick() {
        walletRegistrationForm =
            WalletRegistrationForm(binding.nickNameField.text,
                binding.fullNameField.text,
                liveData.value?.countryCode,
                binding.emailField.text,
                binding.countryField.text,
                binding.identificationField.text,
                getDateFormatter(binding.dateOfBirthField.text.toString(), "dd/MM/yyyy", "ddMMyyyy"))
        liveData.postValue(walletRegistrationForm)
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * executePendingBindings pushes the new form into the bound views at once rather than on the
     * next frame.
     */
    fun setLiveData(liveData: MutableLiveData<WalletRegistrationForm>) {
        this.liveData = liveData
        binding.form = liveData
        binding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("onBoardingFormData")
        fun setLiveData(
            walletFormView: WalletFormView,
            walletFormLiveData: MutableLiveData<WalletRegistrationForm>
        ) {
            // Lets layout XML hand the live data to the view through the onBoardingFormData
            // attribute.
            walletFormView.setLiveData(walletFormLiveData)
        }
    }


}
