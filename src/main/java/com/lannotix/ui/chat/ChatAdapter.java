/*
 * Shows the messages of one chat room in a RecyclerView and picks one of five row layouts for each
 * message from its sender, the sender's roles and the message type. getItemViewType chooses the
 * type, onCreateViewHolder inflates the matching layout into a holder, and onBindViewHolder hands
 * the position to that holder's bind. The message holders show the time and the deleted state,
 * then set up the like icon and count, like taps and long-press selection, all through helpers on
 * the adapter. Likes go through toggleLike, which reads the current user's reactions when the tap
 * happens. Selection is kept in the shared selectedItems map; each selectMessage call leaves
 * exactly one position marked and sends the message to selectionSubject.
 */
package com.lannotix.ui.chat;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.etx.ImageViewExtKt;
import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.ChatImageActivity;
import com.lannotix.mobile.GlobalApplication;
import com.lannotix.mobile.R;
import com.lannotix.ui.helpers.BaseViewHolder;
import com.lannotix.ui.helpers.BounceInterpolator;
import com.lannotix.ui.helpers.DoubleClickListener;
import com.lannotix.ui.helpers.TextDrawable;
import com.lannotix.ui.helpers.TextFormatterKt;
import com.lannotix.ui.helpers.ViewUtils;
import com.lannotix.util.AppUtils;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.EkoObjects;
import com.syvavia.ekosdk.adapter.EkoMessageAdapter;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.syvavia.ekosdk.messaging.data.ImageData;
import com.syvavia.ekosdk.messaging.data.TextData;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ChatAdapter extends EkoMessageAdapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; only that
     * they differ matters, and any code not matched there, including VIEW_TYPE_LOADING, falls to
     * the loading holder in the default branch.
     */
    private static final int VIEW_TYPE_MESSAGE_SENT = 3;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 0;
    private static final int VIEW_TYPE_MESSAGE_IMAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_NOTIFICATION = 4;
    private static final int VIEW_TYPE_LOADING = 5;
    /**
     * Used only to build the analytics label in toggleLike.
     */
    private String chatRoomId;
    /**
     * Receives the chosen message on every selectMessage call; as a PublishSubject it does not
     * replay, so subscribers see only selections made after they subscribe.
     */
    public final PublishSubject<EkoMessage> selectionSubject = PublishSubject.create();
    public ChatAdapter(String chatRoomId) {
        super();
        this.chatRoomId = chatRoomId;
        // Created here although the field is declared further down, because every message holder
        // reads it in bind, so it must exist before the first row is bound.
        selectedItems = new SparseBooleanArray();
    }
    @Override
    public int getItemViewType(int position) {
        EkoMessage message = getItem(position);
        // Proxy items get the loading row; the sender checks below run only on items that are not
        // proxies.
        if (!EkoObjects.isProxy(message)) {
            // ObjectsCompat.equals returns true when both ids are null and does not throw on a
            // null message user id.
            if (ObjectsCompat.equals(message.getUserId(), EkoClient.getUserId())) {
                return VIEW_TYPE_MESSAGE_SENT;
            } else {
                // A message from someone else becomes a notification or image row only when the
                // sender's roles contain "global-admin"; the null check keeps contains from
                // running on a missing role list.
                if (message.getUser().getRoles() != null && message.getUser().getRoles().contains("global-admin")) {
                    // Admin image messages get the image row and other admin messages the
                    // notification row, so a non-admin image still comes out as
                    // VIEW_TYPE_MESSAGE_RECEIVED.
                    if (DataType.IMAGE == DataType.from(message.getType()))
                        return VIEW_TYPE_MESSAGE_IMAGE_RECEIVED;
                    return VIEW_TYPE_NOTIFICATION;
                }
                return VIEW_TYPE_MESSAGE_RECEIVED;
            }
        }
        return VIEW_TYPE_LOADING;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case VIEW_TYPE_MESSAGE_SENT:
                // Each layout is inflated with attachToRoot false because RecyclerView attaches
                // the row view itself.
                viewHolder = new SendMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131558721, parent, false));
                break;
            case VIEW_TYPE_MESSAGE_IMAGE_RECEIVED:
                viewHolder = new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558718, parent, false));
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                viewHolder = new ReceiveMessageHolder(LayoutInflater.from(parent.getContext()).inflate(2131558719, parent, false));
                break;
            case VIEW_TYPE_NOTIFICATION:
                viewHolder = new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(2131558708, parent, false));
                break;
            default:
                viewHolder = new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(2131558767, parent, false));
        }
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(position);
    }
    /**
     * Row for a text message from an admin sender; it shows the sender's display name as given,
     * with no avatar and no fallback name.
     */
    public class NotificationHolder extends BaseViewHolder {
        private AppCompatTextView timeText, messageText, userNameText, likeCountText;
        private ConstraintLayout likeLayout;
        private AppCompatImageView likeImage;
        NotificationHolder(@NonNull View itemView) {
            super(itemView);
            userNameText = itemView.findViewById(R.id.textUserName);
            messageText = itemView.findViewById(R.id.textMessage);
            timeText = itemView.findViewById(R.id.textTime);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            likeImage = itemView.findViewById(R.id.imageViewLike);
            likeCountText = itemView.findViewById(R.id.textViewLikeCount);
        }
        /**
         * Left empty; all rendering is done in the overridden bind(int).
         */
        @Override
        public void onBind() {
        }
        @Override
        public void bind(int position) {
            super.bind(position);
            final EkoMessage message = getItem(position);
            DateTime createdAt = message.getCreatedAt();
            // 24-hour hour and minute, so a message created at 2:05 pm reads "14:05".
            timeText.setText(createdAt.toString("HH:mm"));
            userNameText.setText(message.getUser().getDisplayName());
            // Each row is tagged with its creation time in epoch milliseconds, stored as a Long.
            itemView.setTag(createdAt.getMillis());
            // Holders are recycled, so a deleted message must clear the listeners and the selected
            // state set during an earlier bind; otherwise a reused row would still react to taps
            // meant for a different message.
            if (message.isDeleted()) {
                messageText.setText("This message has been deleted");
                likeLayout.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                messageText.setOnLongClickListener(null);
                itemView.setSelected(false);
            } else {
                final TextData messageData = message.getData(TextData.class);
                if (messageData.getText() != null && !messageData.getText().isEmpty()) {
                    ViewUtils.setTextWithLinks(messageText, messageData.getText(), (Activity) itemView.getContext());
                }
                likeLayout.setVisibility(View.VISIBLE);
                // The like icon depends on whether the current user's own reactions include the
                // like reaction, not on the total count.
                if (message.getMyReactions().contains(ReactionOption.LIKE.reactionName)) {
                    likeImage.setImageResource(2131231457);
                } else {
                    likeImage.setImageResource(2131231520);
                }
                final int likeCount = message.getReactions().getCount(ReactionOption.LIKE.reactionName);
                // The count label is hidden at zero and shown in compact form when above zero, so
                // a message with 3 likes shows a label and one with 0 shows none.
                if (likeCount > 0) {
                    likeCountText.setVisibility(View.VISIBLE);
                    likeCountText.setText(TextFormatterKt.formatCompact(likeCount));
                } else {
                    likeCountText.setVisibility(View.GONE);
                }
                // Tapping the like area plays the bounce animation and toggles the like; a double
                // tap on the row toggles it without any animation.
                likeLayout.setOnClickListener(v -> playLikeAnimation(likeImage, message));
                itemView.setOnClickListener(new DoubleClickListener() {
                    @Override
                    public void onDoubleClick() {
                        toggleLike(message);
                    }
                });
                // The lambdas capture the position as it was at bind time, and that position
                // becomes the key in selectedItems.
                itemView.setOnLongClickListener(
                        v -> selectMessage(itemView, position,
                                message));
                // The highlight comes from the shared map, so a row scrolled back into view shows
                // the current selection; get returns false for positions never selected.
                itemView.setSelected(selectedItems.get(position, false));
                // The text view gets its own long-press listener so that a long press landing on
                // the text also selects the message.
                messageText.setOnLongClickListener(v -> selectMessage(
                        messageText, position, message));
            }
        }
    }
    /**
     * Row for messages sent by the current user; it shows no sender name or avatar, and the
     * deleted text is worded in the second person.
     */
    public class SendMessageHolder extends BaseViewHolder {
        private AppCompatTextView timeText, messageText, likeCountText;
        private ConstraintLayout likeLayout;
        private AppCompatImageView likeImage;
        SendMessageHolder(@NonNull View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.textMessage);
            timeText = itemView.findViewById(R.id.textTime);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            likeImage = itemView.findViewById(R.id.imageViewLike);
            likeCountText = itemView.findViewById(R.id.textViewLikeCount);
        }
        @Override
        public void bind(int position) {
            super.bind(position);
            final EkoMessage message = getItem(position);
            final DateTime createdAt = message.getCreatedAt();
            timeText.setText(createdAt.toString("HH:mm"));
            if (message.isDeleted()) {
                messageText.setText("You deleted this message");
                likeLayout.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                messageText.setOnLongClickListener(null);
                itemView.setSelected(false);
            } else {
                TextData messageData = message.getData(TextData.class);
                if (messageData.getText() != null && !messageData.getText().isEmpty())
                    ViewUtils.setTextWithLinks(messageText, messageData.getText(), (Activity) itemView.getContext());
                likeLayout.setVisibility(View.VISIBLE);
                if (message.getMyReactions().contains(ReactionOption.LIKE.reactionName)) {
                    likeImage.setImageResource(2131231457);
                } else {
                    likeImage.setImageResource(2131231520);
                }
                final int likeCount = message.getReactions().getCount(ReactionOption.LIKE.reactionName);
                if (likeCount > 0) {
                    likeCountText.setVisibility(View.VISIBLE);
                    likeCountText.setText(TextFormatterKt.formatCompact(likeCount));
                } else {
                    likeCountText.setVisibility(View.GONE);
                }
                likeLayout.setOnClickListener(v -> playLikeAnimation(likeImage, message));
                itemView.setOnClickListener(new DoubleClickListener() {
                    @Override
                    public void onDoubleClick() {
                        toggleLike(message);
                    }
                });
                // Unlike the other holders, this one sets the creation-time tag only in the
                // non-deleted branch.
                itemView.setTag(createdAt.getMillis());
                itemView.setOnLongClickListener(v -> selectMessage(itemView, position, message));
                itemView.setSelected(selectedItems.get(position, false));
                messageText.setOnLongClickListener(v -> selectMessage(messageText, position, message));
            }
        }
        @Override
        public void onBind() {
        }
    }
    /**
     * Row for text messages from non-admin senders, with a round letter avatar built from the
     * sender's name.
     */
    public class ReceiveMessageHolder extends BaseViewHolder {
        private AppCompatImageView userImage, likeImage;
        private AppCompatTextView timeText, messageText, userNameText, likeCountText;
        private ConstraintLayout likeLayout;
        ReceiveMessageHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.imageViewUser);
            userNameText = itemView.findViewById(R.id.textUserName);
            messageText = itemView.findViewById(R.id.textMessage);
            timeText = itemView.findViewById(R.id.textTime);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            likeImage = itemView.findViewById(R.id.imageViewLike);
            likeCountText = itemView.findViewById(R.id.textViewLikeCount);
        }
        @Override
        public void onBind() {
        }
        @Override
        public void bind(int position) {
            super.bind(position);
            final EkoMessage message = getItem(position);
            final DateTime createdAt = message.getCreatedAt();
            timeText.setText(createdAt.toString("HH:mm"));
            itemView.setTag(createdAt.getMillis());
            String title = message.getUser().getDisplayName();
            String userName;
            // The display name is trimmed only when AppUtils.isNotBlank accepts it and is replaced
            // with "Unknown" otherwise, so "  ana " becomes "ana" and a null or blank name becomes
            // "Unknown".
            if (AppUtils.isNotBlank(title)) {
                userName = title.trim();
            } else {
                userName = "Unknown";
            }
            userNameText.setText(userName);
            // The avatar is a round drawable holding the name's first character, so "ana" gives an
            // "A" avatar once the builder's upper-case option is applied.
            TextDrawable drawable = ((TextDrawable.IConfigBuilder) new TextDrawable.Builder())
                    .textColor(com.lannotix.util.ViewUtils.getAvatarColor(itemView.getContext()))
                    .useFont(ResourcesCompat.getFont(itemView.getContext(), 2131296256))
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRound(String.valueOf(Objects.requireNonNull(userName).charAt(0)));
            userImage.setImageDrawable(drawable);
            if (message.isDeleted()) {
                messageText.setText("This message has been deleted");
                likeLayout.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
                itemView.setOnLongClickListener(null);
                messageText.setOnLongClickListener(null);
                itemView.setSelected(false);
            } else {
                final TextData messageData = message.getData(TextData.class);
                if (messageData.getText() != null && !messageData.getText().isEmpty())
                    ViewUtils.setTextWithLinks(messageText, messageData.getText(), (Activity) itemView.getContext());
                likeLayout.setVisibility(View.VISIBLE);
                if (message.getMyReactions().contains(ReactionOption.LIKE.reactionName)) {
                    likeImage.setImageResource(2131231457);
                } else {
                    likeImage.setImageResource(2131231520);
                }
                final int likeCount = message.getReactions().getCount(ReactionOption.LIKE.reactionName);
                if (likeCount > 0) {
                    likeCountText.setVisibility(View.VISIBLE);
                    likeCountText.setText(TextFormatterKt.formatCompact(likeCount));
                } else {
                    likeCountText.setVisibility(View.GONE);
                }
                likeLayout.setOnClickListener(v -> playLikeAnimation(likeImage, message));
                itemView.setOnClickListener(new DoubleClickListener() {
                    @Override
                    public void onDoubleClick() {
                        toggleLike(message);
                    }
                });
                itemView.setOnLongClickListener(
                        v -> selectMessage(itemView, position,
                                message));
                itemView.setSelected(selectedItems.get(position, false));
                messageText.setOnLongClickListener(v -> selectMessage(
                        messageText, position, message));
            }
        }
    }
    /**
     * Row for image messages from admin senders; instead of showing text it loads the image, and
     * the text view appears only when the message is deleted.
     */
    public class ImageViewHolder extends BaseViewHolder {
        private AppCompatImageView imageView, likeImage;
        private AppCompatTextView messageText, timeText, userNameText, likeCountText;
        private ConstraintLayout likeLayout;
        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewPost);
            userNameText = itemView.findViewById(R.id.textUserName);
            timeText = itemView.findViewById(R.id.textTime);
            likeLayout = itemView.findViewById(R.id.likeLayout);
            likeImage = itemView.findViewById(R.id.imageViewLike);
            likeCountText = itemView.findViewById(R.id.textViewLikeCount);
            messageText = itemView.findViewById(R.id.textMessage);
        }
        @Override
        public void onBind() {
        }
        @Override
        public void bind(int position) {
            super.bind(position);
            final EkoMessage message = getItem(position);
            DateTime createdAt = message.getCreatedAt();
            timeText.setText(createdAt.toString("HH:mm"));
            userNameText.setText(message.getUser().getDisplayName());
            itemView.setTag(createdAt.getMillis());
            // A deleted image swaps the picture for the deleted-message text; the two visibilities
            // are set in both branches because a recycled row may arrive in either state.
            if (message.isDeleted()) {
                likeLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                messageText.setVisibility(View.VISIBLE);
                messageText.setText("This message has been deleted");
                itemView.setOnLongClickListener(null);
                itemView.setSelected(false);
            } else {
                imageView.setVisibility(View.VISIBLE);
                messageText.setVisibility(View.GONE);
                final ImageData imageData = message.getData(ImageData.class);
                // The row loads the MEDIUM size of the image, while openImage passes the URL from
                // getUrl() with no size argument to the full-screen viewer.
                ImageViewExtKt.loadImage(imageData.getUrl(ImageData.Size.MEDIUM), imageView);
                likeLayout.setVisibility(View.VISIBLE);
                if (message.getMyReactions().contains(ReactionOption.LIKE.reactionName)) {
                    likeImage.setImageResource(2131231457);
                } else {
                    likeImage.setImageResource(2131231520);
                }
                final int likeCount = message.getReactions().getCount(ReactionOption.LIKE.reactionName);
                if (likeCount > 0) {
                    likeCountText.setVisibility(View.VISIBLE);
                    likeCountText.setText(TextFormatterKt.formatCompact(likeCount));
                } else {
                    likeCountText.setVisibility(View.GONE);
                }
                likeLayout.setOnClickListener(v -> playLikeAnimation(likeImage, message));
                // In this holder a single tap on the image opens it, and there is no double-tap
                // like on the row.
                imageView.setOnClickListener(v -> openImage(message));
                itemView.setOnLongClickListener(
                        v -> selectMessage(itemView, position,
                                message));
                itemView.setSelected(selectedItems.get(position, false));
                imageView.setOnLongClickListener(v -> selectMessage(
                        imageView, position, message));
            }
        }
        /**
         * Reads the image data from the message again at tap time and starts ChatImageActivity
         * with that URL.
         */
        private void openImage(EkoMessage message) {
            ImageData data = message.getData(ImageData.class);
            String url = data.getUrl();
            ChatImageActivity.start(itemView.getContext(), url);
        }
    }
    /**
     * Placeholder row for proxy items; it binds nothing beyond the base class.
     */
    public class LoadingHolder extends BaseViewHolder {
        LoadingHolder(@NonNull View itemView) {
            super(itemView);
        }
        @Override
        public void onBind() {
        }
        @Override
        public void bind(int position) {
            super.bind(position);
        }
    }
    /**
     * The animation runs only on the icon view passed in, and the like is toggled at once whatever
     * the animation is doing.
     */
    public void playLikeAnimation(AppCompatImageView view, EkoMessage message) {
        Animation myAnim = AnimationUtils.loadAnimation(view.getContext(), 2130771984);
        BounceInterpolator interpolator = new BounceInterpolator();
        myAnim.setInterpolator(interpolator);
        view.startAnimation(myAnim);
        toggleLike(message);
    }
    private void toggleLike(EkoMessage message) {
        // Whether to add or remove is decided from the message object captured at bind time, by
        // checking whether the current user has already liked it.
        if (message.getMyReactions().contains(ReactionOption.LIKE.reactionName)) {
            message.react().removeReaction(ReactionOption.LIKE.reactionName).g_();
        } else {
            // Adding a like is delayed by 500 ms on the reaction chain before g_ is called;
            // removing a like has no delay.
            message.react()
                    .addReaction(ReactionOption.LIKE.reactionName)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .g_();
            // An analytics event is sent only when a like is added, labelled with the room and
            // message ids, for example "Like Button (room42 | m7)".
            String offerLabel = "Like Button (" + chatRoomId + " | " + message.getMessageId() + ")";
            GTMHolder.trackEvent(GlobalApplication.getInstance(),
                    null, "eko_chatroom", "Eko Button", "tap", offerLabel);
        }
    }
    /**
     * Maps adapter position to selected state; selectMessage keeps at most one true entry, and the
     * holders read it with a default of false.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Holds the position of the most recent selection; this adapter writes it and never reads it.
     */
    public int selectedPosition;
    private boolean selectMessage(View view, int position, EkoMessage message) {
        // Clear the previous selection before marking the new one
        int size = selectedItems.size();
        // The loop runs backwards because delete removes entries from the sparse array, and
        // removing index i leaves every lower index where it was.
        for (int i = size - 1; i >= 0; i--) {
            int key = selectedItems.keyAt(i);
            if (selectedItems.valueAt(i)) {
                selectedItems.delete(key);
                // Rebinding the old position makes its holder call setSelected(false), so the
                // previous highlight goes away.
                notifyItemChanged(key);
            }
        }
        selectedPosition = position;
        selectedItems.put(position, true);
        // The new row is highlighted directly on the pressed view rather than through
        // notifyItemChanged, so no rebind is needed for it.
        view.setSelected(true);
        selectionSubject.onNext(message);
        // Returning true tells Android the long press was consumed, so no normal click follows it.
        return true;
    }
}
