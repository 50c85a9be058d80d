/*
 * Lets the user enter and save a nickname, then leaves the screen in a way that depends on where
 * it was opened from. The layout is bound to the view model's statusLiveData, and two writers
 * replace its value: the current-nickname observer and the debounced text listener. As a result,
 * the form always shows the latest typed name checked against the saved one. The fragment starts
 * observing currentNickNameLiveData before requesting it. It also watches saveNicknameLiveData to
 * show or hide a loading dialog and, on success, to show a toast and navigate away.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentDisplayNameBinding
import com.lannotix.chat.model.nickname.NicknameFormStatus
import com.lannotix.chat.model.nickname.UserHandle
import com.lannotix.chat.viewmodel.NickNameViewModel
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.onBackPressed
import com.lannotix.core.utils.setClickableString
import listeners.FragmentClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class NickNameFragment : BaseFragment<FragmentDisplayNameBinding>() {
    val viewModel: NickNameViewModel by viewModel()
    /**
     * Both arguments are read from the fragment arguments on first use and stay null when the key
     * is absent.
     */
    private val origin: String? by lazy {
        arguments?.getString("origin")
    }
    private val channelId: String? by lazy {
        arguments?.getString("channel_id")
    }

    override val layoutId: Int
        get() = R.layout.fragment_display_name
    override var customStyleId: Int? = R.style.MaterialTheme_KeyboardPush

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding holds the same LiveData that the listeners below write to, so every new
        // status value redraws the form.
        binding?.status = viewModel.statusLiveData

        //set the click listener
        binding?.closeImage?.setOnClickListener(FragmentClickListener(this, 0))

        //set the text field change listener
        binding?.nicknameField?.addTextChangedListener(DebouncingQueryTextListener(
            lifecycle,
            { str ->
                str?.run {
                    //validate the entered name against the current nickname
                    viewModel.statusLiveData.value = NicknameFormStatus(
                        str,
                        null,
                        viewModel.currentNickNameLiveData.value?.data
                    )
                    //the livedata returns the status
                    viewModel.statusLiveData.value?.nameValidity == NicknameFormStatus.ValidationError.NO_ERROR
                } ?: false
            },
            { str ->
                str?.run {
                    // The second callback hands the typed text to hasNickname; null text makes no
                    // call.
                    viewModel.hasNickname(str)
                }
            }
        ))

        //set the submit button click listener
        binding?.submitButton?.setOnClickListener(FragmentClickListener(this, 1))


        // Colours the terms text and makes it tappable. A tap builds the privacy policy URL for
        // the stored language and opens it through the web view bridge; if the bridge is null, the
        // tap does nothing.
        binding?.termConditionText?.setClickableString(getString(R.string.terms_and_condition),
            R.color.color_purple
        ) {
            val privacyPolicyUrl = ConstantHolder.getPrivacyPolicyUrl(
                iPreferenceHelper.languageOrDefault
            )
            CoreWebViewFragment.webViewModulesBridge?.run {
                open(
                    requireActivity(),
                    privacyPolicyUrl!!,
                    getString(R.string.terms_and_condition),
                    false
                )
            }
        }

        //getting the current nickname
        viewModel.currentNickNameLiveData.observe(viewLifecycleOwner, observer)
        // The observer is attached first, so the result of this request is delivered to it.
        viewModel.getCurrentNickName()


        //getting the save nickname result
        viewModel.saveNicknameLiveData.observe(viewLifecycleOwner, Observer<Resource<UserHandle>> { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> showLoadingDialog()
                // A successful save hides the dialog, confirms with a toast and then leaves the
                // screen; loading shows the dialog and every other status only hides it.
                Resource.Status.SUCCESS -> {
                    hideLoadingDialog()
                    Toast.makeText(
                        requireContext(),
                        R.string.nickname_updated_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    handleIntent()
                }
                else -> hideLoadingDialog()
            }
        })
    }

    //leaves this screen in the way that fits the screen it was opened from
    private fun handleIntent() {
        // "menu" and "new_chat" publish a "change-name" result with name-updated set to true and
        // go back. "chat" and "chat_list" open the chat only when a channel id was passed; without
        // one the user stays on this screen. Any other origin, including null, goes back through
        // the activity.
        when (origin) {
            "menu", "new_chat" -> {
                setFragmentResult(
                    "change-name",
                    bundleOf("name-updated" to true)
                )
                onBackPressed()
            }

            "chat", "chat_list" -> {
                channelId?.let {
                    findNavController().navigate(
                        NickNameFragmentDirections.actionToChat(channelId = it)
                    )
                }
            }

            else -> {
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Replaces the whole status with one that sets only clientName to the loaded nickname, so a
     * resource without data gives a null client name.
     */
    private val observer = Observer<Resource<String>> { name ->
        viewModel.statusLiveData.value = NicknameFormStatus(clientName = name?.data)
    }

}
