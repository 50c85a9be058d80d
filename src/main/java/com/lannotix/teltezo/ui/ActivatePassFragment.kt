/*
 * Shows a form that collects a first name, last name and nationality to activate a pass, validates
 * it and passes the values to ActivatePassViewModel.changePassUserName. onViewCreated binds the
 * view model, gives listener objects this fragment plus an index, starts observing three LiveData
 * sources and registers the country-picker launcher. Because the listeners and observers hold the
 * fragment, they can reach its public members such as submitForm, setUpUserDetails and
 * countryListingHelperLauncher. countryCode3cc is shared state: the picker result and
 * setUpUserDetails write it, and submitForm reads it as the nationality to send.
 */
package com.lannotix.teltezo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.teltezo.R
import com.lannotix.teltezo.databinding.FragmentActivatePassBinding
import com.lannotix.teltezo.model.UnlimitedUserDataResponse
import com.lannotix.teltezo.viewmodel.ActivatePassViewModel
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import kotlinx.coroutines.launch
import app.teltezo.listeners.ActivatePassClickListener
import app.teltezo.listeners.ActivatePassFocusListener
import app.teltezo.listeners.ActivatePassResourceObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivatePassFragment : BaseFragment<FragmentActivatePassBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_activate_pass

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * Koin's viewModel() scopes this instance to the fragment, while sharedViewModel() below
     * returns the one held by the host activity, so telteZoViewModel's data is shared with other
     * screens of that activity.
     */
    val activatePassViewModel: ActivatePassViewModel by viewModel()

    val telteZoViewModel: TelteZoViewModel by sharedViewModel()

    val navArgs: ActivatePassFragmentArgs by navArgs()

    override var customStyleId: Int? = R.style.MaterialTheme

    /**
     * Three-letter country code sent as nationality on submit; it stays null until the picker
     * result or setUpUserDetails sets it.
     */
    var countryCode3cc: String? = null

    val analyticsWrapper: AnalyticsWrapper by inject()

    /**
     * Assigned in registerForActivityResult at the end of onViewCreated; reading it before then
     * throws because it is lateinit.
     */
    lateinit var countryListingHelperLauncher: ActivityResultLauncher<Intent>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Panning keeps the focused field visible above the keyboard without resizing the layout;
        // the mode is set on the activity's window, not on the fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding?.apply {
            setViewModel(activatePassViewModel)
            setIsUpdate(navArgs.extraNeedEdit)

            // One listener class serves both name fields; the index (0 here, 1 for the last name)
            // is the only thing that tells them apart.
            firstNameField.setOnFocusChangeListener(
                ActivatePassFocusListener(
                    this@ActivatePassFragment,
                    0
                )
            )

            // Read once from the shared view model's current value rather than observed; any null
            // link in the chain or an empty pass list gives an empty title.
            val passTitle =
                telteZoViewModel.userUnlimitedActivePassesAndWidget.value?.data?.userActivePassWithWidget?.activePass?.firstOrNull()?.passTitle.orEmpty()

            toolbar.title = passTitle

            lastNameField.setOnFocusChangeListener(
                ActivatePassFocusListener(
                    this@ActivatePassFragment,
                    1
                )
            )

            // The nationality field, the submit button and the retry button share
            // ActivatePassClickListener, told apart by the indices 0, 1 and 2.
            nationalityField.setOnClickListenerOnEditText(
                ActivatePassClickListener(
                    this@ActivatePassFragment,
                    0
                )
            )


            submitButton.setOnClickListener(
                ActivatePassClickListener(
                    this@ActivatePassFragment,
                    1
                )
            )


            noConnectionLayout.retryButton.setOnClickListener(
                ActivatePassClickListener(
                    this@ActivatePassFragment,
                    2
                )
            )
        }

        // The observers are property initializers at the bottom of the class, so they already
        // exist when these calls run; viewLifecycleOwner stops delivery once the view is
        // destroyed.
        activatePassViewModel.immutableActivatePassLiveData.observe(
            viewLifecycleOwner,
            immutableActivatePassObserver
        )


        telteZoViewModel.getSuperPlusGsheetLiveData().observe(
            viewLifecycleOwner,
            superPlusGsheetObserver
        )

        telteZoViewModel.userLiveData.observe(
            viewLifecycleOwner,
            userLiveDataObserver
        )

        // Registering here happens before the fragment reaches STARTED, which the Activity Result
        // API requires.
        registerForActivityResult(this)
    }

    fun registerForActivityResult(fragment: Fragment) {
        countryListingHelperLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only RESULT_CANCELED is ignored; any other code, not just RESULT_OK, is read as
                // a picked country.
                when (it.resultCode) {
                    Activity.RESULT_CANCELED -> {
                    }

                    else -> {
                        it?.data?.let { intent ->
                            val countryCodeForDialogBox = intent.getStringExtra("COUNTRY_CODE")
                            val countryNameForDialog = intent.getStringExtra("COUNTRY_NAME")
                            val countryCode = intent.getStringExtra("COUNTRY_CODE3")

                            // The field is updated if either the two-letter code or the name is
                            // present; countryCode3cc then takes COUNTRY_CODE3 even when that
                            // extra is absent, so it can become null.
                            if (!countryCodeForDialogBox.isNullOrEmpty() || !countryNameForDialog.isNullOrEmpty()) {
                                this.countryCode3cc = countryCode
                                binding?.apply {
                                    nationalityField.setText(countryNameForDialog)
                                    // Clearing the error removes the blank error that submitForm
                                    // puts on nationality.
                                    nationalityField.setError(null)
                                }
                            }
                        }
                    }
                }
            }
    }

    // Validates the form fields and submits the pass user name
    fun submitForm() {
        binding?.let { binding ->
            var isFormValid = true

            // Checking if the first name is valid
            if ((activatePassViewModel.firstNameErrorLiveData.value ?: 0) <= 0) {
                if ((activatePassViewModel.firstNameErrorLiveData.value ?: 0) == 0)
                    binding.firstNameField.setError(
                        telteZoViewModel.getSuperPlusGsheetLiveData().value?.data?.stateNameAsInId
                            ?: getString(R.string.error_name_malformed))
                else
                    binding.firstNameField.setError("")

                isFormValid = false
            }

            // Checking if the last name is valid
            if ((activatePassViewModel.lastNameErrorLiveData.value ?: 0) <= 0) {
                if ((activatePassViewModel.lastNameErrorLiveData.value ?: 0) == 0)
                    binding.lastNameField.setError(
                        telteZoViewModel.getSuperPlusGsheetLiveData().value?.data?.stateNameAsInId
                            ?: getString(R.string.error_name_malformed))
                else
                    binding.lastNameField.setError("")

                isFormValid = false
            }

            // Checking if the nationality is valid
            if ((activatePassViewModel.nationalityErrorLiveData.value ?: 0) <= 0) {
                // A single space puts the field in its error state with a blank message.
                binding.nationalityField.setError(" ")

                isFormValid = false
            }

            // If the form is valid, submit the pass user name
            if (isFormValid) {
                val firstName = binding.firstNameField.getText().trim()
                val lastName = binding.lastNameField.getText().trim()
                val nationality = countryCode3cc?.trim().toString()

                activatePassViewModel.changePassUserName(firstName, lastName, nationality)
            }
        }
    }

    // Prefills the form with the user's details; locks the fields for flight redemption users
    fun setUpUserDetails(userData: UnlimitedUserDataResponse?) {
        // The binding is read inside the coroutine, so if it is null when the coroutine runs, the
        // field updates are skipped.
        lifecycleScope.launch {
            // For flight-redemption users, each non-empty value is filled in and its field is
            // disabled and tinted so it cannot be changed; an empty value leaves that field
            // editable.
            if (userData?.hasFlightRedemption == true) {
                if (!userData.firstName.isNullOrEmpty()) {
                    binding?.firstNameField?.apply {
                        setText(userData.firstName)
                        isEnabled = false
                        setBoxBackgroundColor(R.color.color_F8F8F8)
                    }
                }
                if (!userData.lastName.isNullOrEmpty()) {
                    binding?.lastNameField?.apply {
                        setText(userData.lastName)
                        isEnabled = false
                        setBoxBackgroundColor(R.color.color_F8F8F8)
                    }
                }

                if (!userData.countryCode.isNullOrEmpty()) {
                    // Storing the code here is what lets submitForm send it, since the field shows
                    // only the country name.
                    countryCode3cc = userData.countryCode
                    binding?.nationalityField?.apply {
                        // A code with no country name leaves the field empty while countryCode3cc
                        // still holds the code.
                        setText(telteZoViewModel.getCountryName(userData.countryCode) ?: "")
                        isEnabled = false
                        setBoxBackgroundColor(R.color.color_F8F8F8)
                    }
                }

            } else {

                // Without flight redemption the values only prefill the fields, which stay
                // editable; a null userData fills nothing.
                if (userData?.firstName?.isNotEmpty() == true) {
                    binding?.firstNameField?.apply {
                        setText(userData.firstName)
                    }
                }
                if (userData?.lastName?.isNotEmpty() == true) {
                    binding?.lastNameField?.apply {
                        setText(userData.lastName)
                    }
                }

                if (userData?.countryCode.isNullOrEmpty().not()) {
                    countryCode3cc = userData?.countryCode
                    binding?.nationalityField?.apply {
                        setText(telteZoViewModel.getCountryName(userData?.countryCode.orEmpty()) ?: "")
                    }
                }
            }
        }
    }


    /**
     * Index 0 is used for the sheet data and index 1 for the activation result, matching the
     * observe calls in onViewCreated.
     */
    private val superPlusGsheetObserver = ActivatePassResourceObserver(
        this@ActivatePassFragment,
        0
    )

    /**
     * This is the class from this fragment's own package, not the imported listeners one, and it
     * takes no index.
     */
    private val userLiveDataObserver = com.lannotix.teltezo.ui.ActivatePassResourceObserver(this@ActivatePassFragment)

    private val immutableActivatePassObserver = ActivatePassResourceObserver(
        this@ActivatePassFragment,
        1
    )
}
