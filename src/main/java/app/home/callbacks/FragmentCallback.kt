/*
 * Routes home-screen callbacks for one fragment, where the selector fixes what the single argument
 * must be: a combine-accounts answer, a deeplink, a dialog state, a scroll direction, or a tapped
 * order card. Each branch casts the argument and then acts through the fragment, its view model,
 * or the static home page bridge; a null bridge makes the bridge calls do nothing.
 */
package app.home.callbacks

import com.lannotix.core.CoreManager
import com.lannotix.core.ui.VerticalScrollDirection
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.homepage.R.string
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.model.DialogViewUiState
import com.lannotix.phoenix.models.OrderCardData

/**
 * Handles callbacks of the home screen for [fragment]; [type] selects which one.
 */
class FragmentCallback(
    val fragment: HomeFragmentV3,
    val type: Int,
) : (Any?) -> Unit {
    /**
     * The type of value depends on type: Boolean for 0, String? for 1, DialogViewUiState for 2,
     * VerticalScrollDirection for 3 and OrderCardData otherwise. A mismatch throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        // The cast in each branch throws ClassCastException before any action when the value has
        // the wrong type.
        when (type) {
            0 -> {
                val accepted = value as Boolean
                // The flag is set before the answer is checked, so the dialog counts as displayed
                // whether it was accepted or declined.
                fragment.iPreferenceHelper.isCombineAccountsDialogDisplayed = true
                if (accepted) {
                    // Nothing opens when the fragment has no context or the web view bridge is
                    // null.
                    fragment.context?.apply {
                        val webViewModulesBridge =
                            CoreWebViewFragment
                                .webViewModulesBridge
                        webViewModulesBridge?.open(
                            context = this,
                            url =
                            if (CoreManager.isProduction()) {
                                "https://www.airline.example/account/combine-accounts?hideNav=true"
                            } else {
                                "https://www.stg-airline.example/account/combine-accounts?hideNav=true"
                            },
                            title = fragment.getString(string.homepage_combine_accounts_text_title),
                        )
                    }
                }
            }
            1 -> {
                (value as String?)?.run {
                    HomeFragmentV3.homePageBridge?.openDeeplink(
                        fragment = fragment,
                        deeplink = this,
                        title = "",
                    )
                }
            }
            2 -> {
                fragment
                    .homePageViewModel
                    .onDisplayDialog(value as DialogViewUiState)
            }
            3 -> {
                val scrollDirection = value as VerticalScrollDirection
                // A missing bridge counts as the bar not being shown.
                val isBottomAppBarShown =
                    HomeFragmentV3.homePageBridge?.isBottomAppBarShown(fragment) ?: false

                // The bar is only slid up again when it is hidden.
                when (scrollDirection) {
                    VerticalScrollDirection.DOWN -> HomeFragmentV3.homePageBridge?.onBottomAppBarSlideDown(fragment)
                    VerticalScrollDirection.UP -> if (!isBottomAppBarShown) HomeFragmentV3.homePageBridge?.onBottomAppBarSlideUp(fragment)
                    else -> {
                    }
                }
            }
            else -> {
                // Any selector other than 0 to 3 treats the value as a tapped order card.
                val data = value as OrderCardData
                fragment.handleCardClick(data)
            }
        }
    }
}
