/*
 * Lists meal options per flight leg in an expandable list and lets the user toggle meal choices
 * for one member. onCreate parses the stored booking JSON. onCreateView turns each SSR container
 * holder into a group header labelled from the booking journey's segment and leg data. It then
 * hands holders, booking, member and headers to MealExpandAdapter. A child tap before the meal
 * cutoff either removes the meal with the same SSR code from the member or adds a new one with a
 * default drink, then refreshes the adapter.
 */
package com.lannotix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lannotix.adapter.MealExpandAdapter;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.mobile.R;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.JourneyModel;
import com.lannotix.model.MemberInfoModel;
import com.lannotix.model.SSRContainer;
import com.lannotix.model.SSRContainerHolder;
import com.lannotix.model.SSRItemModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.ValuePackModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.SQLhelper;
import com.google.gson.Gson;
import com.livefront.bridge.Bridge;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MealFragmentv2 extends Fragment
{
    /**
     * One entry per list group; the listeners index this list directly by group position.
     */
    List<SSRContainerHolder> holders;
    List<SSRItemModel> headerModels = new ArrayList<>();
    JourneyModel journey;

    ExpandableListView mealListing;
    BookingInfoModel bookingInfo;
    MealExpandAdapter adapter;
    ValuePackModel valuePack;

    /**
     * Used as loop scratch in onCreateView, then reset to the tapped group's holder in the child
     * click listener.
     */
    SSRContainerHolder currentHolder;
    SSRContainer currentContainer;
    MemberInfoModel memberInfo;
    /**
     * Each header is mapped to the full holders list, not only to its own holder.
     */
    HashMap<SSRItemModel, List<SSRContainerHolder>> modelHolders;
    boolean isReady = false;
    LinearLayout preselectedBox;
    int selectedIndex = 0;

    /**
     * The holders and member info are set as fields, not as arguments, as the holders cannot go
     * into a Bundle; the instance is retained, so the fields outlast rotation. The caller must
     * supply a non-null holders list before onCreateView runs.
     */
    public static MealFragmentv2 newInstance(List<SSRContainerHolder> containers, MemberInfoModel memberInfo)
    {
        MealFragmentv2 mealFragment = new MealFragmentv2();
        mealFragment.holders = containers;
        mealFragment.memberInfo = memberInfo;
        mealFragment.setRetainInstance(true);

        return mealFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        Bridge.ι(this, outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bridge.ǃ(this, savedInstanceState);

        // Booking info is parsed once per fragment creation; because the instance is retained, a
        // rotation keeps the parsed booking instead of reading it again.
        SQLhelper sql = SQLhelper.getInstance();
        Gson gson = new Gson();
        String jsonBooking = sql.getValue(ConstantHolder.KEY_BOOKING_INFO);

        bookingInfo = GsonInstrumentation.fromJson(gson, jsonBooking, BookingInfoModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(2131558604, null, false);

        mealListing = view.findViewById(R.id.meal_listing);
        preselectedBox = view.findViewById(R.id.meal_preselected_box);

        // Both collections are rebuilt on every view creation, so a retained instance does not
        // carry headers over from a previous view.
        headerModels = new ArrayList<>();
        modelHolders = new HashMap<>();

        for (int i = 0; i < holders.size(); i++)
        {
            SSRItemModel headerModel = new SSRItemModel();
            currentHolder = holders.get(i);
            currentContainer = holders.get(i).getContainer();

            // to get value pack
            journey = bookingInfo.getJourneyDetail(currentContainer.isDepart());
            valuePack = journey.valuePack;

            // Visibility is reset on each pass, so the last holder in the list decides the final
            // state of the box.
            if (currentContainer.isValuePack()
                    && valuePack != null
                    && !valuePack.isLess24())
            {
                preselectedBox.setVisibility(View.VISIBLE);
            }
            else
            {
                preselectedBox.setVisibility(View.GONE);
            }

            // If mealSegPos lies outside the journey's segments, the container's own depart and
            // arrival codes form the label; for example, with one segment and mealSegPos 1, the
            // check 1 <= 1 picks this fallback.
            if (journey.segments.size() <= currentContainer.getMealSegPos())
            {

                headerModel.setHeaderCode(currentContainer.getDepartCode()
                        + "  -  " + currentContainer.getArrivalCode());

                headerModels.add(headerModel);

            }
            else
            {
                List<SegmentLegs> legs = journey.segments.get(currentContainer.getMealSegPos()).getSegLegs();
                // The same fallback applies when the leg number is past the segment's legs; with
                // two legs and ssrLegNum 1, the label comes from the second leg's stations
                // instead.
                if (legs.size() <= currentHolder.getSsrLegNum())
                {
                    headerModel.setHeaderCode(currentContainer.getDepartCode()
                            + "  -  " + currentContainer.getArrivalCode());

                    headerModels.add(headerModel);
                }
                else
                {
                    headerModel.setHeaderCode(legs.get(currentHolder.getSsrLegNum()).getDepartStation()
                            + "  -  " + legs.get(currentHolder.getSsrLegNum()).getArrivalStation());

                    headerModels.add(headerModel);
                }

            }


            // Each pass adds exactly one header, so index i is the header just built.
            modelHolders.put(headerModels.get(i), holders);
        }

        // With an empty holders list no adapter is set and no group is expanded.
        if (headerModels != null && headerModels.size() > 0)
        {
            adapter = new MealExpandAdapter(getActivity(), bookingInfo, holders, memberInfo, headerModels, mealListing);
            mealListing.setAdapter(adapter);

            mealListing.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
            {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
                {

                    // Returning false leaves expand and collapse to the list's default handling.
                    return false;
                }
            });
            mealListing.setGroupIndicator(null);

            mealListing.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
            {

                // Remembers the open group so that expanding a different one collapses it, keeping
                // one group open at a time.
                int lastExpandedGroup = -1;

                @Override
                public void onGroupExpand(int groupPosition)
                {
                    if (groupPosition != lastExpandedGroup)
                    {
                        mealListing.collapseGroup(lastExpandedGroup);
                    }
                    lastExpandedGroup = groupPosition;
                }
            });


            mealListing.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener()
            {
                @Override
                public void onGroupCollapse(int groupPosition)
                {

                }
            });

            mealListing.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
            {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, final long id)
                {
                    SSRContainer container = adapter.containerHolders.get(groupPosition).getContainer();
                    SSRItemModel mealDetail;
                    // Leg number 0 selects from the first meal list and any other value from the
                    // second, the same split used for getMealItem and getMealItem2 below.
                    if (holders.get(groupPosition).getSsrLegNum() == 0)
                    {
                        mealDetail = container.getMealList().get(childPosition);
                    }
                    else
                    {

                        mealDetail = container.getMealList2().get(childPosition);
                    }
                    Date tmpDate = ConstantHelper.parseDate(container.getDepartdate());
                    // The cutoff is the departure date moved back by mealCutOffTime; a tap at or
                    // after that moment changes nothing and only returns.
                    Date tmpCutOffDate = ConstantHelper.addTime(tmpDate, -container.mealCutOffTime);

                    Date nowDate = new Date();
                    currentHolder = holders.get(groupPosition);
                    if (nowDate.before(tmpCutOffDate))
                    {

                        List<SSRItemModel> meals = null;
                        if (currentHolder.getSsrLegNum() == 0)
                        {
                            meals = memberInfo.getMealItem(container.isDepart(),
                                    container.getMealSegPos());
                        }
                        else
                        {
                            meals = memberInfo.getMealItem2(container.isDepart(),
                                    container.getMealSegPos());
                        }

                        boolean hasDeleted = false;


                        // Meals are matched by SSR code, skipping null entries and null codes; the
                        // first match is removed, so tapping a chosen meal again deselects it.
                        if (meals != null)
                        {
                            for (int i = 0; i < meals.size(); i++)
                            {
                                SSRItemModel temp = meals.get(i);

                                if (temp != null && temp.getSsrCode() != null && temp.getSsrCode().equals(mealDetail.getSsrCode()))
                                {
                                    hasDeleted = true;
                                    if (currentHolder.getSsrLegNum() == 0)
                                    {
                                        memberInfo.removeMeal(mealDetail.getSsrCode(),
                                                container.isDepart(),
                                                container.getMealSegPos());
                                    }
                                    else
                                    {
                                        memberInfo.removeMeal2(mealDetail.getSsrCode(),
                                                container.isDepart(),
                                                container.getMealSegPos());
                                    }

                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                        }

                        if (!hasDeleted)
                        {
                            // When two or more meals are already held for this leg, the first
                            // entry of the returned list is dropped before the new meal is added.
                            if (meals != null && meals.size() >= 2)
                            {
                                meals.remove(0);
                            }

                            SSRItemModel finalModel = MealExpandAdapter.copyModel(mealDetail);

                            // The default drink is attached using this holder's leg number before
                            // the meal is stored on the member.
                            MealExpandAdapter.addDefaultDrink(container, finalModel, currentHolder.getSsrLegNum());

                            if (currentHolder.getSsrLegNum() == 0)
                            {
                                memberInfo.addMeal(finalModel, container.isDepart(),
                                        container.getMealSegPos());
                            }
                            else
                            {
                                memberInfo.addMeal2(finalModel, container.isDepart(),
                                        container.getMealSegPos());
                            }

                            adapter.notifyDataSetChanged();

                        }
                    }
                    return false;
                }
            });

            // The first group starts open, and the expand listener records it as the open group.
            mealListing.expandGroup(0);

        }

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // With the instance retained, this runs only when the fragment is finally destroyed, not
        // on rotation.
        Bridge.clear(this);
    }
}
