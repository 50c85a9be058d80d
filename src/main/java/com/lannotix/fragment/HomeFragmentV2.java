/*
 * Fills the home screen with route banners and an alert strip. Banner items come from the local
 * database. For each item, two FirebaseHelper lookups turn its departure and arrival station codes
 * into display names, which are stored on the item. A shared countdown tracks the finished items.
 * setupBannerList builds the adapter and the recycler view when the count reaches zero, then calls
 * showAlerts, which reads a saved alert JSON and shows its entries joined by tabs. refreshBanners
 * repeats the same lookups to update the adapter.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannotix.R;
import com.lannotix.adapter.HomeBannerAdapter;
import com.lannotix.callback.ActionCallBack;
import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.model.InboxItemModel;
import com.lannotix.model.StationModel;
import com.lannotix.util.FirebaseHelper;
import com.lannotix.util.JSonHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.androidquery.AQuery;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HomeFragmentV2 extends Fragment{

    HomeBannerAdapter bannerAdapter;
    private RecyclerView recyclerView;

    ActionCallBack callback;


    AQuery query;

    /**
     * The callback is stored and passed to each HomeBannerAdapter that this fragment creates.
     */
    public static HomeFragmentV2 newInstance(ActionCallBack callback){

        HomeFragmentV2 fragmentV2 = new HomeFragmentV2();

        fragmentV2.callback = callback;
        return fragmentV2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_v2,null);

        query = new AQuery(v);


        setupBannerList();


        return v;
    }


    /**
     * Reloads the banners and resolves their names again. An adapter is created on the first
     * arrival result if none exists yet. The items are pushed to it and it is notified only when
     * the countdown reaches zero.
     */
    public void refreshBanners(){

        final SQLhelper sql = SQLhelper.getInstance(getActivity(), false);
        final List<InboxItemModel> list = sql.getBannersV2();

        // Each item decrements the count at most once, and only after both of its names are set.
        // An item whose departure or arrival lookup gives null never decrements, so the zero step
        // runs only when every lookup returned a station. Example: with 3 items the count goes 2,
        // 1, 0, and only the third completion updates the adapter.
        final AtomicInteger pending = new AtomicInteger(list.size());

        for (final InboxItemModel item : list){

            //Get depart city name
            FirebaseHelper.getStationByCode(getActivity(), item.getLinkUrl(), new FirebaseCallBack() {
                @Override
                public void onResult(boolean isSuccess, Object data) {

                    // Only a non-null result is checked; isSuccess is not read.
                    if (data!=null){
                        StationModel departStation = (StationModel) data;
                        item.headline = departStation.getDisplayName();
                        LogHelper.debug("Banner depart station: "+item.headline);

                        //Get arrival city name
                        FirebaseHelper.getStationByCode(getActivity(), item.getSubtitle(),new FirebaseCallBack() {
                            @Override
                            public void onResult(boolean isSuccess, Object data) {
                                StationModel arrivalStation = (StationModel) data;
                                if (arrivalStation==null){
                                    return;
                                }
                                item.subline = arrivalStation.getDisplayName();
                                LogHelper.debug("Banner arrive station: "+item.subline);
                                int left = pending.decrementAndGet();

                                if (bannerAdapter==null){
                                    bannerAdapter = new HomeBannerAdapter(list,callback,getActivity());
                                }

                                if (left==0){
                                    bannerAdapter.setItems(list);
                                    bannerAdapter.notifyDataSetChanged();
                                }


                            }
                        });


                    }

                }
            });


        }




    }


    /**
     * Returns early when the fragment has no activity, since the preferences are read through the
     * activity.
     */
    public void showAlerts(){

        if (getActivity()==null){
            return;
        }


        try {

            // When the key is missing this reads null, and the parse result decides what is shown.
            String alertJSon = getActivity().getSharedPreferences("AIRASIAAPP",
                    Context.MODE_PRIVATE).getString("alert_json",null);

            List<String> list = JSonHelper.parseAlertList(alertJSon);
            LogHelper.debug("alert list = "+(list!=null ? list.size() : 0));

            if (list!=null && list.size()!=0){

                StringBuilder builder = new StringBuilder();

                // Each entry is followed by a tab, so ["A", "B"] becomes "A\tB\t".
                for (String entry : list){

                    builder.append(entry);
                    builder.append("\t");

                }

                String finalText = builder.toString();
                query.id(R.id.alert_text).text(finalText);

                query.id(R.id.alert_icon).visible();




            }else{
                // A null or empty list hides the icon, but the alert text view is left as it was.
                query.id(R.id.alert_icon).gone();
            }


        }catch (Exception ex){

            // Any exception raised while reading, parsing or updating the views is only logged.
            // The alert views keep their previous state.
            LogHelper.error(ex.getMessage());

        }




    }


    /**
     * Runs once from onCreateView. With an empty banner list no lookups start and the count never
     * reaches zero, so the recycler view is never set up and showAlerts is not called from here.
     */
    private void setupBannerList(){

        final SQLhelper sql = SQLhelper.getInstance(getActivity(),false);
        final List<InboxItemModel> list = sql.getBannersV2();

        final AtomicInteger pending = new AtomicInteger(list.size());

        for (final InboxItemModel item : list){

            //Get depart city name
            FirebaseHelper.getStationByCode(getActivity(), item.getLinkUrl(), new FirebaseCallBack() {
                @Override
                public void onResult(boolean isSuccess, Object data) {

                    if (data!=null){
                        StationModel departStation = (StationModel) data;
                        item.headline = departStation.getDisplayName();
                        LogHelper.debug("Banner depart station: "+item.headline);

                        //Get arrival city name
                        FirebaseHelper.getStationByCode(getActivity(), item.getSubtitle(),new FirebaseCallBack() {
                            @Override
                            public void onResult(boolean isSuccess, Object data) {
                                StationModel arrivalStation = (StationModel) data;
                                if (arrivalStation==null){
                                    return;
                                }
                                item.subline = arrivalStation.getDisplayName();
                                LogHelper.debug("Banner arrive station: "+item.subline);
                                int left = pending.decrementAndGet();

                                // The recycler view is set up only after the last item has
                                // resolved both names, so the list first appears fully labelled.
                                // The alerts are shown right after it.
                                if (left==0){
                                    LogHelper.debug("Home Banner Done Loading");
                                    bannerAdapter = new HomeBannerAdapter(list,callback,getActivity());

                                    recyclerView = (RecyclerView)query.id(R.id.home_recycler).getView();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                                    recyclerView.setAdapter(bannerAdapter);

                                    showAlerts();
                                }


                            }
                        });


                    }

                }
            });


        }



    }






}
