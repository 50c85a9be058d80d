/*
 * Shows channel members in a RecyclerView, one row per membership, with the user's display name
 * and the initials that StringUtils.getInitials makes from it. getItemViewType picks type 0 when
 * the current list has entries and type 1 otherwise. onCreateViewHolder inflates either the member
 * row or an empty placeholder to match, and onBindViewHolder fills only type 0 rows. A membership
 * with no item or no user stays in the list but is shown as a zero-size, hidden row.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.mobile.R;
import com.lannotix.util.AppUtils;
import com.lannotix.util.StringUtils;
import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.adapter.EkoChannelMembershipAdapter;

public class MemberListAdapter extends EkoChannelMembershipAdapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;



   public String channelId = "";

    public MemberListAdapter(Context context, String channelId) {
        this.context = context;
        this.channelId=channelId;
    }

    /**
     * Holds the two text views of a member row; flightText receives the initials of the display
     * name.
     */
    public class MemberListHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView flightText;

        MemberListHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.txtChannelId);
            flightText=itemView.findViewById(R.id.txtchannelFlight);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a member row and any other value is the placeholder, matching the two values
        // getItemViewType returns.
        if (viewType == 0) {
            View memberListHolderView = LayoutInflater.from(context).inflate(R.layout.serverentity, parent, false);
            return new MemberListHolder(memberListHolderView);
        } else {
            View emptyViewHolderView = LayoutInflater.from(context).inflate(R.layout.empty_view, parent, false);
            return new EmptyViewHolder(emptyViewHolderView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            EkoChannelMembership item = getItem(position);
            if (item != null && item.getUser()!=null) {
                MemberListHolder listHolder = (MemberListHolder) holder;
                // Visibility and full-width layout params are set again on every bind because a
                // recycled holder may have been collapsed earlier by the branch for a missing
                // user.
                listHolder.itemView.setVisibility(View.VISIBLE);
                final RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                listHolder.itemView.setLayoutParams(params);

                EkoUser cuser=item.getUser();

                if(cuser!=null && AppUtils.isNotEmpty(cuser.getDisplayName())) {

                    String flightNo=StringUtils.getInitials(cuser.getDisplayName());
                    listHolder.nameText.setText(cuser.getDisplayName());
                    listHolder.flightText.setText(flightNo);
                } else {
                    listHolder.nameText.setText("");
                    listHolder.flightText.setText("");
                }

            } else {

                // The row stays in the adapter but gets 0 by 0 params and GONE, so it takes no
                // space; a later bind with a user restores it.
                MemberListHolder listHolder = (MemberListHolder) holder;
                final RecyclerView.LayoutParams params =
                        new RecyclerView.LayoutParams(0, 0);
                listHolder.itemView.setLayoutParams(params);
                listHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The no-data placeholder is only shown when the list size is zero.
        if (getCurrentList() != null && getCurrentList().size() != 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
