/*
 * A ConstraintLayout that inflates the wallet user-info binding and keeps a MutableLiveData of
 * WalletUserInfoForm in step with the email and mobile number fields. setLiveData swaps in the
 * caller's LiveData, and setInitialValue fills every field before attaching the text watchers.
 * Each watcher posts a copy of the current value with one field replaced, so a value must already
 * be set for edits to reach the form. setLifeCycleOwner lets the bound layout observe those posts,
 * and registerForActivityResult must run before countryListingHelperLauncher is read.
 */
package com.lannotix.wallet.view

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
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.wallet.databinding.WalletLayoutWalletUserInfoFormBinding
import org.koin.java.KoinJavaComponent

class WalletUserInfoFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: WalletLayoutWalletUserInfoFormBinding =
        WalletLayoutWalletUserInfoFormBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts with no value; setLiveData replaces it, and the watchers write to whichever instance
     * is current.
     */
    private var liveData = MutableLiveData<WalletUserInfoForm>()
    /**
     * Reading this before registerForActivityResult has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countryListingHelperLauncher: ActivityResultLauncher<Intent>

    private val countriesRepository: CountriesRepository by
        KoinJavaComponent.inject<CountriesRepository>(CountriesRepository::class.java)

    fun registerForActivityResult(fragment: Fragment) {
        // The Activity Result API requires registration before the fragment reaches STARTED. The
        // callback here discards the result.
        countryListingHelperLauncher =
            fragment.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { _ -> }
    }

    fun setDialCodeClickedListener(listener: View.OnClickListener) =
        binding.dialCodeField.setOnClickListenerOnEditText(listener)

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // postValue delivers the update later on the main thread. If liveData holds no value,
            // copy is skipped and null is posted.
            liveData.postValue(liveData.value?.copy(email = s.toString()))
        }
    }
    private val mobileNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            liveData.postValue(liveData.value?.copy(mobileNumber = s.toString()))
        }
    }

    fun setInitialValue(walletUserInfoForm: WalletUserInfoForm) {
        binding.nickNameField.setText(walletUserInfoForm.nickName ?: "")
        binding.fullNameField.setText(walletUserInfoForm.fullName ?: "")
        binding.emailField.setText(walletUserInfoForm.email ?: "")
        // A null code, or a code the repository cannot resolve, leaves the country field empty.
        val countryName = walletUserInfoForm.countryName?.let {
            countriesRepository.getCountryByCode(context, it)
        }?.name ?: ""
        binding.countryField.setText(countryName)
        binding.mobileNumberField.setText(walletUserInfoForm.mobileNumber ?: "")
        binding.dialCodeField.setText(walletUserInfoForm.dialCode ?: "")
        binding.identificationField.setText(walletUserInfoForm.identificationNumber ?: "")
        binding.dateOfBirthField.setText(
            getDateFormatter(
                walletUserInfoForm.dateOfBirth,
                "dd-MM-yyyy", "dd/MM/yyyy"
            )
        )
        // The watchers are added after the fields are pre-filled, so those setText calls post
        // nothing.
        binding.emailField.addTextChangedListener(emailTextWatcher)
        binding.mobileNumberField.addTextChangedListener(mobileNumberTextWatcher)
    }

    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        // With a lifecycle owner set, the binding observes the form LiveData and re-renders
        // whenever the watchers post.
        binding.lifecycleOwner = lifecycleOwner
    }

    fun verifyMobileNumberListener(listener: View.OnClickListener) {
        binding.titleMessageView.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun setLiveData(
            walletFormView: WalletUserInfoFormView,
            walletFormLiveData: MutableLiveData<WalletUserInfoForm>
        ) {
            walletFormView.setLiveData(walletFormLiveData)
        }
    }

    fun setLiveData(liveData: MutableLiveData<WalletUserInfoForm>) {
        // The field is replaced so the watchers post into the caller's LiveData.
        // executePendingBindings applies the new binding right away.
        this.liveData = liveData
        binding.form = liveData
        binding.executePendingBindings()
    }
}
