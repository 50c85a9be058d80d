/*
 * Builds the account security screen, a RecyclerView of options from menuOptionList with dividers
 * between rows. The list depends on the context and the createdBySocial preference. Password
 * change opens a web view through CoreWebViewFragment's bridge, and logout goes through the
 * companion bridge. Delete account and passkeys navigate within the nav graph. Other code must set
 * the companion bridge; while it is null, logout taps do nothing.
 */
package com.lannotix.sso.account.delete.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.SecurityConnectionsBridge
import com.lannotix.sso.account.delete.adapters.MenuOptionAdapter
import com.lannotix.sso.account.delete.models.MenuOption
import com.lannotix.sso.account.delete.models.MenuOptionTypes
import com.lannotix.sso.account.delete.models.menuOptionList
import com.lannotix.sso.databinding.FragmentSecurityConnectionsBinding
import org.koin.android.ext.android.inject

/**
 * Lists account security options and sends each tap to a single action chosen by its
 * MenuOptionTypes.
 */
internal class SecurityConnectionsFragment : BaseFragment<FragmentSecurityConnectionsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_security_connections

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * The getter builds a new VisibleScreenModel on each access, always with the same three
     * values.
     */
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel("account-setting-security", "ACCOUNT", "accounts")

    override var customStyleId: Int? = R.style.MaterialTheme

    private val analyticsWrapper by inject<AnalyticsWrapper>()

    companion object {
        // This is static and nullable. Every instance shares it, so the last assignment wins, and
        // it outlives any single fragment.
        var bridge: SecurityConnectionsBridge? = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // The options are built once per view creation, so a change to createdBySocial shows
            // only after the view is next created.
            val menuOptionAdapter = MenuOptionAdapter(
                menuOptionList(context, iPreferenceHelper.createdBySocial),
                object : MenuOptionAdapter.MenuOptionAdapterListener {
                    override fun onItemClickedListener(item: MenuOption) {
                        when (item.type) {
                            MenuOptionTypes.CHANGE_PASSWORD -> {
                                // This is skipped when the fragment is detached or the web view
                                // bridge is unset, so the tap then does nothing.
                                context?.let {
                                    CoreWebViewFragment.webViewModulesBridge?.open(
                                        it,
                                        ConstantHolder.getChangePasswordWebUrl(),
                                        it.getString(R.string.sc_title_change_password)
                                    )
                                }
                            }

                            MenuOptionTypes.LOGOUT -> {
                                // The bridge is read at tap time, so a bridge assigned after the
                                // list is shown still handles the tap.
                                bridge?.doLogout(this@SecurityConnectionsFragment)
                            }

                            MenuOptionTypes.DELETE_ACCOUNT -> {
                                findNavController().navigate(SecurityConnectionsFragmentDirections.actionToDeleteAccountFragment())
                            }

                            MenuOptionTypes.PASSKEYS -> {
                                // Passkeys is the only option here that is tracked before
                                // navigating.
                                analyticsWrapper.trackSecurityPasskeyClicked()
                                findNavController().navigate(SecurityConnectionsFragmentDirections.actionToPasskeyManagementFragment())
                            }

                            // Taps on OTHERS items are ignored.
                            MenuOptionTypes.OTHERS -> {}
                        }
                    }
                })

            rvOptions.adapter = menuOptionAdapter
            // Draws a line between the rows of the vertically laid-out list.
            rvOptions.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        }
    }
}
