/*
 * Routes a navigation request to one of several social-profile screens, based on the
 * start_destination string in its navigation arguments. All the work happens inside onCreateView:
 * it navigates through a generated Directions action, pops the back stack, or passes a URI string
 * to the bridge when Utils.isRNSocialProfileEnabled() is true. The fragment never supplies a view
 * of its own.
 */
package com.lannotix.account.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.account.AccountHelper
import com.lannotix.account.R
import com.lannotix.account.databinding.FragmentIngraphSocialProfileBinding
import com.lannotix.chat.util.Utils
import com.lannotix.core.ui.BaseFragment

class InGraphSocialProfileFragment : BaseFragment<FragmentIngraphSocialProfileBinding>() {

    override val layoutId: Int get() = R.layout.fragment_ingraph_social_profile
    /**
     * The navArgs delegate parses this lazily with InGraphSocialProfileFragmentArgs.fromBundle on
     * first access, so a missing or null start_destination throws IllegalArgumentException inside
     * onCreateView.
     */
    private val args: InGraphSocialProfileFragmentArgs by navArgs()


    // Only routes to the requested start destination; this fragment has no view of its own.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This when has no else branch, so an unrecognised startDestination does nothing and the
        // method simply returns null.
        when (args.startDestination) {

            "DESTINATION_EDIT_COUNTRY_VISITED" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToVisitedCountrySelectionFragment()
            )

            "DESTINATION_ACCOUNT" -> {
                if (Utils.isRNSocialProfileEnabled()) {
                    // bridge is nullable, so when it is null the safe call skips the hand-off and
                    // no navigation happens at all.
                    AccountHelper.bridge?.openRNSocialMainFragment(
                        this,
                        "airasia://socialprofile"
                    )
                } else {
                    // The first action argument is always null. displaySocialProfile is false when
                    // the bundle lacked display_social_profile.
                    findNavController().navigate(
                        InGraphSocialProfileFragmentDirections.actionToNewAccountFragment(
                            null,
                            args.displaySocialProfile
                        )
                    )
                }
            }
            "DESTINATION_FRIENDS_LIST" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToFriendsListFragment(
                    args.imageUri,
                    args.textMessage
                )
            )

            "DESTINATION_PUBLIC_SOCIAL_PROFILE_V2" -> {
                if (Utils.isRNSocialProfileEnabled()) {
                    // This builds a URI with the same scheme and authority as the account branch,
                    // plus three query parameters. For example, loyaltyId "123", nickname "Ann"
                    // and isPublic false give the query userId=123&nickname=Ann&isPublic=false.
                    AccountHelper.bridge?.openRNSocialMainFragment(
                        this,
                        Uri.Builder()
                            .scheme("airasia")
                            .authority("socialprofile")
                            .apply {
                                appendQueryParameter("userId", args.loyaltyId)
                                appendQueryParameter("nickname", args.nickname)
                                appendQueryParameter("isPublic", args.isPublic.toString())
                            }.build().toString()
                    )
                } else {
                    // The action needs non-null strings, so null values become empty strings here.
                    findNavController().navigate(
                        InGraphSocialProfileFragmentDirections.actionToPublicSocialProfileV2Fragment(
                            args.loyaltyId ?: "", args.nickname ?: "", args.textMessage ?: "",
                            args.imageUri ?: ""
                        )
                    )
                }

            }


            "DESTINATION_EDIT_PROFILE_V2" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToEditSocialProfileFragmentV2()
            )

            "DESTINATION_RECOMMENDED_POST" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToRecommendedPostsFragment()
            )

            "DESTINATION_INTERESTS_FRAGMENT" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToInterestsFragment(args.comingFrom)
            )

            "CHATSETTINGS_FRAGMENT" -> findNavController().navigate(
                InGraphSocialProfileFragmentDirections.actionToChatsettings(args.channelId)
            )

            "CLEAR_NAVIGATION" -> findNavController().popBackStack()

            "DESTINATION_COUNTRY_VISITED" -> {
                // fromBundle already supplies PRIVATE_VIEWER when the key is absent, so this
                // fallback applies only when viewer_type was present with a null value.
                findNavController().navigate(
                    InGraphSocialProfileFragmentDirections.actionToVisitedCountriesFragment(
                        args.viewerType ?: "PRIVATE_VIEWER"
                    )
                )
            }
        }

        // super.onCreateView is not called and no view is returned, so this fragment has nothing
        // to show; its only effect is the navigation above.
        return null
    }

    companion object
}
