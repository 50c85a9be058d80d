/*
 * Shows an editable address form, seeded from a ShippingAddress passed in the arguments or from an
 * empty AddressForm when none converts. In onViewCreated it marks the form preferred if requested,
 * binds the shared AddressBookViewModel, posts the form to formLiveData and wires the form's and
 * buttons' click listeners. It then observes addressListLiveData for the view's lifetime and
 * registers the form for activity results.
 */
package com.lannotix.sso.account.addresses

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ResourceObserver
import com.lannotix.core.R
import com.lannotix.core.ui.BaseFragment
import com.lannotix.dialog.generic.viewmodel.GenericDialogViewModel
import com.lannotix.sso.databinding.FragmentAddressDetailsBinding
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.google.android.material.snackbar.Snackbar
import addressbook.mappers.AddressDetailsClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddressDetailsFragment : BaseFragment<FragmentAddressDetailsBinding>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Built once on first read in onViewCreated; an absent argument casts to null, and a null
     * conversion falls back to a blank AddressForm.
     */
    private val addressFormLazy = lazy {
        var form: AddressForm? = AddressForm.fromShippingAddress(arguments?.get(Params.ADDRESS_DETAILS) as ShippingAddress?)
        if (form == null) {
            form = AddressForm()
        }
        form
    }

    /**
     * Missing arguments or a missing key both yield false.
     */
    private val isPreferredLazy = lazy {
        arguments?.getBoolean(Params.IS_PREFERRED) ?: false
    }

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments there
     * see the same state.
     */
    private val addressBookViewModelLazy = sharedViewModel<AddressBookViewModel>()
    val genericDialogViewModelLazy = activityViewModels<GenericDialogViewModel>()

    override var customStyleId: Int? =
        R.style.MaterialTheme

    val viewModel: AddressBookViewModel
        get() = addressBookViewModelLazy.value
    /**
     * Each listener gets this fragment plus a distinct integer; what each integer triggers lives
     * in AddressDetailsClickListener.
     */
    private val dialCodeClickedListener = AddressDetailsClickListener(this, 0)
    private val countryClickedListener = AddressDetailsClickListener(this, 1)
    private val stateClickedListener = AddressDetailsClickListener(this, 2)
    private val actionButtonClickedListener = AddressDetailsClickListener(this, 3)
    private val addressListObserver = ResourceObserver(this, 22)

    /**
     * Does nothing when the binding is null, e.g. after the view is destroyed.
     */
    fun showSnackbar(errorMessage: String) {
        binding?.root?.also { rootLayout ->
            Snackbar
                .make(rootLayout, errorMessage, Snackbar.LENGTH_SHORT)
                .show()
        }
    }

    override val layoutId: Int get() = com.lannotix.sso.R.layout.fragment_address_details

    private val saveClickListener = AddressDetailsClickListener(this, 4)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only ever sets the flag to true, so a form already preferred stays preferred when the
        // argument is false.
        if (isPreferredLazy.value) {
            addressFormLazy.value.isPreferred = true
        }
        binding?.run {
            val closeClickListener = AddressDetailsClickListener(this@AddressDetailsFragment, 5)
            btnClose.setOnClickListener(closeClickListener)
            lifecycleOwner = this@AddressDetailsFragment
            setViewModel(this@AddressDetailsFragment.viewModel)
            // postValue hands the form over asynchronously on the main thread, so observers see it
            // after this method returns.
            this@AddressDetailsFragment.viewModel.formLiveData.postValue(addressFormLazy.value)
            addressForm.apply {
                setInitialValue(addressFormLazy.value)
                setLifeCycleOwner(this@AddressDetailsFragment)
                setDialCodeClickedListener(dialCodeClickedListener)
                setCountryClickedListener(countryClickedListener)
                setStateClickedListener(stateClickedListener)
                setActionButtonClickedListener(actionButtonClickedListener)
            }
            btnSave.setOnClickListener(saveClickListener)
            // Applies binding changes immediately instead of on the next frame.
            executePendingBindings()

            // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
            // recreated view does not stack observers.
            this@AddressDetailsFragment.viewModel.addressListLiveData.observe(
                viewLifecycleOwner,
                addressListObserver
            )
            binding?.addressForm?.registerForActivityResult(this@AddressDetailsFragment)
        }
    }
}
