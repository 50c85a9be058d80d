/*
 * Shows one tab's list of boarding-pass bookings in a RecyclerView. The bookings arrive through
 * newInstance as a map. onCreateView builds a linear layout manager, flipped when normalOrder is
 * false. It then attaches a BoardingUpcomingFragmentAdapter over the map, or shows the blank
 * message when the map is null or empty. The same normalOrder flag is also passed to the adapter,
 * so layout direction and adapter order are chosen together.
 */
package com.lannotix.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lannotix.adapter.BoardingUpcomingFragmentAdapter;
import com.lannotix.layout.FontableTextView;
import com.lannotix.mobile.R;
import com.lannotix.model.BoardingPassModel;

import java.util.Map;

public class BoardingPassFragmentUpcoming extends Fragment {

    SharedPreferences prefs;
    Map<Long, BoardingPassModel> bookings;
    /**
     * Defaults to true, so an instance created without newInstance lists in normal order.
     */
    boolean normalOrder = true;

    public static BoardingPassFragmentUpcoming newInstance(boolean normalOrder, Map<Long, BoardingPassModel> bookings){
        BoardingPassFragmentUpcoming frag = new BoardingPassFragmentUpcoming();
        frag.normalOrder =  normalOrder;
        frag.bookings = bookings;
        // Retained like its parent BoardingPassFragment, so the map outlasts rotation.
        frag.setRetainInstance(true);
        return frag;
    }

    RecyclerView.Adapter adapter;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View current = inflater.inflate(R.layout.boarding_fragment_items, container, false);

        prefs = getActivity().getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);


        recyclerView = current.findViewById(R.id.boardingRecycler);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        // When normalOrder is false, reverse layout plus stack-from-end draws the items bottom to
        // top and opens the list at its end.
        if(normalOrder) {
            recyclerView.setLayoutManager(layoutManager);
        }else{
            layoutManager.setReverseLayout(true);
            layoutManager.setStackFromEnd(true);
            recyclerView.setLayoutManager(layoutManager);
        }


        FontableTextView blank = current.findViewById(R.id.blankText);

        // Null and empty maps both take the blank branch, so the adapter is only built when there
        // is at least one booking.
        if(bookings != null && bookings.size() > 0) {
            blank.setVisibility(View.GONE);
            blank.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            adapter = new BoardingUpcomingFragmentAdapter(getActivity(), normalOrder, bookings);
            recyclerView.setAdapter(adapter);
        }else{
                //no booking
            blank.setVisibility(View.VISIBLE);
        }

        return current;
    }
}
