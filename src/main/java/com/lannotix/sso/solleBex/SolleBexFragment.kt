/*
 * Shows and edits a travel-document and emergency-contact form backed by SolleBexViewModel. In
 * onViewCreated the binding gets the view model and the view lifecycle owner, the listeners are
 * attached, and the relationship dialog is built and its current label restored. It then observes
 * the view model's cached, travel-info, update-result and country LiveData before calling
 * fetchTravelInfo. The public setters change the expiry-date fields directly, and each one does
 * nothing once the binding is null.
 */
package com.lannotix.sso.solleBex

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lannotix.core.R.style
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R.array
import com.lannotix.sso.R.color
import com.lannotix.sso.R.layout
import com.lannotix.sso.databinding.FragmentSolleBexBinding
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.m8.a_2
import com.microsoft.clarity.m8.b
import com.microsoft.clarity.m8.c
import com.microsoft.clarity.m8.d
import com.microsoft.clarity.m8.e
import com.microsoft.clarity.m8.f
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SolleBexFragment :
    BaseFragment<FragmentSolleBexBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Overrides the base fragment's style hook with the shared core MaterialTheme.
     */
    override var customStyleId: Int? = style.MaterialTheme

    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives
     * configuration changes and is created lazily on first access.
     */
    val solleBexViewModel: SolleBexViewModel by viewModels()


    /**
     * Null whenever the binding is null, which is before the view exists and after it is
     * destroyed.
     */
    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("account-travel-info", "ACCOUNT", "accounts")

    override val layoutId: Int get() = layout.fragment_travel_doc

    /**
     * Result launchers have to be registered while the fragment is being constructed, which is why
     * all three are property initializers and not set up in onViewCreated.
     */
    private val documentPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), a_2(this, 0)
    )

    private val countryPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), a_2(this, 1)
    )

    private val issuingCountryPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), a_2(this, 2)
    )

    private val backClickListener = b(this, 0)

    private val checkedChangeListener = c(this)

    private val saveClickListener = b(this, 1)

    /**
     * Only onTextChanged acts. It ignores its arguments and reads the dialing-code field from the
     * binding instead.
     */
    private val mobilePhoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // True when the field still has text after every "+" is removed, so "+" gives false
            // and "+65" gives true. A null binding or null text gives false.
            solleBexViewModel.dialingCodeErrorLiveData.value =
                binding?.dialingCodeEditText?.text?.toString()?.replace("+", "")?.isNotEmpty() ?: false
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val cachedObserver = d(this)

    /**
     * Does nothing while the binding is null, so it is safe to call after the view is gone.
     */
    fun showSnackbar(message: String) {
        binding?.let { Snackbar.make(it.rootLayout, message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting viewModel and lifecycleOwner on the binding lets data-binding expressions
        // observe the view model's LiveData for as long as the view lives.
        binding?.run {
            viewModel = solleBexViewModel
            lifecycleOwner = viewLifecycleOwner
            mobilePhoneTextWatcher = this@SolleBexFragment.mobilePhoneTextWatcher
            backButton.setOnClickListener(backClickListener)
            checkBox.setOnCheckedChangeListener(checkedChangeListener)
            saveButton.setOnClickListener(saveClickListener)
            issuingCountrySelector.setOnClickListener(b(this@SolleBexFragment, 2))
            documentTypeSelector.setOnClickListener(b(this@SolleBexFragment, 3))
            nationalityCountrySelector.setOnClickListener(b(this@SolleBexFragment, 4))
            contactInfoButton.setOnClickListener(b(this@SolleBexFragment, 5))
        }

        // The same array fills both the dialog and the label lookup below, so it must hold at
        // least seven entries in the order the when block expects.
        val relationshipList = resources.getStringArray(array.emergency_relationship)
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            layout.item_guardian_relationship,
            relationshipList
        )
        // The dialog is built once per view creation and reuses the relationship array as its
        // items.
        val relationshipDropDown = AlertDialog.Builder(requireContext())
            .setItems(relationshipList, e(this, adapter)).create()

        // Shows the stored relationship using its label from the resource array
        when (solleBexViewModel.guardianRelationship) {
            "Spouse" -> {
                binding?.relationshipText?.setText(relationshipList[0])
            }

            "Parent" -> {
                binding?.relationshipText?.setText(relationshipList[1])
            }

            "Child" -> {
                binding?.relationshipText?.setText(relationshipList[2])
            }

            "Guardian" -> {
                binding?.relationshipText?.setText(relationshipList[3])
            }

            "Relative" -> {
                binding?.relationshipText?.setText(relationshipList[4])
            }

            "Friend" -> {
                binding?.relationshipText?.setText(relationshipList[5])
            }

            else -> {
                binding?.relationshipText?.setText(relationshipList[6])
            }
        }

        binding?.relationshipDropdown?.setOnClickListener(b(relationshipDropDown, 7))

        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // even though the fragment lives on.
        solleBexViewModel.immutableCachedLiveData.observe(viewLifecycleOwner, cachedObserver)

        val travelInfoObserver = f(this, 3)
        solleBexViewModel.immutableTravelInfoLiveData.observe(
            viewLifecycleOwner,
            Observer(travelInfoObserver)
        )

        val updateTravelInfoObserver = f(this, 2)
        solleBexViewModel.immutableUpdateTravelInfoLiveData.observe(
            viewLifecycleOwner,
            Observer(updateTravelInfoObserver)
        )

        // Called after the travel-info and update observers are in place, so the results of this
        // fetch reach the form.
        solleBexViewModel.fetchTravelInfo()

        val issuingCountryObserver = f(this, 0)
        solleBexViewModel.issuingCountry.observe(
            viewLifecycleOwner, Observer(issuingCountryObserver)
        )

        val nationalCountryObserver = f(this, 1)

        solleBexViewModel.nationalIdCountry.observe(
            viewLifecycleOwner, Observer(nationalCountryObserver)
        )

        binding?.noConnectionLayout?.retryButton?.setOnClickListener(b(this, 6))
    }

    /**
     * Both branches set enabled and focusable to the flag. Only the box colour differs: white when
     * enabled and color_F8F8F8 when disabled. The colour is skipped if the fragment has no
     * context.
     */
    fun setEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            binding?.let {
                it.nationalIdExpiryDateText.isEnabled = isEnabled
                it.nationalIdExpiryDateText.isFocusable = isEnabled
                context?.let { context ->
                    it.nationalIdExpiryDateLayout.setBoxBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            color.white
                        )
                    )
                }
            }
        } else {
            binding?.let {
                it.nationalIdExpiryDateText.isEnabled = isEnabled
                it.nationalIdExpiryDateText.isFocusable = isEnabled
                context?.let { context ->
                    it.nationalIdExpiryDateLayout.setBoxBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            color.color_F8F8F8
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds a new formatter on each call. It writes a two-digit day, a two-digit month and a
     * four-digit year separated by slashes, always with English digits whatever the device locale.
     */
    fun setNationalIdExpiryDateText(expiryDate: Date) {
        binding?.nationalIdExpiryDateText?.setText(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(expiryDate))
    }

    /**
     * Uses the same format as the national ID expiry date, so both fields read alike.
     */
    fun setPassportExpiryDateText(expiryDate: Date) {
        binding?.passportExpiryDateText?.setText(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(expiryDate))
    }
}
