/*
 * Shows a carousel of home promo banners. setupBanners reads the banners from the local database
 * into a HomePromoAdapter, sets up to five indicator dots for the page count, and marks the
 * current page's dot on each page change. startAutoScroll then moves the pager forward every 3
 * seconds through autoScrollTask. The handler field also acts as the "started" flag: it is created
 * only once, and onDestroy removes the pending task and clears it.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lannotix.R;
import com.lannotix.adapter.HomePromoAdapter;
import com.lannotix.layout.CustomViewPager;
import com.lannotix.model.BannerModel;
import com.lannotix.util.SQLhelper;
import com.androidquery.AQuery;

import java.util.List;

public class HomeFragment extends Fragment {


    Handler handler;
    /**
     * Index of the next page the auto-scroll will show. Swiping by hand does not change it, so the
     * next automatic step goes to this index.
     */
    int currentPage = 0;
    AQuery query;
    CustomViewPager viewPager;


    /**
     * Example with 3 pages: the task shows 0, 1 and 2 in turn. When currentPage reaches 3 it wraps
     * back to 0. If the pager has no adapter or no pages, the task does not post itself again and
     * the cycle stops.
     */
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {

            if (viewPager!=null && viewPager.getAdapter()!=null && viewPager.getAdapter().getCount() > 0){

                if (currentPage >= viewPager.getAdapter().getCount()){
                    currentPage = 0;
                }

                viewPager.setCurrentItem(currentPage);
                currentPage++;

                // The task posts itself again for as long as there are pages to show. onDestroy
                // stops the chain by removing the callback.
                handler.postDelayed(this,3000);

            }

        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AQuery(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.fragment_home,null);
        query = new AQuery(layout);


        setupBanners();


        return layout;
    }


    public void setupBanners(){

        // Reads the pager from the view that onCreateView has just wrapped in query, so this
        // method must run after query is set.
        viewPager = (CustomViewPager)query.id(R.id.viewpager).getView();

        // The database is opened here and closed near the end of this method, after the banner
        // list and the adapter have been built from it.
        SQLhelper db = SQLhelper.getInstance(getActivity(),false);

        List<BannerModel> list = db.getBanners();

        HomePromoAdapter homePromoAdapter = new HomePromoAdapter(viewPager,getActivity(),list);
        viewPager.setAdapter(homePromoAdapter);

        // The dot count follows the adapter's page count. Per the rule on updateIndicators, one
        // page or more than five hides every dot.
        updateIndicators(homePromoAdapter.getCount());

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The disabled dot marks the current page. Position 0 and any position above 4 fall to
            // the default branch, which disables the first dot.
            @Override
            public void onPageSelected(int position) {

                switch (position){
                    case 1:
                        query.id(R.id.indicator0).enabled(true);
                        query.id(R.id.indicator1).enabled(false);
                        query.id(R.id.indicator2).enabled(true);
                        query.id(R.id.indicator3).enabled(true);
                        query.id(R.id.indicator4).enabled(true);
                        break;
                    case 2:
                        query.id(R.id.indicator0).enabled(true);
                        query.id(R.id.indicator1).enabled(true);
                        query.id(R.id.indicator2).enabled(false);
                        query.id(R.id.indicator3).enabled(true);
                        query.id(R.id.indicator4).enabled(true);
                        break;
                    case 3:
                        query.id(R.id.indicator0).enabled(true);
                        query.id(R.id.indicator1).enabled(true);
                        query.id(R.id.indicator2).enabled(true);
                        query.id(R.id.indicator3).enabled(false);
                        query.id(R.id.indicator4).enabled(true);
                        break;
                    case 4:
                        query.id(R.id.indicator0).enabled(true);
                        query.id(R.id.indicator1).enabled(true);
                        query.id(R.id.indicator2).enabled(true);
                        query.id(R.id.indicator3).enabled(true);
                        query.id(R.id.indicator4).enabled(false);
                        break;
                    default:
                        query.id(R.id.indicator0).enabled(false);
                        query.id(R.id.indicator1).enabled(true);
                        query.id(R.id.indicator2).enabled(true);
                        query.id(R.id.indicator3).enabled(true);
                        query.id(R.id.indicator4).enabled(true);
                        break;
                }




            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Closed only after getBanners has returned the list, which the adapter uses from then on.
        db.close();

        startAutoScroll();
    }




    /**
     * The first move comes 3 seconds after this call. Later calls do nothing while the handler
     * exists, so the task is never posted twice.
     */
    public void startAutoScroll(){

        if (handler==null){
            handler = new Handler();
            handler.postDelayed(autoScrollTask,3000);
        }


    }


    /**
     * Five indicators at most. A count of 2–5 shows that many. A count of 1 hides all of them, and
     * so does 0 or anything above 5.
     */
    void updateIndicators(int count){
        // The first dot starts disabled so that page 0 is shown as current before any page change
        // is reported.
        query.id(R.id.indicator0).enabled(false);

        switch (count){
            case 1:
                query.id(R.id.indicator0).gone();
                query.id(R.id.indicator1).gone();
                query.id(R.id.indicator2).gone();
                query.id(R.id.indicator3).gone();
                query.id(R.id.indicator4).gone();
                break;

            case 2:
                query.id(R.id.indicator0).visible();
                query.id(R.id.indicator1).visible();
                query.id(R.id.indicator2).gone();
                query.id(R.id.indicator3).gone();
                query.id(R.id.indicator4).gone();
                break;

            case 3:
                query.id(R.id.indicator0).visible();
                query.id(R.id.indicator1).visible();
                query.id(R.id.indicator2).visible();
                query.id(R.id.indicator3).gone();
                query.id(R.id.indicator4).gone();
                break;

            case 4:
                query.id(R.id.indicator0).visible();
                query.id(R.id.indicator1).visible();
                query.id(R.id.indicator2).visible();
                query.id(R.id.indicator3).visible();
                query.id(R.id.indicator4).gone();
                break;

            case 5:
                query.id(R.id.indicator0).visible();
                query.id(R.id.indicator1).visible();
                query.id(R.id.indicator2).visible();
                query.id(R.id.indicator3).visible();
                query.id(R.id.indicator4).visible();
                break;

            default:
                query.id(R.id.indicator0).gone();
                query.id(R.id.indicator1).gone();
                query.id(R.id.indicator2).gone();
                query.id(R.id.indicator3).gone();
                query.id(R.id.indicator4).gone();

        }
    }


    @Override
    public void onResume() {
        super.onResume();



    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the pending task and clearing the handler ends the auto-scroll chain. It also
        // lets startAutoScroll start it again on a later call.
        if (handler!=null){
            handler.removeCallbacks(autoScrollTask);
            handler = null;
        }

    }


}
