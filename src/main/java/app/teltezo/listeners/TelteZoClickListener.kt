/*
 * Dispatches a tap to one of seven actions chosen by clickType, with fragment and obj holding what
 * that action needs: a host fragment, view holder, adapter callback or binding, plus the clicked
 * model. Each branch casts both values to the types it expects, so a caller must pair a clickType
 * with matching arguments or onClick throws ClassCastException. The listener keeps no state of its
 * own and only forwards to navigation, analytics or callbacks held by the cast target.
 */
package app.teltezo.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.account.databinding.FragmentVisitedCountrySelectionBinding
import com.lannotix.account.fragments.FontSettingsFragment
import com.lannotix.account.fragments.FontSettingsFragmentDirections
import com.lannotix.account.fragments.VisitedCountrySelectionFragment
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.safeNavigate
import com.lannotix.genericcountrylisting.CountryListingAdapter
import com.lannotix.genericcountrylisting.DataItem
import com.lannotix.teltezo.model.ActiveUnlimitedPasses
import com.lannotix.teltezo.model.LobWidgetResponse
import com.lannotix.teltezo.model.PassesForUserResponse
import com.lannotix.teltezo.ui.TelteZoHomeFragment
import com.lannotix.teltezo.ui.TelteZoHomeFragmentDirections
import com.lannotix.teltezo.ui.adapters.CurrentPassesViewHolder
import com.lannotix.teltezo.ui.adapters.LobWidgetListAdapter
import com.lannotix.teltezo.ui.adapters.PlanPassesViewHolder

class TelteZoClickListener(
    val clickType: Int,
    val fragment: Any?,
    val obj: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val unlimitedDealHomeFragment = (fragment as TelteZoHomeFragment)
                // A null obj or a null passTitle both send an empty string to analytics, so the
                // navigation below still runs.
                unlimitedDealHomeFragment.analyticsWrapper.trackSuperPlusBuyNewPassClicked((obj as PassesForUserResponse?)?.passTitle ?: "")
                unlimitedDealHomeFragment.findNavController().navigate(TelteZoHomeFragmentDirections.actionToTelteZoPlanListingFragment())
            }

            2 -> {
                val dataItem = obj
                val telteZoActionInterface = (fragment as CurrentPassesViewHolder)
                // Here fragment is the view holder, whose onActivePassItemSelected callback
                // receives the pass; obj must be non-null because the cast is to a non-null type.
                telteZoActionInterface.onActivePassItemSelected.onPassSelected(dataItem as PassesForUserResponse)
            }

            3 -> {
                (fragment as LobWidgetListAdapter.OnActionClicked).onLobButtonClicked((obj as LobWidgetResponse))
            }

            4 -> {
                val dataItem = obj
                val telteZoActionInterface = (fragment as PlanPassesViewHolder).onActivePassItemSelected
                telteZoActionInterface.onPassItemSelected(dataItem as ActiveUnlimitedPasses)
            }

            1 -> {

                val telteZoActionInterface = (fragment as CountryListingAdapter.BodyViewHolder).adapterListener
                // The adapter listener is nullable, so with no listener set the tap does nothing.
                telteZoActionInterface?.onItemSelected((obj as DataItem.Body).countryModel)
            }

            5 -> {

                (fragment as FontSettingsFragment).findNavController()
                    .safeNavigate(
                        FontSettingsFragmentDirections.actionToFontStyleDialog((obj as MoreActionModel), true),
                    )
            }

            else -> {

                // In this fallback the roles swap, with fragment carrying the view binding and obj
                // the fragment; focus leaves the state field first, then the keyboard is shown
                // only while the fragment still has an activity.
                val binding = (fragment as FragmentVisitedCountrySelectionBinding)
                binding.addressStateEditText.clearFocus()
                (obj as VisitedCountrySelectionFragment).activity?.let { CoreUtils.showKeyboard(it) }
            }
        }
    }
}
