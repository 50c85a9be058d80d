/*
 * Shows a user's visited countries as chips, with a save button that opens the country selection
 * screen. The viewer_type navigation argument picks the mode. "PUBLIC_VIEWER" binds once from the
 * social profile state and hides the save button and header. Any other value observes the account
 * status LiveData and rebinds from that same social profile state on each emission. The toolbar
 * and click handlers are set up in onViewCreated after the mode is chosen.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.safeNavigate
import androidx.navigation.fragment.navArgs
import com.lannotix.account.AccountViewModel
import com.lannotix.account.R
import com.lannotix.account.SocialProfileViewModel
import com.lannotix.account.databinding.FragmentVisitedCountriesBinding
import com.lannotix.core.ui.BaseFragment
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VisitedCountriesFragment : BaseFragment<FragmentVisitedCountriesBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_visited_countries

    /**
     * Read lazily on first access from the fragment's arguments through
     * VisitedCountriesFragmentArgs.fromBundle, which throws if viewer_type is absent or null.
     */
    private val navArgs by navArgs<VisitedCountriesFragmentArgs>()
    /**
     * Koin's sharedViewModel scopes these to the host activity, so other fragments of that
     * activity see the same instances.
     */
    private val accountViewModel by sharedViewModel<AccountViewModel>()
    private val socialProfileViewModel by sharedViewModel<SocialProfileViewModel>()
    override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme

    /**
     * An empty list leaves no chips, and a missing binding, such as after the view is destroyed,
     * makes the whole call a no-op.
     */
    fun bindCountries(countriesVisited: List<String>) {
        binding?.let {binding ->
            binding.chipList.setList(countriesVisited.map { ChipData(id = it, text = it) })
            binding.chipList.setHasFixedSize(true)
            val isPublicProfile =
                navArgs.viewerType == "PUBLIC_VIEWER"
            if (isPublicProfile)
                binding.saveBtn.hide()
            else
                binding.saveBtn.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isPublicProfile =
            navArgs.viewerType == "PUBLIC_VIEWER"
        if (isPublicProfile) {
            val countriesVisited =
                socialProfileViewModel.getPublicSocialProfileState().value.userProfileInfo?.countriesVisited
                    ?: arrayListOf()
            bindCountries(countriesVisited)
        }else{
            // LiveData hands an already set value to the observer once the view lifecycle is
            // started, so the chips are filled without waiting for a new status.
            accountViewModel.accountStatusLiveData.observe(viewLifecycleOwner, accountStatusObserver)
        }
        binding?.let {
            // Inside this with block, an unqualified binding is looked up on the toolbar view
            // before the fragment.
            with(it.toolbarView){
                setTitlePosition(ToolbarView.TitlePosition.START)
                setTitle(this@VisitedCountriesFragment.context?.getString(R.string.countries_ive_visited))
                binding?.let {
                    it.root.setContentInsetsRelative(0, 0)
                    // pin the title to the parent so it spans the toolbar
                    val titleView = it.toolbarTitle
                    // The cast throws ClassCastException unless the title's parent is a
                    // ConstraintLayout.
                    val params = titleView.layoutParams as ConstraintLayout.LayoutParams
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    // Assigning the params back makes the view request a new layout, so the edited
                    // constraints take effect.
                    titleView.layoutParams = params
                    // Pops the back stack to return to the previous destination.
                    it.closeButton.setOnClickListener { findNavController().popBackStack() }
                }
            }
            it.saveBtn.setOnClickListener {
                // Already navigated away (a second quick tap): the action is missing, so nothing happens.
                findNavController().safeNavigate(
                    VisitedCountriesFragmentDirections.
                    actionToVisitedCountrySelectionFragment()
                )
            }
            it.toolbarView.showCloseButton()
            val isPublicProfile =
                navArgs.viewerType == "PUBLIC_VIEWER"
            if (isPublicProfile)
                it.headerTv.hide()
            else
                it.headerTv.show()
        }
    }
  /**
   * The emitted value is ignored; each emission only triggers a rebind from the social profile
   * state.
   */
  private val accountStatusObserver = Observer<Any?> {
        // refresh the chips whenever the account status changes
        bindCountries(
            socialProfileViewModel.getPublicSocialProfileState().value.userProfileInfo?.countriesVisited
                ?: arrayListOf()
        )
    }
}
