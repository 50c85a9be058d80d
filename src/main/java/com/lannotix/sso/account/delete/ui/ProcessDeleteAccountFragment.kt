/*
 * Shows the deleting-account screen, which starts the deletion through AccountDeletionViewModel
 * and opens in-app feedback through ProfileInfoFragment's ssoBridge, both only on first creation.
 * A fragment result keyed InAppFeedBack ends the flow: user data is cleared, the status is reset
 * to null, and navigation returns to the graph's start destination. A deletion error shows a retry
 * dialog. Its positive button sets the status to defaultStatus and pops a single screen.
 */
package com.lannotix.sso.account.delete.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.invisibile
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.account.viewmodel.AccountViewModel
import com.lannotix.sso.databinding.FragmentProcessDeleteAccountBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ProcessDeleteAccountFragment : BaseFragment<FragmentProcessDeleteAccountBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_process_delete_account

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    override var customStyleId: Int? = R.style.MaterialTheme

    private val analyticsWrapper by inject<AnalyticsWrapper>()

    val viewModel by viewModel<AccountDeletionViewModel>()

    private val navArgs by navArgs<ProcessDeleteAccountFragmentArgs>()

    companion object {
        const val defaultStatus = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracked on every view creation, including recreation, unlike the two guarded steps
        // below.
        analyticsWrapper.trackAccountDeletionShredderView(navArgs.loginType)

        binding?.apply {
            titleText.text = getString(R.string.sc_title_1_deleting_account)
            descriptionText.invisibile()
        }
        // The savedInstanceState guard keeps a recreated view, for example after rotation, from
        // sending a second deletion request.
        if (savedInstanceState == null) viewModel.deleteAccount()

        // The same guard applies here, so feedback opens once, and only when a context is attached
        // and ssoBridge is set.
        if (savedInstanceState == null) context?.let {
            ProfileInfoFragment.ssoBridge?.openFeedBack(this, it.getString(R.string.sc_deeplink))
        }

        // Registered on every view creation so that recreation does not drop it. It runs when any
        // fragment result with this key is set for this fragment.
        setFragmentResultListener("InAppFeedBack") { _, _ ->
            AccountViewModel.clearUserData()
            // The status is cleared to null on this path, while the error path below sets it to
            // defaultStatus instead.
            viewModel.statusLiveData.value = null
            findNavController().popBackStackTillWelcomeScreen()
        }


        // Tied to viewLifecycleOwner so updates stop when the view is destroyed. The loading and
        // success results cause no UI change; only errors react.
        viewModel.getDeleteAccountLiveData().observe(viewLifecycleOwner) {
            it.handleResult(
                onLoading = {

                },
                onSuccess = {

                },
                onError = { errorCode, message ->
                    showErrorDialogWithRetryAndResponseCode(
                        errorCode = errorCode,
                        message = message,
                        onPositiveButtonClicked = {
                            viewModel.statusLiveData.value = defaultStatus
                            findNavController().popBackStack()
                        },
                        onNegativeButtonClicked = {

                        }
                    )
                }
            )
        }

    }
}

/** Leaves the deletion flow for the graph's first screen, with everything above it off the back stack. */
fun NavController.popBackStackTillWelcomeScreen() = popBackStack(graph.startDestinationId, false)
