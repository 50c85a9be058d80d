/*
 * Turns tap callbacks with no arguments into navigation from the account screen, with the branch
 * fixed by an integer action. Most branches first record an analytics event, then ask
 * AccountHelper.bridge to open a screen; the others go back, refetch account data or open the
 * upload sheet. Every bridge call is a safe call, so with a null bridge a tap still records its
 * analytics event but opens nothing. Several actions open the same screen and differ only in the
 * event they record.
 */
package app.account

import com.lannotix.account.AccountHelper
import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.core.utils.onBackPressed
import com.lannotix.sso.account.models.CommunityChannelsData

/**
 * Values 0 to 16 each have their own branch; any other value, negative ones included, falls
 * through to the else branch labelled 17.
 */
class AccountNavigationAction(
    private val fragment: AccountFragmentV3,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // 0 – countriesSeeMoreTap: track + open visited countries
            0 -> {
                // Tracking runs before the bridge is touched, so the event is recorded whether or
                // not navigation happens.
                fragment.accountAnalytics.trackSocialSeeMoreCountriesTap()
                AccountHelper.bridge?.openVisitedCountries(fragment)
            }

            // 1 – interestsAddTap: track + open interests
            1 -> {
                fragment.accountAnalytics.trackSocialAddInterestTap()
                // Actions 1 and 12 open the interests screen with the same "edit_user_interests"
                // argument and differ only in the analytics event; action 14 passes
                // "see_user_interests" instead.
                AccountHelper.bridge?.openInterestsFragment(
                    fragment,
                    "edit_user_interests"
                )
            }

            // 2 – navigationBackTap
            2 -> {
                fragment.onBackPressed()
            }

            // 3 – profileErrorRetryTap: refetch account data
            3 -> {
                fragment.accountViewModel.fetchAccountData()
            }

            // 4 – profilePillQrCodeTap: open openRNSocialQRFragment
            4 -> {
                // Actions 4, 5 and 6 navigate without recording any analytics event.
                AccountHelper.bridge?.openRNSocialQRFragment(fragment);
            }

            // 5 – profilePillEditProfileTap: open openRNSocialEditFragment
            5 -> {
                AccountHelper.bridge?.openRNSocialEditFragment(fragment);
            }

            // 6 – profileAvatarTap: open openRNSocialMainFragment
            6 -> {
                // The main social screen is always opened with this fixed deeplink URL, whatever
                // the profile.
                AccountHelper.bridge?.openRNSocialMainFragment(
                    fragment = fragment,
                    url = "exampleapp://socialprofile"
                );
            }

            // 7 – socialImageTap
            7 -> {
                fragment.openUploadBottomSheet()
            }

            // 8 – socialEditProfileImageTap: track + open openEditSocialProfile
            8 -> {
                // Actions 8 and 9 open the same edit-profile screen; only action 8 records an
                // event.
                fragment.accountAnalytics.trackSocialEditTapV2();
                AccountHelper.bridge?.openEditSocialProfile(fragment = fragment)
            }

            // 9 – socialEditProfileTap: open openEditSocialProfile
            9 -> {
                AccountHelper.bridge?.openEditSocialProfile(fragment = fragment)
            }

            // 10 – socialQrCodeTap: track + open openProfileQRCode
            10 -> {
                fragment.accountAnalytics.trackSocialQRCodeTap();
                AccountHelper.bridge?.openProfileQRCode(fragment = fragment)
            }

            // 11 – socialCountriesEditTap: track + open edit visited countries
            11 -> {
                fragment.accountAnalytics.trackSocialEditCountriesTap();
                // Action 11 and the else branch both open edit visited countries; they record
                // different events.
                AccountHelper.bridge?.openEditVisitedCountries(fragment)
            }

            // 12 – socialInterestsEditTap: track + open interests
            12 -> {
                fragment.accountAnalytics.trackSocialEditInterestTap()
                AccountHelper.bridge?.openInterestsFragment(
                    fragment,
                    "edit_user_interests"
                )
            }

            // 13 – communitiesEditTap
            13 -> {
                AccountHelper.bridge?.openCommunitiesTabFragment(fragment)
            }

            // 14 – socialInterestsSeeMoreTap: track + open interests
            14 -> {
                fragment.accountAnalytics.trackSocialSeeMoreInterestTap()
                AccountHelper.bridge?.openInterestsFragment(
                    fragment,
                    "see_user_interests"
                )
            }

            // 15 – socialPostsSeeMoreTap: track + open recommended posts
            15 -> {
                fragment.accountAnalytics.trackSocialSeeMoreRecommendedPostTap();
                AccountHelper.bridge?.openRecommendedPost(fragment)
            }

            // 16 – socialChannelsSeeMoreTap: track + open openAllCommunities
            16 -> {
                fragment.accountAnalytics.trackSocialSeeMoreCommunitiesTap();
                // The current communities state is cast to CommunityChannelsData?. A null state or
                // a null channel list passes a null array, and a value of any other type throws a
                // ClassCastException.
                AccountHelper.bridge?.openAllCommunities(
                    fragment, (fragment.accountViewModel.communitiesUiState.value as CommunityChannelsData?)?.communityChannels?.toTypedArray(),
                );
            }
            // 17 – socialCountriesAddTap: track + open edit visited countries
            else -> {
                fragment.accountAnalytics.trackSocialAddCountriesTap()
                AccountHelper.bridge?.openEditVisitedCountries(fragment)
            }
        }
    }
}
