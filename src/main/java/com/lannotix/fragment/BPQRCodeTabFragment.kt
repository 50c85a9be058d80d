/*
 * Hosts a ViewPager whose pages come from BPQRCodeViewPageAdapter, with a SlidingTabLayout bound
 * to that pager. newInstance stores the details, journey type, return flag, start page and
 * callback in fields. onViewCreated then passes them to the adapter, selects the start page and
 * attaches the tab strip to the same pager.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lannotix.adapter.BPQRCodeViewPageAdapter
import com.lannotix.callback.ActionCallBack
import com.lannotix.layout.SlidingTabLayout
import com.lannotix.mobile.R
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel

class BPQRCodeTabFragment : Fragment() {
    /**
     * This is the page selected once the adapter is attached, and it stays 0 unless newInstance
     * sets it.
     */
    private var pagerPosition = 0
    var boardingPassDetails: NewBoardingPassDetailsListModel? = null
    /**
     * Only newInstance sets this, so a fragment built any other way throws on this lateinit read
     * in onViewCreated while an activity is attached.
     */
    private lateinit var actionCallBack: ActionCallBack
    private var journeyType: String? = null
    private var isReturnJourney = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tab_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no activity the pager gets a null adapter and shows no pages.
        val adapter = if (activity != null) {
            BPQRCodeViewPageAdapter(childFragmentManager, boardingPassDetails, journeyType, isReturnJourney, actionCallBack)
        } else {
            null
        }
        requireView().findViewById<ViewPager>(R.id.pager).adapter = adapter
        // This runs after the adapter is set, so the index counts the adapter's pages; for
        // example, pagerPosition 1 opens the second page.
        requireView().findViewById<ViewPager>(R.id.pager).setCurrentItem(pagerPosition)
        val slidingTabLayout = view.findViewById<SlidingTabLayout>(R.id.sliding_tabs)
        slidingTabLayout.setDistributeEvenly(true)
        // Every tab gets the same indicator constant, whatever its position.
        slidingTabLayout.setCustomTabColorizer(object : SlidingTabLayout.TabColorizer {
            override fun getIndicatorColor(position: Int): Int {
                resources
                return 0xFFEC2627.toInt()
            }
        })
        slidingTabLayout.setCustomTabView(R.layout.custom_journey_tab, R.id.journey_tab_text_left, R.id.journey_tab_text_right)
        slidingTabLayout.setViewPager(requireView().findViewById<ViewPager>(R.id.pager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This is the only path that sets the callback and the journey inputs, so callers must
         * create the fragment here before it is shown.
         */
        fun newInstance(pagerPosition: Int, details: NewBoardingPassDetailsListModel, journeyType: String, isReturnJourney: Boolean, back: ActionCallBack): BPQRCodeTabFragment {
            val fragment = BPQRCodeTabFragment()
            fragment.pagerPosition = pagerPosition
            fragment.boardingPassDetails = details
            fragment.journeyType = journeyType
            fragment.isReturnJourney = isReturnJourney
            fragment.actionCallBack = back
            return fragment
        }
    }
}
