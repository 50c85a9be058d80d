/*
 * Shows a searchable list of contacts, loaded through ContactsViewModel once READ_CONTACTS is
 * granted and requested again otherwise. The view model's contactsLiveData fills the adapter, and
 * a debouncing text listener sends each search query back to the view model. Tapping a contact
 * that has a nickname looks up an existing channel for its ssoUserId on the IO dispatcher, then
 * opens that chat or the social profile. Tapping one without a nickname opens an invite dialog
 * that shares a text link. newInstance must set the toolbar flag before the view is created,
 * because onViewCreated reads it.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentContactListBinding
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.dialog.UserInviteDialog
import com.lannotix.chat.ui.fragment.adapter.ContactsAdapter
import com.lannotix.chat.ui.fragment.adapter.ContactsAdapterAdapterListener
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.SecureCryptography
import com.lannotix.core.utils.ShareUtils
import com.lannotix.data.contacts.model.ContactsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

open class ContactsFragment : BaseFragment<FragmentContactListBinding>(),
    UserInviteDialog.UserInviteDialogListener {

    var hasLoaded = false
    val chatAnalytics: ChatAnalytics by inject()
    val contactsViewModel: ContactsViewModel by inject()
    val contactsAdapter by lazy { ContactsAdapter() }
    /**
     * Nullable but read with !! in onViewCreated; it starts as true and is changed only by
     * newInstance, which always passes a non-null Boolean.
     */
    private var showToolbar: Boolean? = true
    override var customStyleId: Int? = CoreR.style.MaterialTheme
    private val searchWatcher: DebouncingQueryTextListener by lazy {
        // The first lambda returns true for every input, so each debounced query reaches
        // searchContacts.
        DebouncingQueryTextListener(lifecycle, { true }, { query -> contactsViewModel.searchContacts(query) })
    }
    private val touchListener: View.OnTouchListener by lazy {
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally.
        View.OnTouchListener { _, _ -> false }
    }
    /**
     * Replaces the adapter's whole item list with each list the LiveData emits.
     */
    private val contactsObserver = Observer<List<ContactsItem>> { contacts ->
        contactsAdapter.setItems(contacts)
    }

    /**
     * Nothing in this class calls this contract; the companion's bridge property only holds an
     * implementation of it.
     */
    interface Bridge {
        suspend fun saveAppContactsAsFriends(
            appContacts: List<ContactsItem>,
            oneOnOneFriends: List<GroupChannel>
        )
    }

    private fun goToSocialProfileScreen(userId: String, nickname: String) {
        // Profile navigation goes through ChannelsFragment's bridge; if that bridge is null, the
        // safe call does nothing.
        ChannelsFragment.bridge?.openPublicSocialProfile(this, userId, nickname)
    }

    override val layoutId: Int get() {
        return R.layout.fragment_contact_list
    }

    // Loads the contacts when permitted, otherwise asks for the permission.
    fun loadContacts() {
        // 0 is PackageManager.PERMISSION_GRANTED. GlobalScope is not tied to the fragment's
        // lifecycle, so the load keeps running after the fragment goes away, and its results come
        // back through contactsLiveData.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") == 0) {
            GlobalScope.launch(Dispatchers.IO) {
                contactsViewModel.getContacts()
            }
        } else if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
            // Both branches use request code 100, which onRequestPermissionsResult matches.
            requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 100)
        } else {
            requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 100)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are ignored, and so is an empty grantResults array,
        // which a cancelled request produces.
        if (requestCode == 100 && grantResults.isNotEmpty()) {
            if (grantResults[0] == 0) {
                // Calling this again now passes the permission check and starts the fetch.
                loadContacts()
            } else if (!shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                // After a denial with no rationale to show, as when the user chose not to be asked
                // again, a snackbar explains the lack of access before the denied view is shown.
                val string = getString(R.string.no_access_to_contacts)
                showSnackBar(string)
                contactsViewModel.showRequestContactPermissionDeniedView()
            } else {
                contactsViewModel.showRequestContactPermissionDeniedView()
            }
        }
    }

    override fun onSendChatUserInviteClicked(name: String) {
        // The share text is the invite message and the link, joined by one space.
        ShareUtils.shareText(
            requireContext(),
            getString(R.string.contact_share_text) + " " + getString(R.string.share_link)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner stops this observer when the view is destroyed, while the fragment
        // instance may live on.
        contactsViewModel.contactsLiveData.observe(viewLifecycleOwner, contactsObserver)
        val binding = this.binding
        // When binding is null, none of the views, listeners or list wiring below is set up.
        if (binding != null) {
            binding.toolbar.visibility = if (showToolbar!!) View.VISIBLE else View.GONE
            binding.setViewModel(contactsViewModel)
            binding.backButton.setOnClickListener { findNavController().navigateUp() }
            binding.refreshLabel.setOnClickListener { loadContacts() }
            binding.refreshButton.setOnClickListener {
                // Clearing the text also fires searchWatcher with an empty query before the
                // contacts reload.
                binding.searchEditText.text?.clear()
                loadContacts()
            }
            binding.allowAccessText.setOnClickListener { loadContacts() }
            val searchEditText = binding.searchEditText
            searchEditText.setOnTouchListener(touchListener)
            searchEditText.addTextChangedListener(searchWatcher)
            searchEditText.setOnClickListener { searchEditText.requestFocus() }
            val layoutManager = LinearLayoutManager(requireContext())
            val contactsList = binding.contactsList
            contactsList.layoutManager = layoutManager
            contactsList.adapter = contactsAdapter
            // Tells RecyclerView that changes to the items will not change the list's own size.
            contactsList.setHasFixedSize(true)
            (contactsList.adapter as ContactsAdapter).listener = (object : ContactsAdapterAdapterListener {
                override fun onAvatarClicked(data: ContactsItem) {
                    // Avatar taps do nothing unless this flag is on. The id is decrypted and
                    // trimmed; if decryption throws, the exception is logged and the empty result
                    // skips navigation.
                    if (CoreManager.isFlagEnabled("android_enable_qr_profile")) {
                        val cryptography: SecureCryptography =
                            KoinJavaComponent.get(SecureCryptography::class.java)
                        val decryptedId = try {
                            cryptography.decrypt(data.id).trim()
                        } catch (e: Throwable) {
                            CrashlyticsHolder.logException(e)
                            ""
                        }
                        if (decryptedId.isNotEmpty()) {
                            goToSocialProfileScreen(decryptedId, data.nickname ?: "")
                        }
                    }
                }

                override fun onItemClicked(data: ContactsItem) {
                    val nickname = data.nickname
                    // A contact with a nickname takes the chat or profile path. Without one, the
                    // invite dialog opens, but only when a name exists.
                    if (!nickname.isNullOrEmpty()) {
                        val ssoUserId = data.ssoUserId
                        if (ssoUserId != null) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // A blank id stops here with an unknown-error snackbar, before any
                                // channel lookup.
                                if (ssoUserId.isBlank()) {
                                    val message = getString(R.string.error_unknown)
                                    showSnackBar(message)
                                    return@launch
                                }
                                // An empty URL means no chat with this user exists yet.
                                val channelUrl = contactsViewModel.getExistingChannelUrl(ssoUserId)
                                // Navigation has to run on the main thread, so the coroutine
                                // switches back from IO.
                                withContext(Dispatchers.Main) {
                                    // Open the existing chat, or the profile when there is none yet.
                                    if (channelUrl.isNotEmpty()) {
                                        openChatFragment(channelUrl)
                                    } else {
                                        goToSocialProfileScreen(ssoUserId, data.nickname ?: "")
                                    }
                                }
                            }
                        }
                    } else {
                        val name = data.name
                        if (name != null) {
                            UserInviteDialog.newInstance(name).show(childFragmentManager, "UserInviteDialog")
                        }
                    }
                }
            })
        }
    }

    fun openChatFragment(channelUrl: String) {
        // Utils.isChatroomV6Enabled picks which chat destination the same channelUrl is sent to.
        if (Utils.isChatroomV6Enabled()) {
            findNavController().navigate(ContactsFragmentDirections.actionToChatFragmentV6(channelUrl))
        } else {
            findNavController().navigate(ContactsFragmentDirections.actionToChatFragment(channelUrl))
        }
    }

    companion object {
        /**
         * Held statically, so one bridge instance serves every ContactsFragment.
         */
        var bridge: Bridge? = null

        /**
         * Set showToolbar here rather than after the fragment is attached, since onViewCreated
         * reads it once.
         */
        fun newInstance(showToolbar: Boolean): ContactsFragment {
            val fragment = ContactsFragment()
            fragment.showToolbar = showToolbar
            return fragment
        }
    }
}
