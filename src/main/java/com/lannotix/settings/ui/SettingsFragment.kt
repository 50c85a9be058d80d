/*
 * Shows a searchable list of settings whose local override values the user can edit or reset,
 * backed by a view model shared with the host activity. Typed search text goes to the view model's
 * query, and each query is mapped to a filtered settings list that is turned into adapter models
 * for the settings view. A second collection watches the number of local values to recolour the
 * floating button. Adapter callbacks write or clear local values through the view model, or open a
 * dialog for one setting.
 */
package com.lannotix.settings.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.launchSafe
import com.lannotix.phoenix.adapters.SettingsListAdapter
import com.lannotix.phoenix.adapters.SettingsListAdapterListener
import com.lannotix.phoenix.adapters.verifyLong
import com.lannotix.phoenix.utils.DialogBox
import com.lannotix.settings.R
import com.lannotix.settings.SettingsViewModel
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.settings.databinding.SettingsFragmentBinding
import com.lannotix.settings.model.Setting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingsFragment : BaseFragment<SettingsFragmentBinding>() {
    private val settingsViewModel by sharedViewModel<SettingsViewModel>()
    private val settingsClientManager by inject<SettingsClientManager>()

    private var searchQuery: String = ""
    private lateinit var dialogbox: DialogBox

    override val layoutId: Int get() {
        return R.layout.settings_fragment
    }

    /**
     * Bridges adapter events to the view model; writes run in lifecycleScope, so they are
     * cancelled when the fragment is destroyed.
     */
    private val settingsListener = object : SettingsListAdapterListener {
        override fun fillLocalValue(
            model: SettingsListAdapter.Model?,
            localValue: String?
        ) {
            lifecycleScope.launchSafe {
                settingsViewModel.updateLocalValue(model?.key, localValue.toString())
            }
        }

        override fun onResetClicked() {
            lifecycleScope.launchSafe { settingsViewModel.removeAllLocalValue() }
        }

        override fun openDialog(model: SettingsListAdapter.Model?, valueType: Int) {
            // A new dialog is built on each call and replaces the previous reference; the Boolean
            // is true only when valueType is 1.
            dialogbox = DialogBox.newInstance(model, valueType == 1, this)
            dialogbox.show(parentFragmentManager, "showdesc")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is shared and outlives this fragment, so the query is cleared here to
        // make the next opening start unfiltered.
        settingsViewModel.setSearchQuery("")
    }

    private fun updateSettingsList(list: List<Setting>) {
        val settingModelList = list.map {
            SettingsListAdapter.Model(
                key = it.key,
                value = it.value,
                localValue = it.localValue,
                isEnabled = it.value?.verifyLong() == true &&
                        settingsClientManager.isFlagEnabled(it.key)
            )
        }
        // Safe calls drop the update when the binding is already gone.
        binding?.settingsView?.setData(settingModelList.toMutableList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.settingsView?.setTextWatcherListener(settingTextWatcher)
        binding?.settingsView?.setAdapterListener(settingsListener)
        lifecycleScope.launchSafe {
            settingsViewModel.getSettingsLocalCount().collect {
                withContext(Dispatchers.Main) {
                    // A null count counts as zero, so the button shows the "has local values"
                    // colour only for one or more entries.
                    binding?.settingsView?.changeFabBtnColor((it ?: 0) > 0)
                }
            }
        }

        lifecycleScope.launchSafe {
            // transformLatest cancels the filtering for an older query as soon as a new one
            // arrives, so stale results never overwrite newer ones.
            settingsViewModel.searchQuery.transformLatest {
                emitAll(settingsViewModel.filteredList(it))
            }.collect {
                updateSettingsList(it)
            }
        }
    }

    private val settingTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable?) {
            searchQuery = s.toString()
            // Every edit pushes the full text, which restarts the filtered-list collection above.
            settingsViewModel.setSearchQuery(searchQuery)
        }
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
