/*
 * Shows a form for one ValleLia entry. The form state lives in an activity-scoped view model and
 * is seeded from the navigation argument only when the view model holds none yet, so edits survive
 * a trip to the search screen and back. The form view also gets the country picker, a member
 * search prefilled from the current names, and this fragment as its lifecycle owner. Any emission
 * of the view model's list returns to the account screen.
 */
package com.lannotix.sso.account.valleLia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.R.style
import com.lannotix.core.ui.BaseFragment
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentValleLiaFormDetailsBinding
import com.google.android.material.snackbar.Snackbar

class NewValleLiaDetailsFragment : BaseFragment<FragmentValleLiaFormDetailsBinding>() {

  val valleLiaViewModel: ValleLiaViewModel by activityViewModels()
  val args: NewValleLiaDetailsFragmentArgs by navArgs()
  override var customStyleId: Int? = style.MaterialTheme

  override val layoutId: Int
    get() = R.layout.fragment_fav_member_form_details

  fun showSnackbar(message: String) {
    binding?.root?.let {
      Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    //Put initial value before initialising form view.
    val initialValue = valleLiaViewModel.formLiveData.value
            ?: ValleLiaForm.fromValleLia(args.valleLia)
    // postValue applies later on the main thread, so the form view is handed initialValue directly
    // below instead of waiting for the LiveData update.
    valleLiaViewModel.formLiveData.postValue(initialValue)
    binding?.apply {
      closeButton.setOnClickListener {
        // A non-inclusive pop removes everything above the account screen and keeps the account
        // screen itself.
        findNavController().popBackStack(R.id.accountFragment, false)
      }
      lifecycleOwner = this@NewValleLiaDetailsFragment
      setViewModel(valleLiaViewModel)
      formView.apply {
        setInitialValue(initialValue)
        setLifeCycleOwner(this@NewValleLiaDetailsFragment)
        setCountryClickedListener {
          CountryListingHelper.launcher(this@NewValleLiaDetailsFragment,
                  CountryListingHelper.TYPE.COUNTRY_NAMES, null, countryListingHelperLauncher)
        }
        onBigMemberSearchClick {
          val form = valleLiaViewModel.formLiveData.value
          val directions = NewValleLiaDetailsFragmentDirections
                  .actionValleLiaDetailsFragmentToBigMemberSearch(form?.firstName.orEmpty(), form?.lastName.orEmpty())
          findNavController().navigate(directions)
        }
        setActionButtonClickedListener {
        }
        registerForActivityResult(this@NewValleLiaDetailsFragment)

      }
      saveButton.setOnClickListener {

      }
      executePendingBindings()
    }
    // LiveData gives a new observer any value it already holds, so if the list was set before this
    // view was created, the screen pops straight back.
    valleLiaViewModel.valleLiaListLiveData.observe(viewLifecycleOwner) {
      findNavController().popBackStack(R.id.accountFragment, false)
    }
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    binding?.formView?.setHint()
  }

  override fun onDestroyView() {
    // Cleared before super so no view references outlive the view.
    binding = null
    super.onDestroyView()
  }
}
