/*
 * Shows the wallet's contact picker: a horizontal row of recent contacts and a vertical full list,
 * both fed by LiveData from the contacts repository on the shared WalletViewModel. When the view
 * is created, contacts load unless the repository reports a cache. The allow-access button
 * requests READ_CONTACTS, and the result (request code 100) either loads contacts or switches the
 * model to its denied view. Typing in the search field filters the full list through the adapter.
 * Tapping a contact either navigates to the money transfer screen with that contact or opens a
 * share sheet with an invite.
 */
package com.lannotix.wallet.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.getRemoteString
import com.lannotix.data.wallet.ContactData
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.adapter.ContactAdapter
import com.lannotix.wallet.adapter.RecentContactAdapter
import com.lannotix.wallet.databinding.WalletFragmentContactBinding
import org.koin.android.ext.android.inject

internal class ContactFragment : BaseFragment<WalletFragmentContactBinding>() {
	/**
	 * Scoped to the activity, so contact data and loading state are shared with other screens of
	 * the same activity.
	 */
	private val walletViewModel: WalletViewModel by activityViewModels()
	private val analyticsWrapper by inject<AnalyticsWrapper>()

	override val layoutId: Int
		get() = R.layout.wallet_fragment_contact
	/**
	 * Both adapters are created in onViewCreated; the search watcher and the LiveData observers
	 * use safe calls, so they do nothing while these are still null.
	 */
	private var contactAdapter: ContactAdapter? = null
	private var recentContactAdapter: RecentContactAdapter? = null

	companion object {
		/**
		 * Tag value for the ivNoPermission image; the click handler compares the view tag with it,
		 * and any other tag, including an unset one, takes the other branch.
		 */
		const val defaultState = 0
	}

	private val searchTextWatcher = object : TextWatcher {
		override fun afterTextChanged(text: Editable) {
		}

		override fun beforeTextChanged(
			s: CharSequence?, start: Int, count: Int, after: Int
		) {
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// Runs on every text change, passing the view model and the current text to the
			// adapter's filter.
			contactAdapter?.getFilter(walletViewModel)?.filter(s)
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		// 100 matches the request code passed by the allow-access button handler.
		when (requestCode) {
			// An empty result array is ignored, so nothing is tracked or changed.
			100 -> if (grantResults.isNotEmpty()) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					analyticsWrapper.trackPocketContactSyncPermission("Allow")
					showLoadingDialog()
					// Uses the mobile number from the current wallet state, which is null if
					// wallet data has not arrived yet.
					walletViewModel.loadContacts(
						this,
						walletViewModel.walletLiveData.value?.data?.userData?.mobileNo
					)
				} else if (!shouldShowRequestPermissionRationale(
						Manifest.permission.READ_CONTACTS
					)
				) {
					analyticsWrapper.trackPocketContactSyncPermission("Deny")
					showSnackBar(getRemoteString(R.string.wallet_contacts_text_no_permission_title))
					walletViewModel.showRequestContactPermissionDeniedView()
				} else {
					analyticsWrapper.trackPocketContactSyncPermission("Deny")
					walletViewModel.showRequestContactPermissionDeniedView()
				}
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding?.let { binding ->
			binding.contact = walletViewModel.contactVisibleLiveData


			binding.btnBack.setOnClickListener {
				findNavController().navigateUp()
			}

			val userMobileNo = walletViewModel.walletLiveData.value?.data?.userData?.mobileNo

			// Skips the load when the repository already holds contacts, so returning to this
			// screen does not reload them.
			if (!walletViewModel.walletContactsRepository.isCached) {
				walletViewModel.loadContacts(this, userMobileNo)
			}

			binding.allowAccessButton.setOnClickListener {
				requestPermissions(
					arrayOf(Manifest.permission.READ_CONTACTS),
					100
				)
			}

			// Toggles between loading contacts and showing the denied view, using the view tag to
			// remember which state is current.
			binding.ivNoPermission.setOnClickListener {
				if (binding.ivNoPermission.tag == defaultState) {
					binding.ivNoPermission.setImageResource(R.drawable.wallet_ic_hide)
					walletViewModel.loadContacts(this, userMobileNo)
					binding.ivNoPermission.tag = 1
				} else {
					binding.ivNoPermission.setImageResource(R.drawable.wallet_ic_show)
					walletViewModel.showRequestContactPermissionDeniedView()
					binding.ivNoPermission.tag = defaultState
				}
			}

			// Both adapters share one click listener, so a recent contact and a list entry behave
			// alike.
			contactAdapter = ContactAdapter(
				onContactItemClickedListener = onContactItemClickedListener
			)

			recentContactAdapter = RecentContactAdapter(
				onContactItemClickedListener = onContactItemClickedListener
			)

			binding.recentContactList.layoutManager =
				LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
			binding.contactList.setHasFixedSize(true)
			binding.recentContactList.setHasFixedSize(true)

			binding.contactList.adapter = contactAdapter
			binding.recentContactList.adapter = recentContactAdapter
		}

		walletViewModel.walletContactsRepository.contactListLiveData.observe(viewLifecycleOwner) {
			// Submits a new list copy each time, so the adapter never receives the same instance
			// twice.
			contactAdapter?.submitList(it.toMutableList())
		}

		walletViewModel.walletContactsRepository.recentContactListLiveData.observe(viewLifecycleOwner) {
			recentContactAdapter?.submitList(it.toMutableList())
		}

		binding?.contactSearch?.addTextChangedListener(searchTextWatcher)

	}

	/**
	 * Initialized at construction, before onViewCreated runs, so it is ready when the adapters are
	 * built.
	 */
	private val onContactItemClickedListener = object : OnContactItemClickedListener {
		override fun onContactItemClicked(contact: ContactData) {
			// isP2P is nullable; null is treated like false and leads to the invite share.
			if (contact.isP2P == true) {
				analyticsWrapper.trackPocketChooseFriend(contact.receiverWalletId)
				findNavController()
					.navigate(
						ContactFragmentDirections.actionContactFragmentToTransferMoneyFragment(
							contact
						)
					)
			} else {
				// The shared text is the remote invite string, a space, then the wallet share
				// link.
				ShareUtils.shareText(
					requireContext(),
					"${
						context?.getRemoteString(R.string.wallet_contacts_text_share_pocket_invite)
					} ${ConstantHolder.getWalletShareLink()}"
				)

			}

		}
	}

	interface OnContactItemClickedListener {
		fun onContactItemClicked(contact: ContactData)
	}
}
