/*
 * Hosts a dial code and mobile number form and keeps a MutableLiveData of OtpFormModel in step
 * with it. The owner supplies the live data through setLiveData or the onBoardingFormData binding
 * adapter and registers the country picker. It then calls setInitialValue, which fills both fields
 * and attaches the mobile number watcher. The picker result and the watcher each post a copy of
 * the current value with the changed fields replaced.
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
import com.lannotix.wallet.data.OtpFormModel
import com.lannotix.wallet.databinding.WalletLayoutFormOtpRegistrationBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletOtpFormView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), KoinComponent {

    private val binding =
        WalletLayoutFormOtpRegistrationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Until setLiveData runs, its value is null, so every copy posted from this view is null.
     */
    private var liveData: MutableLiveData<OtpFormModel> = MutableLiveData()

    val analyticsWrapper: AnalyticsWrapper by inject()

    lateinit var countryListingHelperLauncher: ActivityResultLauncher<Intent>

    /**
     * Must run before the fragment reaches STARTED. On RESULT_OK the calling code is stored as
     * dialingCode and shown in the menu field, and iso becomes countryCode. A cancelled result or
     * a missing extra leaves everything unchanged.
     */
    fun registerForActivityResult(fragment: Fragment) {
        countryListingHelperLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.getParcelableExtra<Country?>(INTENT_COUNTRY_DATA)?.apply {
                        this@WalletOtpFormView.liveData.postValue(this@WalletOtpFormView.liveData.value?.copy(
                            dialingCode = callingCode,
                            countryCode = iso
                        ))
                        binding.menuField.setText(callingCode)
                    }
                }
            }
    }

    fun setDialCodeClickedListener(listener: View.OnClickListener) {
        binding.menuField.setOnClickListenerOnEditText(listener)
    }

    /**
     * Text is set before the watcher is attached, so filling the fields does not post. The dial
     * code field gets no watcher; only the picker result updates it. Repeated calls stack further
     * watchers on the mobile field.
     */
    fun setInitialValue(otpFormModel: OtpFormModel) {
        binding.apply {
            menuField.setText(otpFormModel.dialingCode.orEmpty())
            textField.setText(otpFormModel.mobileNumber.orEmpty())
        }

        // Auto linked to live data field.
        binding.apply {
            textField.addTextChangedListener(mobileTextWatcher)
        }

    }

    /**
     * Posts through postValue, so observers see the new number only after main-thread dispatch.
     */
    private val mobileTextWatcher = object : TextWatcher {
        override fun afterTextChanged(value: Editable?) {
            liveData.postValue(liveData.value?.copy(mobileNumber = value.toString()))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Binds the form and flushes pending bindings so the views reflect it immediately.
     */
    fun setLiveData(liveData: MutableLiveData<OtpFormModel>) {
        this.liveData = liveData
        binding.form = liveData
        binding.executePendingBindings()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("onBoardingFormData")
        fun setLiveData(
            walletOtpFormView: WalletOtpFormView,
            onBoardingFormLiveData: MutableLiveData<OtpFormModel>
        ) {
            walletOtpFormView.setLiveData(onBoardingFormLiveData)
        }
    }


}
