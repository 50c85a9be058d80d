/*
 * Keeps a MutableLiveData<AddressForm> in step with an address entry form built from a
 * data-binding layout. setInitialValue fills the fields and only then attaches the text watchers
 * and checkbox listener, so each later edit posts a copy of the current form with one field
 * changed. The host fragment supplies the LiveData through setLiveData and a lifecycle owner
 * through setLifeCycleOwner. It also sets click listeners for the picker fields and calls
 * registerForActivityResult so the three launchers exist before use. clear empties every field and
 * resets the LiveData to a default AddressForm.
 */
package com.lannotix.sso.account.addresses

import addressbook.mappers.AddressFormResultCallback
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.lannotix.sso.R
import com.lannotix.sso.databinding.LayoutFormAddressBinding

class AddressFormView @JvmOverloads constructor
    (context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    // Set only by registerForActivityResult; reading any of these three launchers before that
    // throws UninitializedPropertyAccessException.
    lateinit var dialCodeRequestLauncher: ActivityResultLauncher<Intent>
    lateinit var countryNameRequestLauncher: ActivityResultLauncher<Intent>
    lateinit var statesRequestLauncher: ActivityResultLauncher<Intent>
    // Inflated with attachToParent true, so the layout's views become children of this
    // ConstraintLayout during construction.
    private val binding: LayoutFormAddressBinding =
        LayoutFormAddressBinding.inflate(LayoutInflater.from(context), this, true)
    // Replaced wholesale by setLiveData; the watchers and clear read this property at call time,
    // so after a swap they update the new LiveData.
    var formLiveData = MutableLiveData<AddressForm>()

    // Each text edit stores the new value and clears the form's error.
    private val labelTextWatcher = object : TextWatcher {
        // copy keeps every other field; if the LiveData holds no value yet, copy is skipped and
        // null is posted. postValue delivers on the main thread later, so observers see the change
        // after this returns.
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(label = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val nameTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(contactName = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val mobileTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(mobileNumber = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val addressLineTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(addressLine = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val cityTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(city = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    private val postCodeTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            formLiveData.postValue(formLiveData.value?.copy(postCode = s.toString(), apiError = null))
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    // Unlike the text watchers, a checkbox change leaves apiError as it is.
    private val preferredCheckChangeListener = CompoundButton
        .OnCheckedChangeListener { _, isChecked ->
            formLiveData.postValue(formLiveData.value?.copy(isPreferred = isChecked))
        }

    // executePendingBindings applies the new binding immediately rather than on the next frame, so
    // the fields reflect this LiveData before the method returns.
    fun setLiveData(liveData: MutableLiveData<AddressForm>) {
        formLiveData = liveData
        binding.form = liveData
        binding.executePendingBindings()
    }

    // Once setInitialValue has attached the watchers, each setText("") also posts a partial copy;
    // the fresh AddressForm is posted last, so observers end with it. Dial code, country and state
    // have no watchers and are reset only by that final post.
    fun clear() {
        binding.label.setText("")
        binding.contactName.setText("")
        binding.dialCode.setText("")
        binding.mobileNumber.setText("")
        binding.country.setText("")
        binding.addressLine.setText("")
        binding.postCode.setText("")
        binding.city.setText("")
        binding.state.setText("")
        binding.preferredCheckBox.isChecked = false
        formLiveData.postValue(AddressForm())
    }

    // Must run while the fragment is no further than its created state, as AndroidX throws on
    // later registration. Each launcher gets its own AddressFormResultCallback built with this
    // view and a distinct integer, so the three pickers report to separate callbacks.
    fun registerForActivityResult(fragment: Fragment) {
        dialCodeRequestLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AddressFormResultCallback(this, 0)
        )
        countryNameRequestLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AddressFormResultCallback(this, 1)
        )
        statesRequestLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AddressFormResultCallback(this, 2)
        )
    }

    fun setActionButtonClickedListener(listener: View.OnClickListener) {
        binding.actionHint.setOnClickListener(listener)
    }

    fun setCountryClickedListener(listener: View.OnClickListener) {
        binding.country.setOnClickListenerOnEditText(listener)
    }

    fun setDialCodeClickedListener(listener: View.OnClickListener) {
        binding.dialCode.setOnClickListenerOnEditText(listener)
    }

    // A null field shows as empty text; inEditMode true gives the edit_address title and a delete
    // action, false gives add_new_address and clear.
    fun setInitialValue(addressForm: AddressForm) {
        if (addressForm.inEditMode) {
            binding.title.setText(R.string.edit_address)
            binding.actionHint.setText(R.string.delete)
        } else {
            binding.title.setText(R.string.add_new_address)
            binding.actionHint.setText(R.string.clear)
        }
        binding.label.setText(addressForm.label ?: "")
        binding.contactName.setText(addressForm.contactName ?: "")
        binding.dialCode.setText(addressForm.dialCode ?: "")
        binding.mobileNumber.setText(addressForm.mobileNumber ?: "")
        binding.country.setText(addressForm.countryName ?: "")
        binding.addressLine.setText(addressForm.addressLine ?: "")
        binding.postCode.setText(addressForm.postCode ?: "")
        binding.city.setText(addressForm.city ?: "")
        binding.state.setText(addressForm.state ?: "")
        binding.preferredCheckBox.isChecked = addressForm.isPreferred

        // Listeners are attached only after the values above are set, so filling the form posts
        // nothing.
        binding.label.addTextChangedListener(labelTextWatcher)
        binding.contactName.addTextChangedListener(nameTextWatcher)
        binding.mobileNumber.addTextChangedListener(mobileTextWatcher)
        binding.addressLine.addTextChangedListener(addressLineTextWatcher)
        binding.postCode.addTextChangedListener(postCodeTextWatcher)
        binding.city.addTextChangedListener(cityTextWatcher)
        // An address that is already preferred gets a disabled checkbox, so it cannot be unmarked
        // here.
        binding.preferredCheckBox.isEnabled = !addressForm.isPreferred
        binding.preferredCheckBox.setOnCheckedChangeListener(preferredCheckChangeListener)
    }

    // Data binding observes LiveData in the layout only once a lifecycle owner is set; without it
    // the fields do not follow formLiveData.
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
    }

    fun setStateClickedListener(listener: View.OnClickListener) {
        binding.state.setOnClickListenerOnEditText(listener)
    }

    companion object {
        /**
         * Static, Java-callable entry point that forwards to the instance setLiveData.
         */
        @JvmStatic
        fun setLiveData(addressFormView: AddressFormView, addressFormLiveData: MutableLiveData<AddressForm>) {
            addressFormView.setLiveData(addressFormLiveData)
        }
    }

}
