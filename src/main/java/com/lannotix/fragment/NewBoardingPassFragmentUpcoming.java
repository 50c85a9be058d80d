/*
 * Lists the passes handed in by the parent and lets the user refresh them from the server by
 * swiping. A refresh fetches the list for the decoded stored user name and merges it by PNR with
 * the JSON cached under BOARDING_PASS_CACHE_KEY. It then writes the merged container back to that
 * key and calls MainActivity.refreshBoardingPasses. NewBoardingPassFragment reads the same cache
 * key when it is given empty lists. The network callback uses the context captured in onAttach and
 * cleared in onDetach, so the refresh path relies on the fragment still being attached when the
 * response arrives.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.adapter.NewBoardingUpcomingFragmentAdapter;
import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.newboardingpass.NewBoardingPassDetailsListModel;
import com.lannotix.model.newboardingpass.NewBoardingPassModelContainer;
import com.lannotix.util.AppUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.lannotix.util.SQLhelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBoardingPassFragmentUpcoming extends Fragment {

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private SharedPreferences preferences;

    /**
     * This flag is passed to the adapter. Together with the IS_LOGIN_V2 preference it decides
     * whether swipe refresh is enabled; newInstance sets it to true.
     */
    private boolean DatalimitReached =true;
    /**
     * Holds the list given to newInstance by reference, and the adapter displays this same list.
     */
    private List<NewBoardingPassDetailsListModel> boardingPassList = new ArrayList<>();

    public static NewBoardingPassFragmentUpcoming newInstance(List<NewBoardingPassDetailsListModel> flownPassData) {
        NewBoardingPassFragmentUpcoming newBoardingPassFragmentUpcoming = new NewBoardingPassFragmentUpcoming();
        newBoardingPassFragmentUpcoming.DatalimitReached =true;
        newBoardingPassFragmentUpcoming.boardingPassList = flownPassData;
        return newBoardingPassFragmentUpcoming;
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Kept for the refresh callback, which runs after onCreateView returns and casts this
        // context to MainActivity.
        this.context = ctx;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558573, container, false);
        // The preferences are reused by the refresh listener to read the user name and by the
        // enable check at the end of this method.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        recyclerView = view.findViewById(R.id.fragment_boarding_recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NewBoardingUpcomingFragmentAdapter(getActivity(),DatalimitReached, boardingPassList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        swipeRefreshLayout = view.findViewById(R.id.swContainer);

        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network connection no request is made: a snackbar is shown and the
                // spinner is stopped at once, since SwipeRefreshLayout keeps spinning until
                // setRefreshing(false) is called.
                if (ConstantHelper.isNetworkAvailable(GlobalApplication.getAppContext())) {
                    String emailId = ConstantHelper.decodeUserName(preferences.getString("USER_NAME", ""));
                    // If the decoded user name is empty, the refresh ends without a request and
                    // only the spinner is stopped.
                    if (AppUtils.isNotEmpty(emailId)) {
                        ConnectionHolder.fetchBoardingPassList(context, emailId, new ConnectionCallBack.GetObjectCallBack() {
                            @Override
                            public void onResult(ConnectionHolder.ConnResult result, String errorMessage, Object response) {
                                // The spinner is stopped first so it ends on every result.
                                // Failures and null responses do nothing else.
                                swipeRefreshLayout.setRefreshing(false);
                                if (result == ConnectionHolder.ConnResult.SUCCESS && response != null) {
                                    try {
                                        Gson gson = new GsonBuilder().create();
                                        NewBoardingPassModelContainer newBoardingPassModelContainer = gson.fromJson(response.toString(), NewBoardingPassModelContainer.class);
                                        SQLhelper sqLhelper = SQLhelper.getInstance();
                                        if (newBoardingPassModelContainer != null) {
                                            // Fresh passes win over cached ones with the same PNR
                                            Map<String, NewBoardingPassDetailsListModel> newBPLHashMap = new HashMap<>();
                                            // Within the response, a later pass with the same PNR
                                            // as an earlier one replaces it in the map.
                                            for (NewBoardingPassDetailsListModel newBoardingPassDetailsListModel : newBoardingPassModelContainer.getBoardingPassDetailsListModel()) {
                                                newBPLHashMap.put(newBoardingPassDetailsListModel.getPnr(), newBoardingPassDetailsListModel);
                                            }
                                            String newBoardingPassJsonString = sqLhelper.getValue(ConstantHolder.BOARDING_PASS_CACHE_KEY);
                                            if (AppUtils.isNotEmpty(newBoardingPassJsonString)) {
                                                NewBoardingPassModelContainer newBoardingPassModelContainerTmp = gson.fromJson(newBoardingPassJsonString, NewBoardingPassModelContainer.class);
                                                if (newBoardingPassModelContainerTmp != null) {
                                                    for (NewBoardingPassDetailsListModel newBoardingPassDetailsListModel : newBoardingPassModelContainerTmp.getBoardingPassDetailsListModel()) {
                                                        // Cached passes are added only for PNRs the response
                                                        // lacks. For example, a response with A and B plus a
                                                        // cache with B and C gives A, the fresh B, and C.
                                                        if (!newBPLHashMap.containsKey(newBoardingPassDetailsListModel.getPnr())) {
                                                            newBPLHashMap.put(newBoardingPassDetailsListModel.getPnr(), newBoardingPassDetailsListModel);
                                                        }
                                                    }
                                                }
                                            }
                                            // The merged list follows HashMap iteration order, not
                                            // the order of the response or the cache.
                                            List<NewBoardingPassDetailsListModel> newBoardingPassDetailsListModelListTmp = new ArrayList<>();
                                            for (Map.Entry<String, NewBoardingPassDetailsListModel> entry : newBPLHashMap.entrySet()) {
                                                newBoardingPassDetailsListModelListTmp.add(entry.getValue());
                                            }
                                            NewBoardingPassModelContainer newBoardingPassModelContainerLatest = new NewBoardingPassModelContainer();
                                            newBoardingPassModelContainerLatest.setBoardingPassDetailsListModel(newBoardingPassDetailsListModelListTmp);
                                            // The whole cache entry is overwritten with the merged
                                            // set. A cached pass is never removed on this path; it
                                            // stays until a fresh pass with the same PNR replaces
                                            // it.
                                            sqLhelper.putValue(ConstantHolder.BOARDING_PASS_CACHE_KEY, gson.toJson(newBoardingPassModelContainerLatest, NewBoardingPassModelContainer.class));
                                            swipeRefreshLayout.setRefreshing(false);
                                            ((MainActivity) context).refreshBoardingPasses();
                                        } else {
                                            LogHelper.error("fetchBoardingPassListForUpCommingFlights -> newBoardingPassModelContainer is null. So doesn't insert into local cache");
                                        }
                                    } catch (Exception e) {
                                        // Any exception from parsing, the cache, or the
                                        // MainActivity cast is caught here and only logged, and
                                        // the cache write or refresh call that follows it is
                                        // skipped.
                                        LogHelper.error("fetchBoardingPassListForUpCommingFlights, Exception: " + e.getMessage());
                                    }
                                }
                            }
                        });
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    MainActivity.messageHelper.showSnackBar(NewBoardingPassFragmentUpcoming.this.getActivity(), getString(2131886835), false);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Swipe refresh is enabled only when the IS_LOGIN_V2 preference is true and
        // DatalimitReached is true; in every other case it is disabled.
        if(preferences.getBoolean("IS_LOGIN_V2", false)){
            if (DatalimitReached) {
                swipeRefreshLayout.setEnabled(true);
            }else{
                swipeRefreshLayout.setEnabled(false);
            }
        }
        else{
            swipeRefreshLayout.setEnabled(false);
        }
        return view;
    }

}
