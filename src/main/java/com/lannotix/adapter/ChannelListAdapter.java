/*
 * Binds a list of ChannelModel rows to four row layouts: static entries, joined channels,
 * available channels and section headers. getItemViewType picks the layout from each row's app
 * channel type and channel status, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. Each view holder keeps the ChannelModel it was last bound to, and its
 * click listener uses that model to open a screen through the adapter's open methods.
 * deeplinkToChannel opens the same screens from outside a row tap. The caller's list and the
 * context are shared by every method: the list for position lookups, the context for inflating,
 * drawables and starting activities.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.callback.EkoChannelCallback;
import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.ChatActivity;
import com.lannotix.mobile.ChatAgreementActivity;
import com.lannotix.mobile.JoinChatActivity;
import com.lannotix.mobile.NewInboxActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.ChannelModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.LogHelper;
import com.lannotix.util.StringUtils;
import com.syvavia.ekosdk.EkoClient;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder, where any
     * code other than the first three falls through to the header layout.
     */
    private final static int VIEW_TYPE_STATIC_CHANNEL = 0;
    private final static int VIEW_TYPE_JOINED_CHANNEL = 1;
    private final static int VIEW_TYPE_AVAILABLE_CHANNEL = 2;
    private final static int VIEW_TYPE_CHANNEL_HEADER = 3;
    /**
     * Holds the caller's list reference as given, so every position lookup reads the caller's
     * current contents; changes to it need the matching RecyclerView notify call before rows
     * refresh.
     */
    private List<ChannelModel> mChannelList;
    private Context context;
    private EkoChannelCallback callback;
    private String mTag;

    public ChannelListAdapter(Context mContext, List<ChannelModel> channelList, EkoChannelCallback callback) {
        this.context = mContext;
        this.mChannelList = channelList;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_STATIC_CHANNEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.static_channellist_item, parent, false);
            return new StaticChannelViewHolder(view);
        } else if (viewType == VIEW_TYPE_JOINED_CHANNEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.channellist_item, parent, false);
            return new JoinedChannelViewHolder(view);
        } else if (viewType == VIEW_TYPE_AVAILABLE_CHANNEL) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_available_channel_item, parent, false);
            return new AvailableChannelViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_channel_header, parent, false);
            return new ChannelHeaderViewHolder(view);
        }
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class, not view type; a ChannelHeaderViewHolder matches no
        // branch, so header rows show their inflated layout unchanged.
        if (holder instanceof StaticChannelViewHolder) {
            StaticChannelViewHolder vh1 = (StaticChannelViewHolder) holder;
            ChannelModel mModel = mChannelList.get(position);
            // Static rows show the channel ID, while joined and available rows show the channel
            // title in the same kind of field.
            vh1.channelIdText.setText(mModel.getChannelId());
            vh1.channelDescText.setText(mModel.getChannelDesc());
            vh1.channel = mModel;
        } else if (holder instanceof JoinedChannelViewHolder) {
            JoinedChannelViewHolder vh2 = (JoinedChannelViewHolder) holder;
            ChannelModel mModel = mChannelList.get(position);

            vh2.channel = mModel;
            // These defaults are set on every bind because holders are recycled, and a holder last
            // bound to another channel type may have had these views hidden or shown by the switch
            // below.
            vh2.iconParent.setVisibility(View.GONE);
            vh2.flightText.setVisibility(View.VISIBLE);
            vh2.flightText.setBackground(ContextCompat.getDrawable(context, R.drawable.label_circle_orange_bg));
            vh2.channelIdText.setText(mModel.getChannelTitle());
            vh2.channelDescText.setText(mModel.getChannelDesc());
            vh2.memberCountText.setText(mModel.getTotalParticipant());
            vh2.memberCountText.setVisibility(View.VISIBLE);
            vh2.numberLayout.setVisibility(View.VISIBLE);
            // Restores the title height captured when the holder was created, undoing the
            // MATCH_PARENT height that the "private" case sets on a recycled holder.
            vh2.channelIdText.getLayoutParams().height = vh2.channelIdTextHeight;

            // The unread badge starts hidden so a recycled row never keeps an old count; it is
            // shown only when the unread count is above zero.
            vh2.chatTotalText.setVisibility(View.GONE);

            if ((Integer.valueOf(mModel.getTotalUnreadMsg()) > 0)) {
                vh2.chatTotalText.setText(mModel.getTotalUnreadMsg());
                vh2.chatTotalText.setVisibility(View.VISIBLE);
            }



            // The cases match exact lowercase strings, unlike the case-insensitive checks in
            // getItemViewType; types matching no case keep the defaults set above, and a null type
            // makes the switch throw a NullPointerException.
            switch (mModel.getAppChannelType()) {
                case "flight":
                    // The label stacks carrier code over the trimmed flight number, so carrier
                    // "XY" and flight number " 123 " show as "XY" on one line and "123" on the
                    // next.
                    vh2.flightText.setText(String.format("%s\n%s", mModel.getCarrierCode(), mModel.getFlightNumber().trim()));
                    break;

                case "public":
                    vh2.flightText.setVisibility(View.GONE);
                    vh2.iconParent.setVisibility(View.VISIBLE);


                    // TextUtils.isEmpty is true for both null and empty, so only a non-empty URL
                    // is loaded, with the bundled icon passed for both drawable arguments.
                    if (!TextUtils.isEmpty(mModel.getChannelIconURL())) {
                        ImageViewExtKt.loadImageWithSize(mModel.getChannelIconURL(), vh2.channelIcon, R.drawable.ic_eko_aa_icon_80px, R.drawable.ic_eko_aa_icon_80px);
                    } else {
                        vh2.channelIcon.setImageResource(R.drawable.ic_eko_aa_icon_80px);
                    }
                    break;
                case "private":
                    // Private channels show their channel ID, passed through
                    // StringUtils.formatChannelId, in the label; the title is stretched to full
                    // height and the member count views are hidden.
                    String channelIdWithoutDash = StringUtils.formatChannelId(vh2.channel.getChannelId());
                    vh2.flightText.setText(channelIdWithoutDash);
                    vh2.channelIdText.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                    vh2.numberLayout.setVisibility(View.GONE);
                    vh2.memberCountText.setVisibility(View.GONE);
                    break;
            }

        } else if (holder instanceof AvailableChannelViewHolder) {
            AvailableChannelViewHolder vh2 = (AvailableChannelViewHolder) holder;
            ChannelModel mModel = mChannelList.get(position);

            vh2.channel = mModel;
            vh2.iconParent.setVisibility(View.GONE);
            vh2.flightText.setVisibility(View.VISIBLE);
            // Available rows use the gray label background, where joined rows use the orange one.
            vh2.flightText.setBackground(ContextCompat.getDrawable(context, R.drawable.label_circle_gray_bg));
            vh2.channelIdText.setText(mModel.getChannelTitle());
            vh2.channelDescText.setText(mModel.getChannelDesc());
            // The label is cleared before the switch so that a type matching no case shows an
            // empty label rather than text left from a recycled row.
            vh2.flightText.setText("");

            switch (mModel.getAppChannelType()) {
                case "flight":
                    vh2.flightText.setText(String.format("%s\n%s", mModel.getCarrierCode(), mModel.getFlightNumber().trim()));
                    break;

                case "public":
                    vh2.iconParent.setVisibility(View.VISIBLE);
                    vh2.flightText.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(mModel.getChannelIconURL())) {
                        ImageViewExtKt.loadImageWithSize(mModel.getChannelIconURL(), vh2.channelIcon, R.drawable.ic_eko_aa_icon_80px, R.drawable.ic_eko_aa_icon_80px);
                    } else {
                        vh2.channelIcon.setImageResource(R.drawable.ic_eko_aa_icon_80px);
                    }
                    break;
                case "flightChat":
                    vh2.flightText.setVisibility(View.GONE);
                    vh2.iconParent.setVisibility(View.VISIBLE);
                    // flightChat rows show a fixed bundled chat drawable instead of a downloaded
                    // icon.
                    vh2.channelIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.content_and_feature_chat));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mChannelList.size();
    }

    /**
     * Checks run in a fixed order, case-insensitively: push or livechat gives a static row,
     * channelseparator gives a header, then "joined" status or "private" type gives a joined row,
     * then "available" status gives an available row, and anything else gives a header. For
     * example, type "private" with status "available" becomes a joined row because that check
     * comes first. A null type always throws here; a null status throws for any type not already
     * matched as static or header.
     */
    @Override
    public int getItemViewType(int position) {

        String appChannelType = mChannelList.get(position).getAppChannelType();
        String ekoChannelStatus = mChannelList.get(position).getEkoChannelStatus();

        mTag = appChannelType;

        LogHelper.log("Channel adapter appChannelType: " + appChannelType);
        LogHelper.log("Channel adapter ekoChannelStatus: " + ekoChannelStatus);

        if (appChannelType.equalsIgnoreCase("push") || appChannelType.equalsIgnoreCase("livechat"))
            return VIEW_TYPE_STATIC_CHANNEL;
        else if (appChannelType.equalsIgnoreCase("channelseparator"))
            return VIEW_TYPE_CHANNEL_HEADER;
        else if (ekoChannelStatus.equalsIgnoreCase("joined") || appChannelType.equalsIgnoreCase("private"))
            return VIEW_TYPE_JOINED_CHANNEL;
        else if (ekoChannelStatus.equalsIgnoreCase("available"))
            return VIEW_TYPE_AVAILABLE_CHANNEL;
        else
            return VIEW_TYPE_CHANNEL_HEADER;
    }

    /**
     * Starts JoinChatActivity with no extras; reached from available flightChat rows.
     */
    private void openJoinChatActivity() {
        Intent chatActivity = new Intent(context, JoinChatActivity.class);
        context.startActivity(chatActivity);
    }

    /**
     * Returns the list element itself; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public ChannelModel getChannelModel(int position) {
        return mChannelList.get(position);
    }

    /**
     * Skips the launch when the adapter was built with a null context.
     */
    public void openChatbot() {
        if (context != null) {
            AppUtils.launchChatbot(context);
        }
    }

    /**
     * Sends the channel under the "classBundle" extra, so ChannelModel must be a type
     * Intent.putExtra accepts, and records a tap event with the channel's GTM label before
     * starting the agreement screen.
     */
    public void openAgreementChannel(ChannelModel channel) {
        Intent chatActivity = new Intent(context, ChatAgreementActivity.class);
        chatActivity.putExtra("classBundle", channel);
        String label = channel.getChannelGTMLabel();
        LogHelper.log(label);
        GTMHolder.trackEvent(context, null,
                "Notification_and_chat",
                "EKO Chat join button", "tap", label);
        context.startActivity(chatActivity);
    }

    public void openPushActivity() {
        Intent pushActivity = new Intent(context, NewInboxActivity.class);
        GTMHolder.trackEvent(context, "inbox and chat room", "tap", "expand");
        context.startActivity(pushActivity);
    }

    /**
     * Passes the channel under "classBundle" together with a boolean "private" extra, which is
     * true only when the app channel type equals "private" ignoring case.
     */
    public void openChannel(ChannelModel channelModel) {

        Intent chatActivity = new Intent(context, ChatActivity.class);
        chatActivity.putExtra("classBundle", channelModel);
        if (channelModel.getAppChannelType().equalsIgnoreCase("private"))
            chatActivity.putExtra("private", true);
        else
            chatActivity.putExtra("private", false);

        context.startActivity(chatActivity);
    }

    /**
     * A null model does nothing. The status is matched exactly and case-sensitively: "available"
     * opens the agreement screen only when the chat client's display name is not blank, "joined"
     * opens the chat, and any other status opens nothing.
     */
    public void deeplinkToChannel(ChannelModel channelModel) {
        if (channelModel != null) {
            switch (channelModel.getEkoChannelStatus()) {
                case "available":
                    if (!AppUtils.isBlank(EkoClient.getDisplayName()))
                        openAgreementChannel(channelModel);
                    break;
                case "joined":
                    openChannel(channelModel);
                    break;
            }
        }
    }

    public class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        public ChannelHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Tapping a static row opens the chatbot for livechat or the inbox for push, ignoring case;
     * any other type, or a row not yet bound, does nothing.
     */
    public class StaticChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView staticIcon;
        TextView channelIdText;
        TextView channelDescText;
        ChannelModel channel;

        StaticChannelViewHolder(View itemView) {
            super(itemView);
            staticIcon = itemView.findViewById(R.id.channelStaticIcon);
            channelIdText = itemView.findViewById(R.id.txtStaticChannelId);
            channelDescText = itemView.findViewById(R.id.txtStaticChannelDesc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (channel != null) {
                        if (channel.getAppChannelType() != null) {
                            if (channel.getAppChannelType().equalsIgnoreCase("livechat"))
                                openChatbot();
                            else if (channel.getAppChannelType().equalsIgnoreCase("push"))
                                openPushActivity();
                        }
                    }

                }
            });
        }
    }

    public class JoinedChannelViewHolder extends RecyclerView.ViewHolder {
        ChannelModel channel;
        TextView flightText;
        TextView channelIdText;
        TextView channelDescText;
        TextView chatTotalText;
        TextView memberCountText;
        ImageView channelIcon;
        LinearLayout numberLayout;
        View iconParent;
        /**
         * Title height as set in the inflated layout, kept so that each bind can undo the
         * full-height override applied to private channels.
         */
        int channelIdTextHeight;

        public JoinedChannelViewHolder(View channelView) {
            super(channelView);
            flightText = channelView.findViewById(R.id.txtchannelFlight);
            channelIdText = channelView.findViewById(R.id.txtChannelId);
            channelDescText = (TextView) channelView.findViewById(R.id.txtChannelDesc);
            chatTotalText = (TextView) channelView.findViewById(R.id.txtChatTotal);
            memberCountText = (TextView) channelView.findViewById(R.id.txtNumMember);
            channelIcon = channelView.findViewById(R.id.channelIcon);
            iconParent = channelView.findViewById(R.id.view_icon_parent);
            numberLayout = channelView.findViewById(R.id.idParentNumberLayout);
            // Read once from the layout params at creation, before any bind has changed them, so
            // it holds the layout's own value.
            channelIdTextHeight = channelIdText.getLayoutParams().height;

            channelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The channel is null until the holder is first bound, so a tap before binding
                    // is ignored.
                    if (channel != null) {
                        openChannel(channel);
                    }
                }
            });
        }
    }

    public class AvailableChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView channelIcon;
        TextView flightText;
        TextView channelIdText;
        TextView channelDescText;
        ChannelModel channel;
        LinearLayout parentLayout;
        CardView iconParent;

        public AvailableChannelViewHolder(View channelView) {
            super(channelView);

            parentLayout = channelView.findViewById(R.id.parentAvailableChannelLayout);
            channelIdText = channelView.findViewById(R.id.txtAvailableChannelId);
            channelDescText = (TextView) channelView.findViewById(R.id.txtAvailableChannelDesc);
            channelIcon = channelView.findViewById(R.id.availableChannelIcon);
            flightText = channelView.findViewById(R.id.txtAvailableChannelFlight);
            iconParent = channelView.findViewById(R.id.available_view_icon_parent);

            channelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // flightChat rows open the join-chat screen. Other rows open the agreement
                    // screen only when the chat client's display name is not blank; with a blank
                    // name the tap opens nothing.
                    if (channel != null) {
                        if (channel.getAppChannelType().equalsIgnoreCase("flightChat")) {
                            openJoinChatActivity();
                        } else {
                            if (!AppUtils.isBlank(EkoClient.getDisplayName())) {
                                openAgreementChannel(channel);
                            } else {
                                EkoChannelCallback callback = ChannelListAdapter.this.callback;
                            }
                        }
                    }
                }
            });
        }
    }
}
