/*
 * Lists the booking's flights so the user can pick the legs to change, and shows the next button
 * only while the depart or return leg is selected. The booking model travels in the arguments, and
 * onCreate restores it together with the preferences. onCreateView builds the adapter and
 * registers a listener that re-checks the button on every selection change. The context is held
 * from onAttach to onDetach for the adapter's use.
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

import com.lannotix.adapter.ChangeTravelDatesAdapter;
import com.lannotix.holder.CrashlyticsHolder;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.androidquery.AQuery;

/**
 * Displays the date changing screen.
 */
public class ChangeTravelDatesFragment extends Fragment {
    SharedPreferences preferences;
    ChangeTravelDatesAdapter adapter;
    BookingInfoModel bookingInfo;
    AQuery query;
    private Context context;

    /**
     * Creates a new changing travel dates fragment.
     */
    public static ChangeTravelDatesFragment newInstance(BookingInfoModel bookingInfo1) {
        ChangeTravelDatesFragment fragment = new ChangeTravelDatesFragment();

        // The model also goes into the arguments, which outlast the system recreating this
        // fragment; onCreate reads it back from there. updateNextButton reads it without a check,
        // so create the fragment through newInstance with a non-null model.
        fragment.bookingInfo = bookingInfo1;
        Bundle args = new Bundle();
        args.putSerializable("bookingInfo", bookingInfo1);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mode 0 is MODE_PRIVATE. This call needs the fragment to be attached, which holds in
        // onCreate.
        preferences = getActivity().getSharedPreferences("AIRASIAAPP", 0);
        // This relies on the arguments set in newInstance; getArguments() returns null otherwise,
        // and this line would throw.
        bookingInfo = (BookingInfoModel) getArguments().getSerializable("bookingInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_change_travel_dates, null);
        query = new AQuery(root);
        // The context comes from onAttach and is non-null while the fragment is attached.
        adapter = new ChangeTravelDatesAdapter(context, bookingInfo, preferences);

        // Each onSelectionChanged records a key through CrashlyticsHolder and then re-evaluates
        // the next button.
        adapter.flightItemClickListener = new ChangeTravelDatesAdapter.OnFlightItemClickListener() {
            @Override
            public final void onSelectionChanged() {
                CrashlyticsHolder.setStringKey("Button Name", "Change Travel Dates Touch Layout Button");
                updateNextButton();
            }
        };

        ((RecyclerView) query.id(R.id.flight_listing).getView()).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) query.id(R.id.flight_listing).getView()).setAdapter(adapter);
        // This sets the initial state before any user selection, so a model that already has a leg
        // selected shows the button at once.
        updateNextButton();

        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The reference is cleared so the fragment no longer holds the activity after detach.
        this.context = null;
    }

    public final void updateNextButton() {
        // The button is hidden only when neither leg is selected; depart only, return only or both
        // make it visible.
        if (!bookingInfo.isDepartSelected() && !bookingInfo.isReturnSelected()) {
            query.id(R.id.nextButton).gone();
        } else {
            query.id(R.id.nextButton).visible();
        }
    }
}
