/*
 * Shows a list of Announcements as chat-style rows: the sender line is the app name string, the
 * message body is shown as given, and the timestamp is reformatted to a 12-hour clock. Rows whose
 * message contains a link get green link text, and tapping the message opens the first web URL
 * found in it with a view intent.
 */
package com.lannotix.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.layout.UiUtil;
import com.lannotix.model.Announcements;
import com.shockwave.pdfium.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public class ChatAnnounceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private List<Announcements> announcementList;
    /**
     * Both formats are built once in the constructor and reused for every bind; input is parsed as
     * a timestamp without zone, and output keeps only hours, minutes and AM/PM.
     */
    SimpleDateFormat inputDateFormat, displayTimeFormat;

    public ChatAnnounceAdapter(Context mContext, List<Announcements> announcementsList) {
        this.context = mContext;
        this.announcementList = announcementsList;
        inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        displayTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(com.lannotix.mobile.R.layout.chat_announce_item, parent, false);

        return new ChatAnnounceViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Announcements mModel = announcementList.get(position);

        ChatAnnounceViewHolder vh2 = (ChatAnnounceViewHolder) holder;

        // A time part of 14:05:00 is shown as "02:05 PM". If parsing fails the stack trace is
        // printed and the time view is not set, so it keeps whatever text it already had.
        Date date = null;
        String timeStr;
        try {
            date = inputDateFormat.parse(mModel.getDate());
            timeStr = displayTimeFormat.format(date);
            vh2.sendTimeText.setText(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This R is com.shockwave.pdfium.R, so app_name is looked up through that package's class.
        // All other resources here go through com.lannotix.mobile.R.
        vh2.chatIdText.setText(context.getString(R.string.app_name));
        vh2.chatMessageText.setText(mModel.getMessage());

        // Only messages containing a link become clickable. The link found in the message text is
        // then opened as the URI.
        if (UiUtil.containsLink(mModel.getMessage())) {
            vh2.chatMessageText.setLinkTextColor(ContextCompat.getColor(context, com.lannotix.mobile.R.color.green));
            // The lambda captures this position's model, so each tap opens the link from the
            // message the row is currently bound to.
            vh2.chatMessageText.setOnClickListener(v -> openAnnouncementLink(this, mModel));
        } else {
            // Clearing the listener keeps a recycled row from opening the link of the message it
            // showed before.
            vh2.chatMessageText.setOnClickListener(null);
        }
    }

    /**
     * Takes the first Patterns.WEB_URL match and passes it through URLUtil.guessUrl, which adds a
     * scheme when one is missing; with no match the whole message is parsed as the URI. Without an
     * activity to handle the intent, startActivity throws ActivityNotFoundException.
     */
    public static void openAnnouncementLink(ChatAnnounceAdapter chatAnnounceAdapter, Announcements chatAnnounce) {
        String message = chatAnnounce.getMessage();
        Matcher matcher = Patterns.WEB_URL.matcher(message);
        String link = matcher.find() ? URLUtil.guessUrl(matcher.group()) : message;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        chatAnnounceAdapter.context.startActivity(browserIntent);
    }

    @Override
    public int getItemCount() {
        return announcementList.size();
    }

    class ChatAnnounceViewHolder extends RecyclerView.ViewHolder {
        TextView chatIdText;
        TextView chatMessageText;
        TextView sendTimeText;
        ImageView logoIcon;
        LinearLayout receiveChatBackground;

        ChatAnnounceViewHolder(View itemView) {
            super(itemView);
            chatIdText = itemView.findViewById(com.lannotix.mobile.R.id.txtChatId);
            chatMessageText = itemView.findViewById(com.lannotix.mobile.R.id.txtChatMsg);
            sendTimeText = itemView.findViewById(com.lannotix.mobile.R.id.txtChatSendTime);
            logoIcon = itemView.findViewById(com.lannotix.mobile.R.id.ivLogo);
            receiveChatBackground = itemView.findViewById(com.lannotix.mobile.R.id.llRcvChatBkg);
        }
    }

}
