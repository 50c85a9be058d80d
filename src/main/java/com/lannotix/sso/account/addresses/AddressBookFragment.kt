/*
 * Shows the user's shipping addresses in a list and sends taps to the address details screen,
 * either with an existing address or to add a new one. On view creation it calls resetToSuccess on
 * the view model and builds the adapter. It then wires the back, retry and footer buttons,
 * observes the view model's live data and requests the list. The view model comes from
 * sharedViewModel, so it is shared with the hosting activity and its state outlives this
 * fragment's view.
 */
package com.lannotix.sso.account.addresses

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ResourceObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R
import com.lannotix.sso.databinding.FragmentAddressBookBinding
import com.lannotix.sso.userInfo.model.ShippingAddress
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddressBookFragment : BaseFragment<FragmentAddressBookBinding>() {

    override val layoutId = R.layout.fragment_address_book
    override var customStyleId: Int? = R.style.MaterialTheme
    override val visibleViewArgument: VisibleScreenModel
        get() = VisibleScreenModel(
            visibleScreenName = "account-addresses",
            productName = "ACCOUNT",
            gsheetName = "accounts"
        )

    val viewModel: AddressBookViewModel by sharedViewModel()
    lateinit var adapter: AddressesAdapter


    /**
     * This observer ignores every value. Registering it is what keeps mediatorLiveData observed
     * while the view lifecycle lasts.
     */
    private val liveDataObserver = Observer<Any?> {
    }

    /**
     * The adapter's add-address row opens the details screen with preferred false. The footer
     * button below the list passes preferred true.
     */
    private val addAddressClickListener = View.OnClickListener {
        navigateToAddAddressScreen(preferred = false)
    }
    private val footerClickListener = View.OnClickListener {

        navigateToAddAddressScreen(preferred = true)
    }


    interface OnAddressClickedListener{
        fun onAddressClicked(shippingAddress: ShippingAddress)
    }
    /**
     * Passes the tapped address to the details screen. The preferred flag keeps its default of
     * false.
     */
    private val addressClickListener = object: OnAddressClickedListener {
        override fun onAddressClicked(shippingAddress: ShippingAddress) {
            val action = AddressBookFragmentDirections.actionAddressBookFragmentToAddressDetailsFragment(
                address = shippingAddress
            )
            findNavController().navigate(action)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resetToSuccess()
        adapter = AddressesAdapter(addAddressClickListener, addressClickListener)


        binding?.apply {
           layoutFullScreen.also {
               it.lifecycleOwner = viewLifecycleOwner
               // Retry requests the list again. The new result reaches the screen through the
               // observers registered below.
               it.retryButton.setOnClickListener( View.OnClickListener { viewModel.fetchAddressList();  } )
           }

            btnBack.setOnClickListener{
                findNavController().popBackStack()
            }

            addNewAddress.root.setOnClickListener(footerClickListener)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(root.context)

        }

        viewModel.mediatorLiveData.observe(viewLifecycleOwner, liveDataObserver)
        // The list's loading, error and addresses reach the screen through its branch of ResourceObserver.
        viewModel.addressListLiveData.observe(viewLifecycleOwner, ResourceObserver(this, 21))
        // The list is requested again each time the view is created, after both observers are
        // attached.
        viewModel.fetchAddressList()

    }


    /**
     * Opens the details screen with no address, so the address argument is null and only the
     * preferred flag varies.
     */
    private fun navigateToAddAddressScreen(preferred: Boolean){

        val action = AddressBookFragmentDirections.actionAddressBookFragmentToAddressDetailsFragment(
            preferred = preferred
        )

        findNavController().navigate(action)

    }

}
