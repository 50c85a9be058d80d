/*
 * Hosts booking search under a toolbar. It reads tabPosition from the navigation arguments, hides
 * the back button unless isFromAccount is true, and sends navigation clicks to the activity's back
 * handling. It then places a BookingSearchFragment for that tab in the container.
 */
package com.lannotix.ui.mmb

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.lannotix.core.ui.BaseFragment
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentMyBookingHolderBinding

open class BookingsHolderFragment : BaseFragment<FragmentMyBookingHolderBinding>() {

    private val args by navArgs<BookingsHolderFragmentArgs>()

    override val layoutId: Int get() = R.layout.fragment_my_booking_holder

    /**
     * Subclasses override this; returning false here keeps the back button hidden.
     */
    open val isFromAccount: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if(isFromAccount.not())
            binding?.toolbar?.hideBackButton()

        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // replace removes any child already in the container, so recreating the view still leaves
        // one search fragment; commit runs asynchronously.
        val tx = childFragmentManager.beginTransaction()
        tx.replace(R.id.container, BookingSearchFragment.newInstance(args.tabPosition))
        tx.commit()
    }

}
