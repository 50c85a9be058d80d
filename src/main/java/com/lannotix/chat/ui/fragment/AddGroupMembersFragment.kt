/*
 * Screen for picking contacts to add to a group chat, either a new group or the existing channel
 * whose URL arrives in the arguments. It shows a filterable list of selectable contacts and a
 * horizontal strip of those already picked. Taps and searches go to MemberListViewModel, whose
 * member list comes back through an observer registered on the view lifecycle. Reading device
 * contacts needs READ_CONTACTS, so requestContactsPermission and onRequestPermissionsResult loop
 * until contacts load or the denied view is shown.
 */
package com.lannotix.chat.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ui.callbacks.AddGroupMembersClickListener
import chat.ui.callbacks.AddGroupMembersObserver
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentAddGroupMembersBinding
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapter
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapterListener
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DebouncingQueryTextListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddGroupMembersFragment : BaseFragment<FragmentAddGroupMembersBinding>() {
    /**
     * Compared with totalMaxMemberCount on each tap in the contacts list to decide whether another
     * selection is allowed.
     */
    var selectedCount: Int = 0

    override val layoutId: Int get() = R.layout.fragment_add_group_members

    val contactsViewModel: ContactsViewModel by lazy {
        getKoinScope().get()
    }

    /**
     * Held as a Lazy object rather than a delegate, so every use goes through .value and the view
     * model is fetched from the Koin scope on first access.
     */
    val addGroupMembersViewModel = lazy {
        getKoinScope().get<AddGroupMembersViewModel>()
    }

    val memberListViewModel: MemberListViewModel by sharedViewModel()

    // Lazy properties
    val totalMaxMemberCount = lazy {
        // Read once, on first access (in practice the first list tap), and cached; later changes
        // to the view model's maximum are not seen.
        addGroupMembersViewModel.value.getMaximumGroupMembersCount()
    }

    private val searchTextListener: DebouncingQueryTextListener by lazy {
        // Runs at most once per 300 ms pause in typing; a null query is stored as an empty string
        // before the search, so searchQuery is never null.
        DebouncingQueryTextListener(lifecycle, { true }, { newText ->
                searchQuery = newText ?: ""
                memberListViewModel.searchMembers(searchQuery)
        }, debouncePeriod = 300L)
    }

    private val showContactsView: Boolean? by lazy {
        // Null only when the fragment has no arguments at all; a bundle lacking the key yields
        // false.
        arguments?.getBoolean("ARGS_SHOW_TOOLBAR")
    }

    val groupChannelUrl = lazy {
        arguments?.getString("ARGS_CHANNEL_URL")
    }

    var searchQuery: String = ""
    var members: List<AddGroupMemberData> = emptyList()
    override var customStyleId: Int? = CoreR.style.MaterialTheme

    /** Listener for private group channel creation */
    private val privateGroupChannelObserver = AddGroupMembersObserver(this, 0)

    /** Listener for contact loading from device */
    private val contactsObserver = AddGroupMembersObserver(this, 1)

    /** Listener for member selection from contact list */
    private val observeMembers = AddGroupMembersObserver(this, 2)

    fun requestContactsPermission() {
        // Contacts are fetched only when READ_CONTACTS is already granted; otherwise the
        // permission is requested under code 100, and the grant path in onRequestPermissionsResult
        // calls back here so the loading branch runs.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // GlobalScope ties the contact fetch to no lifecycle, so it keeps running if the
            // fragment is destroyed first.
            GlobalScope.launch(Dispatchers.IO) {
                contactsViewModel.getContacts()
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100
                )
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The member count is requested only for an existing channel, while
        // getNonMemberAppContacts is called even when the URL is null.
        groupChannelUrl.value?.let { addGroupMembersViewModel.value.getMetaDataMemberCount(it) }
        memberListViewModel.getNonMemberAppContacts(groupChannelUrl.value)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContactsPermission()
                } else {
                    // check if 'Don't ask again' was checked and if it is, disable contact search option
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        contactsViewModel.showRequestContactPermissionDeniedView()
                    } else {
                        showSnackBar(getString(R.string.no_access_to_contacts))
                        contactsViewModel.showRequestContactPermissionDeniedView()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This changes the soft input mode of the host activity's window, and it stays in effect
        // after this fragment is gone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-creating the view does not stack duplicates.
        addGroupMembersViewModel.value.privateGroupChannelLiveData.observe(
            viewLifecycleOwner,
            privateGroupChannelObserver
        )
        contactsViewModel.contactsLiveData.observe(viewLifecycleOwner, contactsObserver)

        memberListViewModel.memberListLiveData.observe(viewLifecycleOwner, observeMembers)

        binding?.run {
            setViewModel(contactsViewModel)

            // Set the visibility of toolbar
            toolbar.visibility =
                if (showContactsView!!) View.VISIBLE else View.GONE

            root.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 0))

            // Taps on the toolbar are consumed there and only hide the keyboard, as the root's do.
            toolbarLayout.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 2))
            backButton.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 3))

            // The refresh text, the contact image and the allow-access text share the same
            // listener code, so all three trigger one action.
            refreshButtonText.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 4))

            requestContactImage.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 4))

            allowAccessText.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 4))

            /** Setup {@link contactsList}*/
            contactsList.run {
                setHasFixedSize(true)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Fires on every scroll state change, including the return to idle, so the
                        // keyboard is hidden whenever the list is dragged.
                        UiUtils.hideKeyBoard(requireContext())

                    }
                })

                setAdapter(GroupMembersListAdapter())
                (adapter as GroupMembersListAdapter).listener = (object : GroupMembersListAdapterListener {
                    override fun onItemClicked(addGroupMemberData: AddGroupMemberData) {
                        UiUtils.hideKeyBoard(requireContext())
                        // if selected count is less than total allowed member count allow selection. Otherwise disable it.
                        // or if user is deselecting, allow that action
                        if (selectedCount < totalMaxMemberCount.value || addGroupMemberData.isSelected == true) {
                            memberListViewModel.updateMembers(addGroupMemberData.nickname)
                        }
                        // show error if member has exceeded
                        if (selectedCount >= totalMaxMemberCount.value && addGroupMemberData.isSelected == false) {
                            showSnackBar(getString(R.string.group_is_full))
                        }
                    }
                })
            }

            /** Setup {@param searchEditText}*/
            searchTextListener
                .also {
                    searchEditText.addTextChangedListener(it)
                }

            /** Setup {@link memberHorizontalList}*/
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                .also {
                    memberHorizontalList.setLayoutManager(it)
                }

            memberHorizontalList.run {
                // Taps in the strip of picked members call updateMembers with no limit check,
                // unlike the contacts list.
                setAdapter(GroupMembersListAdapter())
                setHasFixedSize(true)
                (adapter as GroupMembersListAdapter).listener = (object : GroupMembersListAdapterListener {
                    override fun onItemClicked(addGroupMemberData: AddGroupMemberData) {
                        memberListViewModel.updateMembers(addGroupMemberData.nickname)
                    }
                })
            }

            // Listener code 6 is bound only to this button.
            createGroupButton.setOnClickListener(AddGroupMembersClickListener(this@AddGroupMembersFragment, 6))
        }
    }

    companion object {
        /**
         * The bundle keys here must match the strings read by showContactsView and
         * groupChannelUrl; a null URL is stored as-is and read back as null.
         */
        fun newInstance(
            showToolbar: Boolean,
            existingChannelUrl: String?
        ): AddGroupMembersFragment {
            return AddGroupMembersFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARGS_SHOW_TOOLBAR", showToolbar)
                    putString("ARGS_CHANNEL_URL", existingChannelUrl)
                }
            }
        }
    }
}

