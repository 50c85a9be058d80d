/*
 * Shows a swipeable set of pages, one per entry from a boarding pass details list, with a sliding
 * tab strip above them. newInstance stores the starting page, the list and a callback straight
 * into fields. onCreateView then hands the list and callback to a page adapter, opens the pager at
 * the stored page and links the tab strip to it.
 */
package com.lannotix.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.lannotix.adapter.MultiPaxViewPageAdapter
import com.lannotix.callback.ActionCallBack
import com.lannotix.layout.SlidingTabLayout
import com.lannotix.mobile.R
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel

class MultiPaxTabFragment : Fragment() {

    private var viewPager: ViewPager? = null
    private var currentPage: Int = 0
    internal var boardingPassDetailsList: NewBoardingPassDetailsListModel? = null
    /**
     * Lateinit, so newInstance must set it before onCreateView reads it, or that access throws.
     */
    private lateinit var actionCallBack: ActionCallBack
    private var cache: HashMap<*, *>? = null

    companion object {
        /**
         * The position becomes the page shown first when the view is created.
         */
        fun newInstance(postition: Int, boardingPassDetailsList: NewBoardingPassDetailsListModel, actionCallBack: ActionCallBack): MultiPaxTabFragment {
            val fragment = MultiPaxTabFragment()
            fragment.currentPage = postition
            fragment.boardingPassDetailsList = boardingPassDetailsList
            fragment.actionCallBack = actionCallBack
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared only when it exists and holds entries.
        if (null != cache && cache!!.isNotEmpty()) {
            cache!!.clear()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentManager = childFragmentManager
        // The child fragment manager is used so the page fragments live inside this fragment.
        val pageAdapter = MultiPaxViewPageAdapter(fragmentManager, boardingPassDetailsList, actionCallBack)
        val fragmentView = inflater.inflate(R.layout.multi_pax_tab_fragment, null)

        viewPager = fragmentView.findViewById<View>(R.id.multi_pax_view_pager) as ViewPager

        viewPager!!.adapter = pageAdapter
        // The current item is set after the adapter, so the index refers to the adapter's pages.
        viewPager!!.currentItem = currentPage
        val slidingTabLayout = fragmentView.findViewById<View>(R.id.multi_pax_sliding_tabs) as SlidingTabLayout
        slidingTabLayout.setDistributeEvenly(true)

        slidingTabLayout.setCustomTabColorizer(object : SlidingTabLayout.TabColorizer {
            // Every tab gets the same fixed indicator color, whatever its position.
            override fun getIndicatorColor(position: Int): Int {
                resources
                return -0x13d9d9
            }

        })

        slidingTabLayout.setCustomTabView(R.layout.multi_pax_journey_pax_sub_title, R.id.journey_tab_text_left, R.id.journey_tab_text_right)
        // Called last, once the pager has its adapter and the tab layouts are configured.
        slidingTabLayout.setViewPager(viewPager)

        return fragmentView
    }

}
