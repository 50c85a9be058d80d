/*
 * Lists a journey's passenger names in a vertical RecyclerView and reports a tapped name through
 * an ActionCallBack. newInstance supplies the journey model and the callback. onViewCreated sets
 * up the layout manager and a divider decoration that leaves no space after the last row. It then
 * attaches a MultiPaxListAdapter built from the model's passengerName.
 */
package com.lannotix.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.adapter.MultiPaxListAdapter
import com.lannotix.callback.ActionCallBack
import com.lannotix.callback.PassengerClickCallback
import com.lannotix.mobile.R
import com.lannotix.model.newboardingpass.JourneyBoardingPassDetailsModel

/**
 * A simple [Fragment] subclass.
 * Use the [MultiPaxListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MultiPaxListFragment : Fragment() {
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Only newInstance assigns this, so a passenger tap on a fragment built any other way throws
     * on this lateinit read.
     */
    private lateinit var actionCallback: ActionCallBack
    /**
     * The model must hold a non-null passengerName by the time onViewCreated runs, or the !! there
     * throws.
     */
    var newBoardingPassDetailsListModel: JourneyBoardingPassDetailsModel? = JourneyBoardingPassDetailsModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.multi_pax_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list takes no part in nested scrolling with its parent.
        requireView().findViewById<RecyclerView>(R.id.multiPaxRecyclerView).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.multiPaxRecyclerView).setHasFixedSize(false)

        layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.multiPaxRecyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.multiPaxRecyclerView).addItemDecoration(object :
            DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val childCount = state.itemCount

                // The position is compared with state.itemCount minus one, so only the final row
                // loses its divider offset; with 3 items, position 2 equals 3 - 1 and its rect is
                // emptied.
                if (parent.getChildAdapterPosition(view) == childCount - 1) {
                    outRect.setEmpty()
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        })

        // Both !! operators throw if the model or its passengerName is null, and a tapped name is
        // forwarded with true as the second argument.
        val multiPaxAdapter = MultiPaxListAdapter(newBoardingPassDetailsListModel!!.passengerName!!, object : PassengerClickCallback {
            override fun onPassengerClick(passengerName: String) {
                actionCallback.onPassengerSelected(passengerName, true)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.multiPaxRecyclerView).adapter = multiPaxAdapter
        // This asks for a full rebind after the adapter is attached.
        multiPaxAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(journeyDetails: JourneyBoardingPassDetailsModel, back: ActionCallBack): MultiPaxListFragment {
            val fragment = MultiPaxListFragment()
            fragment.newBoardingPassDetailsListModel = journeyDetails
            fragment.actionCallback = back
            return fragment
        }
    }
}
