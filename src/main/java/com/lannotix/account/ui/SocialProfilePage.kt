/*
 * Builds the social profile screen by inflating a classic view-binding layout and hosting it in
 * Compose through AndroidView. The binding is created once per context and shared by the factory,
 * the update block and a one-time LaunchedEffect that sets up the communities RecyclerView. The
 * factory fills the header, interests, countries, communities and recommendations, then wires the
 * click listeners to the caller's lambdas. Each populate helper shows or hides its placeholder and
 * its "see more" control from the list size, and caps what it displays.
 */
package com.lannotix.account.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.account.R
import com.lannotix.account.databinding.LayoutAccountSocialProfileBinding
import com.lannotix.account.models.toTileModelUsedCommunities
import com.lannotix.chat.ui.fragment.getInitialDrawable
import com.lannotix.core.utils.LocalPreferenceHelper
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.models.TileCardData
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.ProfileFileUploadData

@Composable
fun SocialProfilePage(
    profile: LifeProfile?,
    communityChannels: CommunityChannelsData,
    data: ProfileFileUploadData?,

    onBackgroundImageClicked: () -> Unit,
    onEditSocialProfileClicked: () -> Unit,
    onProfileQRScanClicked: () -> Unit,
    onProfileEditCountriesClicked: () -> Unit,
    onEditInterestsClicked: () -> Unit,
    onSocialProfileAvatarIconClicked: (String) -> Unit,
    onDOBSocialProfile: () -> Unit,

    onExploreCommunitiesClicked: () -> Unit,
    onUserInterestSeeMoreClicked: () -> Unit,
    onRecommendationSeeMoreClicked: () -> Unit,
    onCommunitiesSeeMoreClicked: () -> Unit,
    onRecommendationItemOrLabelClicked: (TileCardData, position: Int, type: String) -> Unit,
    onCommunityItemClicked: (TileCardData, position: Int?) -> Unit,
    onCountryChipClicked: () -> Unit,
    onCountriesSeeMoreClicked: () -> Unit,
    onChipClicked: () -> Unit,

    hideInterests: Boolean,
) {
    val helper = LocalPreferenceHelper.current
    val context = LocalContext.current
    // Keyed on context, so the same inflated views are reused across recompositions. With a null
    // parent the attach flag has no effect, and the root is handed to AndroidView later.
    val binding: LayoutAccountSocialProfileBinding = remember(context) {
        LayoutAccountSocialProfileBinding.inflate(LayoutInflater.from(context), null, true)
    }

    // rememberSaveable keeps the flag across configuration changes, and LoadingDialog is composed
    // only while it is true.
    var isApicallCompleted by rememberSaveable {
        mutableStateOf(false)
    }

    if (isApicallCompleted) {
        LoadingDialog()
    }
    // The Unit key runs this block only when the page enters composition, so the layout
    // orientation, listener and fixed-size setting are applied once per binding.
    LaunchedEffect(Unit) {
        with(binding.communitiesList) {
            setLayout(RecyclerView.HORIZONTAL, 0f, 4f, 0)
            setListener(
                listener = SocialProfileCommunityListener(
                    onCommunityClicked = onCommunityItemClicked
                )
            )
            setHasFixedSize(true)
        }
    }

    // The factory builds and binds the view once. Update runs after it and again on later
    // recompositions, so anything bound only in the factory, such as recommendations and the
    // see-more listeners, is not refreshed by update.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag("social_profile"),
        factory = {
            bindProfileHeader(
                profile = profile,
                _binding = binding,
                _context = it,
                _preferenceHelper = helper,
                onEditSocialProfileClicked = onEditSocialProfileClicked,
                onDOBSocialProfile = onDOBSocialProfile
            )
            populateInterests(profile = profile, _binding = binding, hideInterests = hideInterests)
            populateCountries(profile = profile, binding = binding)
            populateCommunities(
                list = communityChannels.items?.filterNotNull(),
                binding = binding,
                onExploreCommunitiesClicked
            )
            populateRecommendations(
                list = communityChannels.recommendations?.filterNotNull(),
                binding = binding,
                onRecommendationItemOrLabelClicked = onRecommendationItemOrLabelClicked
            )

            binding.ivBackgroundImage.setOnClickListener {
                // Each listener captures the lambda passed in when the factory ran, so later
                // changes to these callbacks are not picked up.
                onBackgroundImageClicked()
            }
            binding.labelCommunitiesSeeMore.setOnClickListener { onCommunitiesSeeMoreClicked() }
            binding.countriesSeeMore.setOnClickListener { onCountriesSeeMoreClicked() }
            binding.userInterestsSeeMore.setOnClickListener { onUserInterestSeeMoreClicked() }
            binding.ivEditCountries.setOnClickListener { onProfileEditCountriesClicked() }
            binding.editInterests.setOnClickListener { onEditInterestsClicked() }
            binding.root
        },
        update = {
            if (data != null) {
                // Update rebinds only when upload data is present; with null data the views keep
                // what was last bound. Recommendations are left out of this rebind.
                isApicallCompleted = false
                bindProfileHeader(
                    profile = profile,
                    _binding = binding,
                    _context = context,
                    _preferenceHelper = helper,
                    onEditSocialProfileClicked = onEditSocialProfileClicked,
                    onDOBSocialProfile = onDOBSocialProfile
                )
                populateInterests(
                    profile = profile,
                    _binding = binding,
                    hideInterests = hideInterests
                )
                populateCountries(profile = profile, binding = binding)
                populateCommunities(
                    list = communityChannels.items?.filterNotNull(),
                    binding = binding,
                    onExploreCommunitiesClicked
                )
            }
        }
    )
}

@Composable
fun LoadingDialog() {
    // dismissOnBackPress, dismissOnClickOutside and the empty onDismissRequest together mean the
    // user cannot close the dialog; it goes away only when the caller stops composing it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false, dismissOnClickOutside = false
            )
        ) {
            loadingDialogContent()
        }
    }
}

/**
 * A null list returns at once and leaves the empty state, the see-more label and the RecyclerView
 * as they were. An empty list shows the explore placeholder.
 */
private fun populateCommunities(
    list: List<CommunityChannels>?, binding: LayoutAccountSocialProfileBinding,
    onExploreCommunitiesClicked: () -> Unit
) {
    list?.let { theCommunities ->
        val communityList = mutableListOf<TileCardData>()

        // At most three communities become tiles. For example, five items give three tiles and one
        // gives a single tile.
        theCommunities.take(3).asSequence().forEach {
            val aCommunity = it.toTileModelUsedCommunities()
            communityList.add(aCommunity)
        }

        binding.let { binding ->
            if (communityList.isEmpty()) {
                // The explore click listener is set only when the placeholder is shown.
                binding.emptyCommunities.onExploreCommunitiesClicked.setOnClickListener {
                    onExploreCommunitiesClicked()
                }
                binding.emptyCommunities.root.show()
            } else {
                binding.emptyCommunities.root.hide()
            }

            // Because the list is capped at three, this is true exactly when the source had three
            // or more items. Five items show "see more", while two items hide it.
            if (communityList.size >= 3) {
                binding.labelCommunitiesSeeMore.show()
            } else {
                binding.labelCommunitiesSeeMore.hide()
            }

            binding.communitiesList.setList(communityList)

        }

    }
}

/**
 * The null-or-empty check chooses between the chip list and the single placeholder chip. The edit
 * icon and see-more are hidden along with the list when there are no countries.
 */
private fun populateCountries(profile: LifeProfile?, binding: LayoutAccountSocialProfileBinding) {
    val countriesVisitedListSize = profile?.countriesVisited
    if (!countriesVisitedListSize.isNullOrEmpty()) {
        binding.countriesChips.show()
        binding.countryChip.hide()

        profile?.countriesVisited?.let { countriesVisitedData ->
            if (countriesVisitedData.size > 6) {
                binding.countriesSeeMore.show()
            } else {
                binding.countriesSeeMore.hide()
            }

            val countriesVisitedList = ArrayList<ChipData>()

            // Each country string is used as both the chip id and its label.
            countriesVisitedData.take(6).asSequence().forEach {
                countriesVisitedList.add(
                    ChipData(id = it, label = it)
                )
            }
            binding.countriesChips.setList(countriesVisitedList)
            binding.countriesChips.setHasFixedSize(true)

            // The edit icon shows only when at least one country exists, and the placeholder chip
            // stays the entry point otherwise.
            binding.ivEditCountries.show()

        }
    } else {
        binding.countryChip.show()
        binding.countriesChips.hide()
        binding.countriesSeeMore.hide()
        binding.ivEditCountries.hide()
    }
}

private fun populateInterests(
    profile: LifeProfile?,
    _binding: LayoutAccountSocialProfileBinding,
    hideInterests: Boolean
) {
    val view = _binding.interestSection

    // Hiding the whole section leaves its children in their previous state, so showing it again
    // relies on the else branch to reset them.
    if (hideInterests) {
        view.hide()
    } else {
        view.show()

        val interestIdList = profile?.interests
        if (!interestIdList.isNullOrEmpty()) {

            _binding.chipList.show()
            _binding.chip.hide()
            _binding.editInterests.show()

            profile?.interests?.let { interestIdList ->

                if (interestIdList.size > 6) {
                    _binding.userInterestsSeeMore.show()
                } else {
                    _binding.userInterestsSeeMore.hide()
                }

                val interestDataList = ArrayList<ChipData>()
                interestIdList.take(6).asSequence().forEach {
                    // An interest with a null id gets an empty id while keeping its value as the
                    // label.
                    val interestId = it.id ?: ""
                    interestDataList.add(
                        ChipData(
                            id = interestId,
                            label = it.value
                        )
                    )
                }
                _binding.chipList.setList(interestDataList)
                _binding.chipList.setHasFixedSize(true)
            }
        } else {
            // With no interests, the placeholder chip replaces the list and both the edit and
            // see-more controls are hidden.
            _binding.chipList.hide()
            _binding.chip.show()
            _binding.editInterests.hide()
            _binding.userInterestsSeeMore.hide()

        }
    }
}

/**
 * The edit icon takes focus on tap and calls onEditSocialProfileClicked. onDOBSocialProfile is
 * reached solely through the date-of-birth label.
 */
private fun bindProfileHeader(
    profile: LifeProfile?,
    _binding: LayoutAccountSocialProfileBinding,
    _context: Context,
    _preferenceHelper: IPreferenceHelper?,
    onEditSocialProfileClicked: () -> Unit,
    onDOBSocialProfile: () -> Unit
) {
    val editSocialProfileIcon = _binding.editSocialProfileIcon

    editSocialProfileIcon.show()
    editSocialProfileIcon.setOnClickListener {
        editSocialProfileIcon.requestFocus()
        onEditSocialProfileClicked()
    }

    // A nickname that is null or blank gives an empty text. Otherwise it is shown with a leading
    // "@", so "sam" becomes "@sam".
    val nickname = if (!profile?.nickname.isNullOrBlank()) "@${profile?.nickname}" else ""
    _binding.tvNickname.text = nickname

    val dateOfBirth = profile?.dateOfBirth
    // A stored date is passed to getDateFormatter with the input pattern ddMMyyyy and the output
    // pattern dd MMMM. A missing or empty date falls back to the literal "DD-MM".
    val dobLaunch = if (!dateOfBirth.isNullOrEmpty()) {
        dateOfBirth.getDateFormatter("ddMMyyyy", "dd MMMM")
    } else {
        "DD-MM"
    }

    // When showBirthDate is null this block is skipped entirely, leaving the date text, its click
    // listener and the super plus badge unchanged.
    profile?.showBirthDate?.let {
        val birthdateLabel = _context.getString(R.string.account_birthdate)
        val birthdate = if (it) dobLaunch else birthdateLabel
        val dateOfBirthView = _binding.tvDateOfBirth
        dateOfBirthView.text = birthdate

        // While the date is hidden the label is shown; tapping it asks for the date of birth
        dateOfBirthView.setOnClickListener {
            // The check compares the text shown at tap time with the label string, so tapping a
            // displayed date does nothing.
            if (dateOfBirthView.text.toString() == birthdateLabel) {
                onDOBSocialProfile()
            }
        }

        // The badge follows the current super plus status.
        if (profile.isSuperPlusUser == true) {
            _binding.imageViewSuperPlus.show()
        } else {
            _binding.imageViewSuperPlus.hide()
        }
    }

    val userBio = if (!profile?.biography.isNullOrBlank()) {
        profile?.biography
    } else {
        _context.getString(R.string.add_bio)
    }
    _binding.tvBio.text = userBio

    // A non-blank avatar URL loads as a 96 by 96 circle. The stored avatar update time, or 0 when
    // the helper is absent, is passed as the cache buster.
    if (!profile?.avatar.isNullOrBlank()) {
        _binding.ivAvatar.setAvatar(
            width = 96,
            height = 96,
            imageUrl = profile?.avatar,
            imageShape = AvatarView.ImageShape.CIRCLE,
            cacheBuster = (_preferenceHelper?.socialProfileAvatarUpdateTime ?: 0L).toString()
        )
    } else if (!profile?.firstName.isNullOrBlank() || !profile?.lastName.isNullOrBlank()) {
        // The initial is taken from the nickname first, then the first name, then the last name.
        // For example, a missing nickname with first name "Ana" gives "A".
        val initialName = if (profile?.nickname.isSet()) {
            profile?.nickname
        } else if (profile?.firstName.isSet()) {
            profile?.firstName
        } else if (profile?.lastName.isSet()) {
            profile?.lastName
        } else {
            "-"
        }

        val initialDrawable: Drawable? = getInitialDrawable(
            _context, if (initialName.isSet()) {
                // Only the first character is used, and a name that fails isSet falls back to "-".
                initialName?.get(0).toString()
            } else {
                "-"
            }
        )
        _binding.ivAvatar.setImageDrawable(initialDrawable)
    }
}
