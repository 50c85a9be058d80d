package com.lannotix.chat.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentAddGroupMembersBinding
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapter
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapterListener
import com.lannotix.chat.viewmodel.AddGroupMembersViewModel
import com.lannotix.chat.viewmodel.ContactsViewModel
import com.lannotix.chat.viewmodel.MemberListViewModel
import com.lannotix.core.R as CoreR
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.views.TextDrawable
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DebouncingQueryTextListener
import com.lannotix.core.utils.getColorCompat
import com.sendbird.android.GroupChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddGroupMembersFragment : BaseFragment<FragmentAddGroupMembersBinding>() {
    var selectedCount: Int = 0

    override val layoutId: Int get() = R.layout.fragment_add_group_members

    val contactsViewModel: ContactsViewModel by lazy {
        getKoinScope().get()
    }

    val addGroupMembersViewModel: AddGroupMembersViewModel by lazy {
        getKoinScope().get()
    }

    val memberListViewModel: MemberListViewModel by sharedViewModel()

    // Lazy properties
    val totalMaxMemberCount: Int by lazy {
        // Read once on first use. Later config changes do not affect the cap for this fragment.
        ChatMain.chatConfig.getMaxParticipantsToAdd()
    }

    private val searchTextListener: DebouncingQueryTextListener by lazy {
        object : DebouncingQueryTextListener(lifecycle) {
            override fun onQueryTextChange(newText: String?) {
                // A null query is treated as empty. The debounced listener is tied to this
                // fragment's lifecycle.
                searchQuery = newText ?: ""
                contactsViewModel.filterListByName(searchQuery) { members ->
                    binding?.contactsList?.getAdapter()?.let { adapter ->
                        if (adapter is GroupMembersListAdapter) {
                            adapter.updateList(members)
                        }
                    }
                }
            }
        }
    }

    private val showContactsView: Boolean? by lazy {
        arguments?.getBoolean("ARGS_SHOW_TOOLBAR")
    }

    val groupChannelUrl: String? by lazy {
        arguments?.getString("ARGS_CHANNEL_URL")
    }

    var searchQuery: String = ""
    var members: List<AddGroupMemberData> = emptyList()
    override var customStyleId: Int? = CoreR.style.MaterialTheme

    /** Listener for private group channel creation */
    private val privateGroupChannelObserver = Observer<Resource<GroupChannel?>> { it ->
        it?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { groupChannel ->
                        launchFragment(FRAGMENT_GROUP_CHAT, Bundle().apply {
                            putString(GroupChatFragment.ARGS_CHANNEL_URL, groupChannel.url)
                        })
                    }
                }
                Status.ERROR -> showSnackBar(it.errorMessage)
                else -> {}
            }
        }
    }

    /** Listener for contact loading from device */
    private val contactsObserver = Observer<Resource<List<AddGroupMemberData>?>> { it ->
        it?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { members ->
                        this.members = members
                        binding?.run {
                            if (members.isNotEmpty()) {
                                // With an existing channel, the list is fetched again as
                                // non-member contacts. Otherwise the loaded contacts are sorted
                                // directly. An empty result still goes through sortMemberList so
                                // the list is cleared.
                                if (groupChannelUrl?.isNotBlank() == true) {
                                    memberListViewModel.getNonMemberAppContacts(groupChannelUrl)
                                } else {
                                    memberListViewModel.sortMemberList(members)
                                }
                            } else {
                                memberListViewModel.sortMemberList(emptyList())
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    // The snackbar is skipped while a rationale can still be shown, so it matches
                    // the permission-result handling.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                        showSnackBar(getString(R.string.no_access_to_contacts))
                    }
                }
                else -> {}
            }
        }
    }

    /** Listener for member selection from contact list */
    private val observeMembers = Observer<Resource<List<AddGroupMemberData>?>> { it ->
        it?.let {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.run {
                        binding?.memberHorizontalList?.getAdapter()?.run {
                            if (this is GroupMembersListAdapter) {
                                // The horizontal list shows only selected members, while the
                                // contacts list below gets the full list sorted by name.
                                filter { it.isSelected == true }.let { itList ->
                                    updateList(itList)
                                    binding?.groupNameText?.text =
                                        getString(R.string.selected).plus(": ")
                                    // selectedCount is only refreshed here, from the selected
                                    // items, and the vertical list's click handler checks it
                                    // against the cap.
                                    selectedCount = itList.size
                                    binding?.groupCountText?.text = getString(
                                        R.string.selected_count,
                                        selectedCount,
                                        totalMaxMemberCount
                                    )
                                }
                            }
                        }

                        binding?.contactsList?.getAdapter()?.let { adapter ->
                            if (adapter is GroupMembersListAdapter) {
                                adapter.updateList(this.sortedBy { it.name })
                            }
                        }
                    }
                }
                Status.ERROR -> showSnackBar(it.errorMessage)
                else -> {}
            }
        }
    }

    fun loadContacts() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Runs off the main thread and is not bound to this fragment's lifecycle. Results
            // arrive through contactsLiveData, which is observed in onViewCreated.
            GlobalScope.launch(Dispatchers.IO) {
                contactsViewModel.getContacts()
            }
        } else {
            // Both branches make the same request, so the permission is asked for whether or not a
            // rationale applies.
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
        // The member count is only requested when a channel URL exists. getNonMemberAppContacts is
        // called even when the URL is null.
        groupChannelUrl?.let { addGroupMembersViewModel.getMetaDataMemberCount(it) }
        memberListViewModel.getNonMemberAppContacts(groupChannelUrl)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // 100 is the request code used by every READ_CONTACTS request in this class.
            100 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts()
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

        // This changes the activity's window, so the pan mode stays after this fragment is gone.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // does not collect duplicate observers.
        addGroupMembersViewModel.privateGroupChannelLiveData.observe(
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

            root.setOnClickListener {
                UiUtils.hideKeyBoard(requireContext())
            }

            // An empty listener makes the toolbar clickable, so taps on it are consumed and do not
            // fall through to the root's hide-keyboard handler.
            toolbarLayout.setOnClickListener {}
            backButton.setOnClickListener {
                navigateBack()
            }

            refreshButtonText.setOnClickListener {
                loadContacts()
            }

            requestContactImage.setOnClickListener {
                loadContacts()
            }

            allowAccessText.setOnClickListener {

                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100
                )
            }

            /** Setup {@link contactsList}*/
            contactsList.run {
                setHasFixedSize(true)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Any scroll state change hides the keyboard, including when scrolling
                        // settles.
                        UiUtils.hideKeyBoard(requireContext())

                    }
                })

                setAdapter(GroupMembersListAdapter(GroupMembersListAdapter.LIST_TYPE.VERTICAL))
                (adapter as GroupMembersListAdapter).setListener(object : GroupMembersListAdapterListener {
                    override fun onItemClicked(addGroupMemberData: AddGroupMemberData) {
                        UiUtils.hideKeyBoard(requireContext())
                        // if selected count is less than total allowed member count allow selection. Otherwise disable it.
                        // or if user is deselecting, allow that action
                        if (selectedCount < totalMaxMemberCount || addGroupMemberData.isSelected == true) {
                            memberListViewModel.updateMembers(addGroupMemberData.nickname)
                        }
                        // show error if member has exceeded
                        if (selectedCount >= totalMaxMemberCount && addGroupMemberData.isSelected == false) {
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
                setAdapter(GroupMembersListAdapter(GroupMembersListAdapter.LIST_TYPE.HORIZONTAL))
                setHasFixedSize(true)
                (adapter as GroupMembersListAdapter).setListener(object : GroupMembersListAdapterListener {
                    override fun onItemClicked(addGroupMemberData: AddGroupMemberData) {
                        memberListViewModel.updateMembers(addGroupMemberData.nickname)
                    }
                })
            }

            createGroupButton.setOnClickListener {
                // A blank URL counts as no channel. For an existing channel the selection goes
                // through getUnSelectedUsers and the screen returns back. Otherwise it opens group
                // creation. A missing selection becomes an empty list.
                if (groupChannelUrl?.isNotBlank() == true) {
                    getActivityJavaViewModel().setSelectedUsers(
                        contactsViewModel.getUnSelectedUsers(
                            memberListViewModel.memberSelectedLiveData.value?.data ?: ArrayList()
                        )
                    )
                    navigateBack()
                } else {
                    getActivityJavaViewModel().setSelectedUsers(
                        memberListViewModel.memberSelectedLiveData.value?.data ?: ArrayList()
                    )
                    navigateTo(FRAGMENT_CREATE_GROUP)
                }
            }
        }
    }

    companion object {
        fun newInstance(
            showToolbar: Boolean,
            existingChannelUrl: String?
        ): AddGroupMembersFragment {
            return AddGroupMembersFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read by showContactsView and groupChannelUrl.
                    putBoolean("ARGS_SHOW_TOOLBAR", showToolbar)
                    putString("ARGS_CHANNEL_URL", existingChannelUrl)
                }
            }
        }
    }
}

