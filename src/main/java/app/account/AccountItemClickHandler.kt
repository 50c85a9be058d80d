/*
 * Routes account-screen UI callbacks to the fragment, its view models or a full-screen image
 * dialog. The branch is chosen by the integer action given at construction, so each callback kind
 * gets its own instance of this one-argument function. Within a branch the payload is cast to the
 * type that branch expects, then handed to fragment helpers such as handleItemClick or to
 * view-model setters.
 */
package app.account

import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.account.models.SocialMedia
import com.lannotix.account.ui.ChildItem
import com.lannotix.account.ui.ItemType
import com.lannotix.account.ui.StaticItem
import com.lannotix.chat.ui.fragment.ShowFullImageDialogFragment

/**
 * action fixes the payload type: 0 StaticItem, 1 Float, 2 Boolean, 3 nullable SocialMedia (null
 * closes the link dialog), 4 nullable
 * ChildItem, 5 section title String, and anything else an image URL String. A wrong type throws.
 */
class AccountItemClickHandler(
    private val fragment: AccountFragmentV3,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * The payload is cast inside each branch, so a payload of the wrong type fails with a
     * ClassCastException only when the callback fires, not when the handler is built.
     */
    override fun invoke(payload: Any?) {
        when (action) {
            0 -> { // onItemClick for StaticItem
                val item = payload as StaticItem
                // Only LogOut, DeveloperOptions and AppVersion lead to a call, each with a fixed
                // event id and null URL and title; every other item type is ignored.
                when (item.itemType) {
                    ItemType.LogOut -> {
                        fragment.handleItemClick("logout", null, null)
                    }
                    ItemType.DeveloperOptions -> {
                        fragment.handleItemClick("developer", null, null)
                    }
                    ItemType.AppVersion -> {
                        fragment.handleItemClick("app_version", null, null)
                    }
                    else -> {
                    }
                }
            }
            1 -> { // header animation progress
                val offset = payload as Float
                fragment.accountViewModel.setAnimationProgress(offset)
            }
            2 -> { // social media bottom sheet visibility
                // Only a true value records the social media tap; false just hides the sheet
                // without analytics.
                val isDrawingFinished = payload as Boolean
                if (isDrawingFinished) {
                    fragment.accountAnalytics.trackSocialMediaTap()
                }
                fragment.socialProfileViewModel.setShowSocialMediaBottomSheet(isDrawingFinished)
            }
            3 -> { // selected social media
                val socialMedia = payload as SocialMedia?
                fragment.socialProfileViewModel.updateSelectedSocialMedialState(socialMedia)
            }
            4 -> { // child item click
                val childItem = payload as ChildItem?
                childItem?.let {
                    val eventId = it.id
                    val deeplinkUrl = it.url
                    val itemTitle = it.title.title
                    if (eventId != null) {
                        fragment.handleItemClick(eventId, deeplinkUrl, itemTitle)
                    }
                }
            }
            5 -> { // toggle expanded section
                val sectionTitle = payload as String
                fragment.accountViewModel.toggleExpanded(sectionTitle)
            }
            else -> { // show image full screen
                val imageUrl = payload as String
                val dialog = ShowFullImageDialogFragment.newInstance(imageUrl)
                // The dialog is shown through the fragment's child fragment manager and tagged
                // with the dialog class's simple name.
                dialog.show(fragment.childFragmentManager, ShowFullImageDialogFragment::class.java.simpleName)
            }
        }
    }
}
