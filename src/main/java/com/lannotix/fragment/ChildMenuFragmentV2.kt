/*
 * Shows a selectable list for choosing either a display currency or an app language, depending on
 * the navigation arguments read in onCreate. ThemedContent collects two view-model flows. The menu
 * items drive the list, and the currency resource status drives the loading dialog through
 * handleCurrencyUIUpdates. A one-time effect requests the currency or language data, and for
 * currency it also forwards API responses back into the view model. Item clicks go to
 * onCurrencySelected, which stores the currency and pops the screen, or to onLanguageSelected,
 * which asks for confirmation before switching language; onCreate must run before composition
 * because title and menuType come from it.
 */
package com.lannotix.fragment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.holder.ConstantHolder.MENU_ITEM_TYPE
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.onBackPressed
import com.lannotix.mobile.R
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.models.Theme
import com.lannotix.ui.ChildMenuScreen
import com.lannotix.util.ChildMenuViewModel
import com.lannotix.util.DialogInteraction
import com.lannotix.util.DialogUtils
import com.lannotix.util.GlobalApplicationHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChildMenuFragmentV2 : ThemedFragment() {

    /**
     * Stays null until onCreate reads the arguments. If it is null or any other type, the launch
     * effect does nothing and every click is handled as a language click.
     */
    internal var menuType: MENU_ITEM_TYPE? = null
    private var title = ""
    private val childMenuViewModel: ChildMenuViewModel by viewModels()

    /**
     * This default matches the currency case. The language branch replaces it through
     * updateVisibleScreenArgument.
     */
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel("account-setting-currency", "ACCOUNT", "accounts")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read from the same required arguments bundle, and requireArguments
        // throws if the fragment has none.
        title = ChildMenuFragmentV2Args.fromBundle(requireArguments()).title
        menuType = ChildMenuFragmentV2Args.fromBundle(requireArguments()).type
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        val childMenuModel by childMenuViewModel.childMenuItemsStateModel.collectAsStateWithLifecycle()
        val currencyResponseModel by childMenuViewModel.currencyUIState.collectAsStateWithLifecycle()
        // Read from shared preferences on each recomposition and passed only to the language-list
        // request.
        val locale = iPreferenceHelper.sharedPreference.getString("locale", "")
        // Keyed on the resource, so each new emission cancels the running effect and maps the new
        // status again.
        LaunchedEffect(key1 = currencyResponseModel, block = {
            handleCurrencyUIUpdates(currencyResponseModel)
        })
        // Keyed on Unit, so the requests run once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit, block = {
            when (menuType) {
                MENU_ITEM_TYPE.CURRENCY -> {
                    updateVisibleScreenArgument(
                        VisibleScreenModel(
                            "account-setting-currency",
                            "ACCOUNT",
                            "accounts"
                        )
                    )
                    childMenuViewModel.getCurrencyData()
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Runs in the view lifecycle's scope, not the composition, so
                        // collection continues after the LaunchedEffect leaves. Nulls are skipped
                        // until data arrives, and responses with no currency never update the
                        // state.
                        childMenuViewModel.currencyFlowData.filterNotNull().collectLatest { currencyResponse ->
                            currencyResponse.currency?.let {
                                childMenuViewModel.updateStateFlowFromAPI(it)
                            }
                        }
                    }
                }

                MENU_ITEM_TYPE.LANGUAGE -> {
                    updateVisibleScreenArgument(
                        VisibleScreenModel(
                            "account-setting-language",
                            "ACCOUNT",
                            "accounts"
                        )
                    )
                    childMenuViewModel.getLanguageList(locale)
                }

                else -> {}
            }
        })

        PhoenixTheme(theme) {
            // Nothing is drawn until items arrive, so any loading dialog stays up until then. The
            // first non-empty list hides it.
            if (childMenuModel.isNotEmpty()) {
                hideLoadingDialog()
                ChildMenuScreen(
                    itemList = childMenuModel.map {
                        // Each item becomes a default list model, and isSelected is wrapped in new
                        // mutable state so the list can toggle it.
                        ListView.Model.Default(id = it.id, primaryText = it.text).copy(
                            model = it.model,
                            isSelected = mutableStateOf(it.isSelected)
                        )
                    },
                    title = title,
                    searchFieldEnable = menuType == MENU_ITEM_TYPE.CURRENCY,
                    { clickedItem, isSelected ->
                        // The same screen lists either currencies or languages
                        if (menuType == MENU_ITEM_TYPE.CURRENCY) {
                            onCurrencySelected(clickedItem, isSelected)
                        } else {
                            onLanguageSelected(clickedItem, isSelected)
                        }
                    },
                    { onBackPressed() }
                )
            }
        }
    }

    /**
     * LOADING shows the dialog, while SUCCESS and ERROR both hide it; any other status leaves the
     * dialog as it is.
     */
    private fun handleCurrencyUIUpdates(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                showLoadingDialog(true)
            }

            Resource.Status.SUCCESS -> {
                hideLoadingDialog()
            }

            Resource.Status.ERROR -> {
                hideLoadingDialog()
            }

            else -> {}
        }
    }

    internal fun onLanguageSelected(clickedItem: ListView.Model, isSelected: Boolean?) {
        // Acts only when an item is being selected, has a set id and differs from the current
        // language. Tapping the current language again does nothing.
        if (isSelected == true && clickedItem.id.isSet() && clickedItem.id != iPreferenceHelper.languageOrDefault) {
            // The display name is looked up by culture key and is null when no key matches. The
            // dialog message is still built with that value.
            val language = CoreUtils.getCultureCodeList().firstOrNull { it.key == clickedItem.id }?.language
            DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.sso_preferred_language_dialog_title),
                getString(R.string.language_change_dialog_message, language),
                object : DialogInteraction {
                    override fun onYesClick() {
                        val settingLanguageModel = SettingsModel().also {
                            it.key = clickedItem.id
                            it.language = language
                        }
                        // Currency data is cleared before the language change is applied through
                        // the activity.
                        childMenuViewModel.clearCurrencyData()
                        activity?.let { GlobalApplicationHelper.changeLanguage(it, settingLanguageModel) }
                    }

                    override fun onNoClick() {
                        // Declining requests the list again for the stored language rather than
                        // the clicked one.
                        childMenuViewModel.getLanguageList(iPreferenceHelper.languageOrDefault)
                    }
                },
                getString(R.string.yes),
                getString(R.string.no),
                false
            )
        }
    }

    fun onCurrencySelected(clickedItem: ListView.Model, isSelected: Boolean?) {
        if (isSelected == true) {
            // An unset id or the currency already stored is ignored and the screen stays open.
            // Otherwise the preference is written before navigating back.
            if (clickedItem.id.isSet() && clickedItem.id != iPreferenceHelper.userCurrency) {
                iPreferenceHelper.userCurrency = clickedItem.id
                onBackPressed()
            }
        }
    }
}
