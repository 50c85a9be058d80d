/*
 * Shows one chat channel and lets the user post to it, act on a chosen message and, in private
 * channels, block or report the other guest. onCreate reads a ChannelModel from the launching
 * intent and sets the header, the welcome banner, the announcement strip and the input box from
 * the channel type, the community flag, mute and expiry state, and a global chat switch. It then
 * observes the SDK's paged message collection, the membership list and the current user. A long
 * press arrives through the adapter's selection subject, is stored as currentMessage, and expands
 * an action sheet whose share, copy, report and delete buttons act on it. Blocking state lives in
 * the channel metadata as a "blocking" object keyed by user id; each read or write goes through an
 * observer of getChannel that removes itself after handling a channel that has metadata.
 */
package com.lannotix.mobile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.holder.ConstantHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.ChannelModel;
import com.lannotix.ui.chat.AlertDialogBottomSheet;
import com.lannotix.ui.chat.ChatAdapter;
import com.lannotix.ui.helpers.ShareUtils;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.DateUtils;
import com.lannotix.util.LogHelper;
import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.util.Executors;
import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.EkoChannelRepository;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoLiveData;
import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.EkoMessageRepository;
import com.syvavia.ekosdk.EkoUser;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.syvavia.ekosdk.messaging.data.ImageData;
import com.syvavia.ekosdk.messaging.data.TextData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Serves as the click listener for the four action-sheet buttons and as the DialogClickListener
 * whose onDeleteClick performs a confirmed deletion.
 */
public class ChatActivity extends CustomActivity  implements AlertDialogBottomSheet.DialogClickListener,View.OnClickListener {

    private static final String TAG = "ChatActivity";
    /**
     * Intent extra key for the parcelled ChannelModel; the announcement screen receives the model
     * under this same key.
     */
    private static final String CLASS_BUNDLE = "classBundle";
    private static final String IS_COMMUNITIES = "is_communities";
    /**
     * Used both as the name of an intent extra and as the channel-type value that startActivity
     * compares without regard to case.
     */
    private static final String PRIVATE = "private";
    private boolean isCommunity;
    private boolean isJoinedCommunity;
    /**
     * Modes for updateHeaderText; promptAlert passes the literals 1, 2 and 3, which match the next
     * three constants.
     */
    public static final int AUTO_SET_MODE = 0;
    public static final int USER_HAS_BLOCKED_OTHER = 1;
    public static final int USER_IS_BLOCKED_BY_OTHER = 2;
    public static final int DEFAULT = 3;

    private MyCustomProgress progressDialog;
    /**
     * Set from the ChannelModel in onCreate; at most one of the three type flags becomes true, and
     * all stay false for an unknown type or a missing model.
     */
    boolean isExpiry = false, isFlightChannel = false, isPublicChannel = false, isPrivate = false;
    private ChatAdapter chatAdapter;
    String title;
    String description = " ";
    /**
     * Null when the activity was started without the CLASS_BUNDLE extra, so code that reads it
     * checks for null first.
     */
    ChannelModel channelModel;
    String channelId;
    /**
     * The channel member other than the current user, found by onMembershipsChanged; while it is
     * null the block and report entries in the private-chat sheet do nothing.
     */
    EkoUser reportUser = null;

    private final EkoChannelRepository channelRepository = EkoClient.newChannelRepository();
    private final EkoMessageRepository messageRepository = EkoClient.newMessageRepository();

    private TextView chatFeedback;
    private AppCompatEditText editText;
    private AppCompatTextView joinCommunities;
    private AppCompatImageView btnSend;
    private TextView txtExpiry;
    private RelativeLayout layoutAnnouncements ,layoutInputBox;
    private ConstraintLayout bottomSheetLayout;
    private BottomSheetBehavior bottomSheetBehavior;
    private RecyclerView recyclerView;
    private AppCompatImageView actionShare, actionCopy, actionDelete, actionReport;
    private TextView welcomeTitle;
    View welcomeLine;
    private AppCompatTextView dateStickyView;
    /**
     * The message last long-pressed; sheet actions and onDeleteClick return early while it is
     * null, and it is not cleared after an action.
     */
    private EkoMessage currentMessage;
    private Button chatInfoButton;
    private String currentUserDisplayName = "";
    /**
     * Kept so that observers of an earlier collection can be removed before a new one is observed.
     */
    private LiveData<PagedList<EkoMessage>> messages;
    protected CompositeDisposable disposable;

    /**
     * model and its channel type must be non-null, because both are dereferenced before the intent
     * is sent; the PRIVATE extra is true only when the type equals "private" in any case, such as
     * "Private".
     */
    public static void startActivity(Context context, ChannelModel model, Boolean isCommunities) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CLASS_BUNDLE, model);
        intent.putExtra(IS_COMMUNITIES, isCommunities);
        if (model.getAppChannelType().equalsIgnoreCase(PRIVATE)) {
            intent.putExtra(PRIVATE, true);
        } else {
            intent.putExtra(PRIVATE, false);
        }
        context.startActivity(intent);
    }

    @SuppressLint({"StringFormatInvalid", "ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eko_main);

        disposable = new CompositeDisposable();
        intiViews();

        GTMHolder.trackScreen(GlobalApplication.getAppContext(),"EKO_ChatRoom");

        Intent intent = getIntent();

        // Set only for flight channels; it is the format argument for the default banner shown
        // when a non-private channel has no banner of its own.
        String flightCode = null;

        if (intent != null) {
            if (getIntent().getParcelableExtra(CLASS_BUNDLE) != null) {
                channelModel = getIntent().getParcelableExtra(CLASS_BUNDLE);
                channelId = channelModel.getChannelId();
                isExpiry = channelModel.isExpiry();
                title = channelModel.getChatRoomTitle();
                description = channelModel.getChatRoomDesc();

                // Compares the type with case, unlike startActivity, so "Flight" matches no case
                // and leaves all flags false; a null type throws, because switching on a String
                // dereferences it.
                switch (channelModel.getAppChannelType()) {
                    case "flight":
                        isFlightChannel = true;
                        String flightNumber = channelModel.getFlightNumber();
                        String carrierCode = channelModel.getCarrierCode();
                        // Only the flight number is trimmed; carrier "XY" with number " 123 "
                        // gives "XY 123".
                        flightCode = carrierCode + " " + flightNumber.trim();

                        GTMHolder.trackEvent(GlobalApplication.getAppContext(),null,"eko_chatroom","Eko Chat Details","open",
                                channelModel.getFlightNumber()+" | "+channelModel.getDepartDate());
                        break;
                    case "private":
                        isPrivate = true;
                        layoutAnnouncements.setVisibility(View.GONE);
                        break;

                    case "public":
                        isPublicChannel = true;
                        GTMHolder.trackEvent(GlobalApplication.getAppContext(),null,"eko_chatroom","Eko Chat Details","open",
                                "public channel | "+title);
                        break;
                }
            } else if (getIntent().getStringExtra("CHANNEL_ID") != null) {
                title = getIntent().getStringExtra("CHANNEL_ID");
            }

            // Without the extra, isCommunity keeps its default of false.
            if (getIntent().hasExtra(IS_COMMUNITIES)) {
                isCommunity = getIntent().getBooleanExtra(IS_COMMUNITIES, false);
            }
        }

        chatAdapter = new ChatAdapter(title);
        // Any route that collapses or hides the sheet (a swipe, hideBottomSheet or a touch
        // outside) clears the adapter's selection and redraws the highlighted row.
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                        newState == BottomSheetBehavior.STATE_HIDDEN) {
                    chatAdapter.selectedItems.clear();
                    chatAdapter.notifyItemChanged(chatAdapter.selectedPosition);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Runs after the type switch and sets the strip's visibility again from
        // isHasAnnouncements, so for a channel with a model that value decides whether the strip
        // shows.
        handleAnnouncements();

        // Keeps a sticky date header in step with the topmost visible row, using the row's tag as
        // its creation time.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // findFirstVisibleItemPosition returns NO_POSITION on an empty list, so
                    // findViewByPosition gives null and the header is left as it was.
                    View topView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                    if (topView != null) {
                        Object tag = topView.getTag();
                        if (tag != null) {
                            // The tag must be a Long, or the cast throws; a row with no tag hides
                            // the header.
                            @SuppressWarnings("UnnecessaryUnboxing")
                            final long createdAt = ((Long) tag).longValue();
                            if (dateStickyView.getVisibility() == View.GONE) {
                                dateStickyView.setVisibility(View.VISIBLE);
                            }
                            dateStickyView.setText(DateUtils.formatDateHeader(createdAt));
                        } else {
                            dateStickyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        // A global chat switch-off takes precedence. Because && binds tighter than ||, a muted
        // channel of any type hides the input, while expiry hides it only for flight channels.
        // A null channelModel counts as not muted.
        if (!ConstantHolder.isChatEnabled()) {
            editText.setVisibility(View.GONE);
            txtExpiry.setVisibility(View.VISIBLE);
        } else if (channelModel != null && channelModel.isMuted() || isFlightChannel && isExpiry) {
            editText.setVisibility(View.GONE);
            txtExpiry.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.VISIBLE);
            txtExpiry.setVisibility(View.GONE);
        }

        // Private channels get their banner from the channel metadata; other channels show the
        // model's banner or the default entry text formatted with flightCode.
        if (!isPrivate) {
            if(channelModel!=null && channelModel.getBanner()!=null){
                welcomeTitle.setText(channelModel.getBanner());
            } else {
                welcomeTitle.setText(getResources().getString(R.string.default_entry_message, flightCode));
            }
        } else {
            // reportUser is still null at this point, so only the current user's own block entry
            // can take effect now; onMembershipsChanged asks again once the other member is known.
            updateHeaderText(AUTO_SET_MODE);
        }

        welcomeTitle.setVisibility(View.VISIBLE);
        welcomeLine.setVisibility(View.VISIBLE);

        /*
         *setting up eko communication
         * */
        setupChatActionBar();

        // Messages load only when a channel id came from the model.
        if (!TextUtils.isEmpty(channelId)) {
            if (messages!=null) {
                messages.removeObservers(this);
            }

            recyclerView.setAdapter(chatAdapter);

            messages = messageRepository.getMessageCollection(channelId, true);
            // Observing with the activity as owner ties updates to its lifecycle; each new page
            // list goes to onMessagesChanged.
            messages.observe(this, this::onMessagesChanged);
        }

        btnSend.setOnClickListener(this::onSendClicked);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text such as "   " hides the send button; onSendClicked checks
                // the trimmed text again.
                if (String.valueOf(s).trim().length() > 0) {
                    btnSend.setVisibility(View.VISIBLE);
                } else {
                    btnSend.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Reading this membership collection is started in onStart and stopped in onStop.
        channelRepository.membership(channelId).getCollection().observe(this, this::onMembershipsChanged);

        EkoLiveData<EkoUser> user = EkoClient.getCurrentUser();
        user.observe(this, this::onCurrentUserChanged);

        /*
         *setting up announcements
         * */

        layoutAnnouncements.setOnClickListener(this::onAnnouncementsClicked);

        // BUFFER keeps every long-press event until it is handled; the subscription sits in
        // disposable, which onDestroy disposes.
        disposable.add(chatAdapter.selectionSubject.toFlowable(BackpressureStrategy.BUFFER)
                .doOnNext(this::onMessageLongPressed)
                .subscribe());

        // A community the user has not joined shows a join button in place of the input box;
        // onJoinClicked swaps them back.
        if (isCommunity) {
            layoutInputBox.setVisibility(View.GONE);
            joinCommunities.setVisibility(View.VISIBLE);
        } else {
            layoutInputBox.setVisibility(View.VISIBLE);
            joinCommunities.setVisibility(View.GONE);
        }

        joinCommunities.setOnClickListener(this::onJoinClicked);
    }

    /**
     * Every new page list replaces the adapter's content and then scrolls to the newest message.
     */
    private void onMessagesChanged(PagedList<EkoMessage> ekoMessages) {
        chatAdapter.submitList(ekoMessages);
        scrollToBottom();
    }

    /**
     * Sends only when both the trimmed text and channelId are non-empty.
     */
    private void onSendClicked(View v){
        final boolean isTextEmpty = TextUtils.isEmpty(editText.getText().toString().trim());
        if (!isTextEmpty && !TextUtils.isEmpty(channelId)) {
            sendMessageToEKO();
        }
    }

    /**
     * Walks every member and keeps the last one whose id differs from the current user's, which in
     * a two-person private chat is the other guest.
     */
    private void onMembershipsChanged(PagedList<EkoChannelMembership> memberships) {
        // Taken before the loop, so the header is refreshed only the first time a partner is
        // found, not on every membership update.
        final boolean hadNoReportUser = reportUser == null;
        if (memberships != null) {
            for (EkoChannelMembership mem : memberships) {
                if (mem != null && mem.getUser() != null) {
                    EkoUser user = mem.getUser();
                    LogHelper.log("EKO USER BOY: "+user.getUserId());

                    if (!EkoClient.getUserId().equalsIgnoreCase(user.getUserId())) {
                        reportUser = user;
                    }
                }
            }
        }
        if (isPrivate && hadNoReportUser && reportUser != null) {
            updateHeaderText(AUTO_SET_MODE);
        }
    }

    /**
     * An empty display name leaves the previous value in place.
     */
    private void onCurrentUserChanged(EkoUser u){
        if (u != null && !TextUtils.isEmpty(u.getDisplayName())) {
            currentUserDisplayName = u.getDisplayName();
        }
    }

    private void onAnnouncementsClicked(View v){
        goToAnnounceScreen();
    }

    /**
     * Deleted messages do not open the action sheet.
     */
    private void onMessageLongPressed(EkoMessage ekoMessage) throws Exception {
        if (ekoMessage.isDeleted()) return;
        onLongClick(ekoMessage);
    }

    private void onJoinClicked(View v){
        // Stops onBackPressed from leaving the channel and lets a title tap open the detail
        // screen.
        isJoinedCommunity = true;
        if(chatInfoButton!=null) {
            chatInfoButton.setVisibility(View.VISIBLE);
        }
        layoutInputBox.setVisibility(View.VISIBLE);
        joinCommunities.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView and before onCreate touches any view field; the action sheet
     * starts hidden.
     */
    private void intiViews() {
        layoutAnnouncements = findViewById(R.id.rlAnnouncements);
        layoutInputBox = findViewById(R.id.layoutInputBox);
        joinCommunities = findViewById(R.id.joinCommunities);
        editText = findViewById(R.id.message_edittext);
        btnSend = findViewById(R.id.message_send_button);
        txtExpiry = findViewById(R.id.chatNotAvailTV);
        chatFeedback = findViewById(R.id.chatFeedback);
        welcomeTitle = findViewById(R.id.welcomeTitle);
        welcomeLine = findViewById(R.id.welcomeLine);
        dateStickyView = findViewById(R.id.textViewDateHeader);

        recyclerView = findViewById(R.id.message_list_recyclerview);
        recyclerView.setHasFixedSize(true);
        bottomSheetLayout = findViewById(R.id.actionItemBottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        actionShare = findViewById(R.id.actionShare);
        actionCopy = findViewById(R.id.actionCopy);
        actionDelete = findViewById(R.id.actionDelete);
        actionReport = findViewById(R.id.actionReport);
        actionShare.setOnClickListener(this);
        actionCopy.setOnClickListener(this);
        actionDelete.setOnClickListener(this);
        actionReport.setOnClickListener(this);
        // A tap on the list outside any row closes the action sheet.
        recyclerView.setOnClickListener(this::onSheetDismissClicked);
    }

    private void onSheetDismissClicked(View v){
        //on recycler view clicked
        hideBottomSheet();
    }

    private void onLongClick(EkoMessage item) {
        currentMessage = item;
        final boolean isMyMessage = item.getUserId().equals(EkoClient.getUserId());
        // Report is offered only for other users' messages that are not from a global-admin;
        // delete only for one's own; copy only for text messages.
        actionReport.setEnabled(!isMyMessage && !isAdminMessage(item));
        actionDelete.setEnabled(isMyMessage);
        // A disabled button does not receive taps, so these three flags decide which branches of
        // onClick can run.
        actionCopy.setEnabled(DataType.TEXT == DataType.from(currentMessage.getType()));
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private boolean isAdminMessage(EkoMessage item) {
        // A user without a roles list counts as a non-admin.
        if (item.getUser().getRoles() != null) {
            return item.getUser().getRoles().contains("global-admin");
        }
        return false;
    }

    // set announcement visibility or not

    private void handleAnnouncements() {
        // With no model, as when started with only CHANNEL_ID, the strip stays hidden.
        if(channelModel!=null) {
            if (channelModel.isHasAnnouncements()) {
                layoutAnnouncements.setVisibility(View.VISIBLE);
            } else {
                layoutAnnouncements.setVisibility(View.GONE);
            }
        } else {
            layoutAnnouncements.setVisibility(View.GONE);
        }
    }

    // start reading the channel

    @Override
    public void onStart() {
        super.onStart();
        // Starts reading memberships only while the activity is visible; onStop reverses it under
        // the same null check.
        if(channelId!=null) {
            channelRepository.membership(channelId).startReading();
        }
    }

    // stop reading  the channel

    @Override
    public void onStop() {
        super.onStop();
        if(channelId!=null) {
            channelRepository.membership(channelId).stopReading();
        }
    }

    //scroll to bottom

    private void scrollToBottom() {
        if(recyclerView==null) return;
        // The 10 ms delay gives the adapter time to take in a just-submitted list before its item
        // count is read.
        recyclerView.postDelayed(this::scrollToLatestMessage,10L);
    }

    //scroll to pos

    private void scrollToLatestMessage() {
        // An empty list does not scroll; with 25 items the target is position 24.
        if (chatAdapter.getItemCount() > 0) {
            final int pos = chatAdapter.getItemCount() - 1;
            recyclerView.smoothScrollToPosition(pos);
        }
    }

    //sendtext

    private void sendMessageToEKO() {

        // Surrounding spaces are removed before sending, so "  hi " goes out as "hi".
        String message = String.valueOf(this.editText.getText()).trim();

        // On success onMessageSend clears the input on the main thread; on failure a toast
        // appears. The empty subscribe handlers take the terminal events so that an error is not
        // rethrown.
        messageRepository.createMessage(channelId)
                .text(message)
                .build()
                .send()
                .subscribeOn(Schedulers.ι())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::onMessageSend)
                .doOnError(this::onSendError)
                .subscribe(() -> { }, throwable -> { });
    }

    /**
     * The throwable is ignored; the user sees only a generic toast.
     */
    private void onSendError(Throwable temp) throws Exception {
        handleError();
    }

    private void handleError() {
        Toast.makeText(getApplicationContext(), "Problem with sending the message", Toast.LENGTH_SHORT).show();
    }

    //setting custom actionbar

    private void setupChatActionBar() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.ı();
        actionBar.ǃ();
        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View mCustomView = mInflater.inflate(R.layout.layout_chat_header, null);
        AQuery aq = new AQuery(mCustomView);
        aq.id(R.id.app_title).text(title);
        aq.id(R.id.app_title).getTextView().setOnClickListener(this::onTitleClicked);

        // The description line shows only for non-empty text; it stays hidden otherwise.
        if (!TextUtils.isEmpty(description)) {
            aq.id(R.id.descriptionChannel).visible();
            aq.id(R.id.descriptionChannel).text(description);
        }

        chatInfoButton = aq.id(R.id.rightButton).getButton();

        chatInfoButton.setBackground(ContextCompat.getDrawable(this,R.drawable.ic_info));

        // The info button is hidden for communities until onJoinClicked shows it.
        if (isCommunity) {
            chatInfoButton.setVisibility(View.GONE);
        } else {
            chatInfoButton.setVisibility(View.VISIBLE);
        }
        aq.id(R.id.leftButton).getImageView().setVisibility(View.GONE);
        actionBar.setCustomView(mCustomView);
        actionBar.ɩ();
        actionBar.ɩ(false);
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        // Zero insets let the custom header span the full toolbar width.
        parent.setContentInsetsAbsolute(0, 0);
    }

    private void onTitleClicked(View view){
        // Private chats never open the detail screen from the title, and an unjoined community
        // opens it only after joining.
        if (!isPrivate) {
            if (!isJoinedCommunity && isCommunity) {
            } else {
                goToDetailScreen();
            }
        }
    }

    // Open the private chat sheet or the channel detail screen

    public void rightPressed(View view) {
        // Private chats open the block and report sheet; other channels open the detail screen.
        if (isPrivate) {
            showBottomSheetinActivty();
        } else {
            goToDetailScreen();
        }
    }

    private void goToDetailScreen() {
        Intent chatintent = new Intent(this, ChatRoomDetailactivity.class);
        if (channelModel != null) {
            // The detail screen receives the model under its own key, and nothing when the model
            // is null.
            chatintent.putExtra("classDetailBundle", channelModel);
        }
        startActivity(chatintent);
    }

    //send channel to announcement activity

    private void goToAnnounceScreen() {
        final Intent chatintent = new Intent(this, ChatAnnouncementActivity.class);
        if(channelModel!=null) {
            chatintent.putExtra(CLASS_BUNDLE, channelModel);
        }
        startActivity(chatintent);
    }

    //reset edittext

    public void onMessageSend() {
        // Clearing the text also fires the TextWatcher, which hides the send button again.
        editText.setText("");
    }

    // bottomsheet for private chat

    @SuppressLint("SetTextI18n")
    public void showBottomSheetinActivty() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View bottomSheetLayout1 = LayoutInflater.from(this).inflate(R.layout.layout_bottomsheet,null);

        final TextView tvUser = bottomSheetLayout1.findViewById(R.id.text_user_name);
        final TextView tvBlock = bottomSheetLayout1.findViewById(R.id.text_block_user);
        final TextView tvReport = bottomSheetLayout1.findViewById(R.id.text_report_user);
        // The chat title doubles as the other guest's name in this sheet.
        final String userName = title;

        updateDialogText(tvBlock);

        tvUser.setText(userName);

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes flags the user and closes both the alert and the sheet; no closes both
                // without flagging.
                if (reportUser != null) {
                    AlertDialog.Builder alertBuilder= new AlertDialog.Builder(ChatActivity.this);
                    alertBuilder.setCancelable(false);
                    alertBuilder.setMessage(getString(R.string.alert_report_user, reportUser.getDisplayName()));
                    alertBuilder.setPositiveButton(R.string.yes,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {
                            reportUser.report().flag();
                            dialog1.dismiss();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog12, int which) {
                            dialog12.dismiss();
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog=alertBuilder.create();
                    alertDialog.show();
                }
            }
        });

        tvBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The block action is ignored until the other member is known.
                if (reportUser != null) {
                    performBlockUnblock(dialog);
                }
            }
        });

        dialog.setContentView(bottomSheetLayout1);
        dialog.show();
    }

    // update Header title

    @SuppressLint("SetTextI18n")
    private void updateHeaderText(int mode) {

        if (mode == AUTO_SET_MODE) {

            EkoLiveData<EkoChannel> userData = channelRepository.getChannel(channelId);

            // The observer removes itself in onHeaderTextLoaded after the first channel it
            // handles.
            userData.observe(this, c -> onHeaderTextLoaded(userData, c));

        } else if (mode == USER_HAS_BLOCKED_OTHER) {

            welcomeTitle.setText(R.string.blockedmessage1);

        } else if (mode == USER_IS_BLOCKED_BY_OTHER) {
            welcomeTitle.setText(R.string.blockedmessage2);
        } else {
            ConstantHelper.setHtmlLinkText(welcomeTitle,
                    "Welcome! This is an unmoderated personal chat room between you and another guest." +
                            " Please be reminded that you are still bound to our <a href=https://chat-terms.example/tnc.html>" +
                            " Terms and Conditions</a>",
                    this,"Terms & Conditions","EKO_Terms & Conditions");

        }

    }

    /**
     * If the current user's id is a key of "blocking" the user-blocked text shows; otherwise, if
     * the partner's id is a key, the blocked-by-other text shows; otherwise the welcome text. With
     * {"a":["b"]}, user "a" sees the first and user "b", with partner "a", sees the second.
     */
    private void onHeaderTextLoaded(EkoLiveData<EkoChannel> data, EkoChannel c){

        // With no metadata, or no "blocking" object, the banner keeps its current text.
        if (c.getMetadata() != null) {
            JsonObject jsonObject = c.getMetadata();
            // "blocking" must be a JSON object: Gson's getAsJsonObject returns null only when the
            // key is absent and throws for any other kind of value.
            if (jsonObject.getAsJsonObject("blocking") != null) {
                JsonObject blockingMap = jsonObject.getAsJsonObject("blocking");
                if (blockingMap.get(EkoClient.getUserId()) != null) {
                    welcomeTitle.setText(R.string.blockedmessage1);
                } else {
                    if(reportUser!=null && blockingMap.get(reportUser.getUserId())!= null){
                        welcomeTitle.setText(R.string.blockedmessage2);
                    } else {
                        ConstantHelper.setHtmlLinkText(welcomeTitle,
                                "Welcome! This is an unmoderated personal chat room between you and another guest." +
                                        " Please be reminded that you are still bound to our <a href=https://chat-terms.example/tnc.html>" +
                                        " Terms and Conditions</a>",
                                this,"Terms & Conditions","EKO_Terms & Conditions");
                    }
                }
            }
        }
        data.removeObservers(this);
    }

    // Block or Unblock User

    private void performBlockUnblock(final BottomSheetDialog mDialog){

        // Reads a fresh channel so that the prompt reflects the stored block state, not the label
        // shown in the sheet.
        EkoLiveData<EkoChannel> chData = channelRepository.getChannel(channelId);

        chData.observe(this, c -> onBlockStateLoaded(mDialog, chData, c));

    }

    /**
     * A current user already listed under "blocking" gets the unblock prompt, anyone else the
     * block prompt; with no metadata at all, no prompt appears.
     */
    private void onBlockStateLoaded(final BottomSheetDialog dialog,EkoLiveData<EkoChannel> data,EkoChannel c){
        if (c.getMetadata() != null) {
            JsonObject jsonObject = c.getMetadata();
            LogHelper.log("json object: " + jsonObject.toString());
            // sub is null when "blocking" is missing; it is passed along but read only on the
            // unblock path, which needs the object to exist.
            JsonObject sub = jsonObject.getAsJsonObject("blocking");
            if (jsonObject.getAsJsonObject("blocking") != null) {
                JsonObject blockingMap = sub;
                if (blockingMap.get(EkoClient.getUserId()) != null) {
                    promptAlert(false, dialog, sub);
                } else {
                    promptAlert(true, dialog, sub);

                }
            } else {
                promptAlert(true, dialog, sub);
            }
        }
        data.removeObservers(this);
    }

    // Prompt Alert Dalog

    private void promptAlert(boolean block, final BottomSheetDialog dialog1, final JsonObject map) {

        Dialog alert;

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        if (block) {

            alertBuilder.setTitle(getString(R.string.blockMessage, reportUser.getDisplayName()));
            alertBuilder.setMessage(R.string.promptMessage);
            alertBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    blockUser();
                    dialog.dismiss();
                    dialog1.dismiss();
                    // The header switches to the blocked text at once, without waiting for the
                    // metadata write begun by blockUser.
                    updateHeaderText(1);

                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog1.dismiss();
                }
            });
        } else {
            //Unblock
            alertBuilder.setTitle("Unblock " + reportUser.getDisplayName() + "?");
            alertBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    unblockUser();
                    dialog.dismiss();
                    dialog1.dismiss();

                    // map is the snapshot taken before unblocking; if the partner still has an
                    // entry, the partner has blocked this user, so mode 2 shows, else mode 3. With
                    // {"me":[...],"other":[...]} the result is mode 2.
                    if (map.get(reportUser.getUserId()) != null) {
                        updateHeaderText(2);
                    } else {
                        updateHeaderText(3);
                    }
                }
            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    dialog1.dismiss();
                }
            });
        }
        alert = alertBuilder.create();
        if (!alert.isShowing())
            alert.show();
    }

    // block user

    private void blockUser(){

        // Reads the channel again so that the write starts from its current metadata.
        EkoLiveData<EkoChannel> chData = channelRepository.getChannel(channelId);

        chData.observe(this, c -> onBlockUserLoaded(chData, c));

    }

    /**
     * Stores the current user's id mapped to an array holding the partner's id; JsonObject.add
     * replaces any earlier entry for that key. With no "blocking" object, user "a" and partner "b"
     * give {"blocking":{"a":["b"]}}.
     */
    private void onBlockUserLoaded(EkoLiveData<EkoChannel> data,EkoChannel c){
        if (c.getMetadata() != null) {
            JsonObject jsonObject = c.getMetadata();
            LogHelper.log("json object: " + jsonObject.toString());
            if (jsonObject.getAsJsonObject("blocking") != null) {
                JsonObject blockingMap = jsonObject.getAsJsonObject("blocking");
                JsonArray blockerList = new JsonArray();
                blockerList.add(reportUser.getUserId());
                blockingMap.add(EkoClient.getUserId(), blockerList);
                LogHelper.log("json object: " + jsonObject.toString());
            } else {
                JsonArray blockerList = new JsonArray();
                blockerList.add(reportUser.getUserId());

                JsonObject blockingEntry = new JsonObject();
                blockingEntry.add(EkoClient.getUserId(), blockerList);
                jsonObject.add("blocking", blockingEntry);
                LogHelper.log("json object: " + jsonObject.toString());
            }
            // The whole metadata object is written back, so any other keys in it are kept.
            channelRepository.setMetadata(channelId, jsonObject);
            // The observer is removed only when the channel had metadata; otherwise it stays
            // registered and nothing is written.
            data.removeObservers(this);
        }
    }

    private void unblockUser(){

        EkoLiveData<EkoChannel> chData = channelRepository.getChannel(channelId);

        chData.observe(this, c -> onUnblockUserLoaded(chData, c));

    }

    /**
     * Removes only the current user's entry; the partner's entry, if any, is left, so a block in
     * the other direction still stands.
     */
    private void onUnblockUserLoaded(EkoLiveData<EkoChannel> data,EkoChannel c){

        if (c.getMetadata() != null) {
            JsonObject jsonObject = c.getMetadata();
            LogHelper.log("json object: " + jsonObject.toString());
            if (jsonObject.getAsJsonObject("blocking") != null) {
                JsonObject blockingMap = jsonObject.getAsJsonObject("blocking");
                if (blockingMap.get(EkoClient.getUserId()) != null) {
                    blockingMap.remove(EkoClient.getUserId());
                }
            }
            // Writes the metadata back even when no entry was removed.
            channelRepository.setMetadata(channelId, jsonObject);
            data.removeObservers(this);
        }
    }

    // Update Dialog Text

    private void updateDialogText(TextView tv) {

        EkoLiveData<EkoChannel> chData = channelRepository.getChannel(channelId);

        chData.observe(this, ch -> onDialogTextLoaded(tv, chData, ch));
    }

    /**
     * The label reads unblock when the current user has a "blocking" entry and block otherwise;
     * without that object it is left unchanged.
     */
    private void onDialogTextLoaded(TextView tv,EkoLiveData<EkoChannel> data, EkoChannel ch){
        if (ch.getMetadata() != null) {
            JsonObject jsonObject = ch.getMetadata();
            if (jsonObject.getAsJsonObject("blocking") != null) {
                JsonObject blockingMap = jsonObject.getAsJsonObject("blocking");
                if (blockingMap.get(EkoClient.getUserId()) != null) {
                    tv.setText(R.string.unblock);
                } else {
                    tv.setText(R.string.block);
                }
            }
        }
        data.removeObservers(this);
    }

    @Override
    public void onClick(View v) {
        //Actions
        if (currentMessage == null) return;
        // Delete only opens a confirmation; the removal happens in onDeleteClick.
        switch (v.getId()) {
            case R.id.actionShare:
                shareMessage(currentMessage);
                break;
            case R.id.actionCopy:
                copyMessage(currentMessage);
                break;
            case R.id.actionReport:
                reportMessage(currentMessage);
                break;
            case R.id.actionDelete:
                deleteMessage();
                break;
        }
        // The sheet closes after every handled action.
        hideBottomSheet();
    }

    private void hideBottomSheet() {
        // The selection is cleared even when the sheet is not expanded, but only an expanded sheet
        // is hidden.
        chatAdapter.selectedItems.clear();
        chatAdapter.notifyItemChanged(chatAdapter.selectedPosition);
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    private void reportMessage(@NonNull EkoMessage currentMessage) {
        // A message already flagged by this user gets the thank-you snackbar without a new
        // request.
        if (currentMessage.isFlaggedByMe()) {
            showSnackBar("We've received your reports. Thanks for your feedback.");
        } else {
            Completable flag = messageRepository.report(currentMessage.getMessageId()).flag();

            // The snackbar shows only on success; failures are dropped by the empty error handler.
            // The subscription is disposed with the activity.
            disposable.add(
                    flag.observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(this::onReportSent)
                            .subscribe(() -> { }, throwable -> { })
            );
        }
    }

    private void onReportSent() throws Exception {
        showSnackBar("We've received your reports. Thanks for your feedback.");
    }

    private void copyMessage(EkoMessage currentMessage) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Reached only for text messages, since copy is enabled only for TEXT.
        ClipData clip = ClipData.newPlainText("label", currentMessage.getData(TextData.class).getText());
        clipboard.setPrimaryClip(clip);
        showSnackBar("Messages Copied");
    }

    private void shareMessage(@NonNull EkoMessage message) {
        // Images are fetched at medium size as a bitmap, written to cache and shared as a content
        // URI; text is shared directly; other types do nothing.
        if (DataType.IMAGE == DataType.from(message.getType())) {
            final String imageUrl = message.getData(ImageData.class).getUrl(ImageData.Size.MEDIUM);

            final RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(imageUrl);
            requestBuilder.ı(new CustomTarget() {

                @Override
                public final void ı(Object obj) {
                    final Bitmap resource = (Bitmap) obj;
                    // If writing the file fails, saveImage returns null and that null is what
                    // reaches shareImage.
                    ShareUtils.shareImage(ChatActivity.this, saveImage(resource));
                }

                @Override
                public final void ǃ(@Nullable Drawable placeholder) { }
            }, requestBuilder, Executors.Ι());
        } else if (DataType.TEXT == DataType.from(message.getType())) {
            ShareUtils.shareText(this, message.getData(TextData.class).getText());
        }
    }

    private void deleteMessage() {
        // The confirmation sheet reports a positive choice through onDeleteClick.
        AlertDialogBottomSheet.newInstance("DELETE MESSAGE", "This message will be deleted for everyone ?")
                .show(getSupportFragmentManager(), "AlertDialogBottomSheet");
    }

    @Override
    public void onDeleteClick() {
        if (currentMessage == null) return;
        // Only text and image messages can be deleted, through their type's editor; a missing
        // editor is skipped, as is any other type.
        switch (DataType.from(currentMessage.getType())) {
            case TEXT:
                if (this.currentMessage.getTextMessageEditor() != null) {
                    this.currentMessage.getTextMessageEditor().delete().subscribe();
                }
                break;
            case IMAGE:
                if (this.currentMessage.getImageMessageEditor() != null) {
                    this.currentMessage.getImageMessageEditor().delete().subscribe();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that starts outside the expanded sheet hides it; the event is still dispatched,
        // so the tap also reaches the view underneath.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            // TODO: do we need to dismiss bottom sheet if clicking on message that is not long pressed?
            Rect rect = new Rect();
            bottomSheetLayout.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        disposable.ɩ();
    }

    private void showSnackBar(String text) {
        // Anchored to the content root so it shows over the whole screen, styled with a
        // greyish-brown background and white text.
        Snackbar snackBar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT);
        final View view = snackBar.getView();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.greyishBrown));
        final TextView snackBarText = view.findViewById(R.id.snackbar_text);
        snackBarText.setTextColor(ContextCompat.getColor(this, com.lannotix.sso.R.color.white));
        snackBar.show();

    }

    /**
     * Each share overwrites the same cache file images/temp.png; the 90 quality value has no
     * effect for lossless PNG.
     */
    private Uri saveImage(Bitmap image) {
        File imagesFolder = new File(getCacheDir(), "images");
        Uri uri = null;
        try {
            // dir may already exists as we may have shared earlier
            //noinspection ReturnValueIgnored
            imagesFolder.mkdirs();
            File file = new File(imagesFolder, "temp" + ".png");

            FileOutputStream stream = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
            // Needs a FileProvider declared with this authority that covers the cache images
            // folder; otherwise getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(this, "com.lannotix.mobile.provider", file);

        } catch (IOException e) {
            Timber.ı("IOException while trying to write file for sharing: " + e.getMessage());
        }
        // Null when writing the file threw an IOException.
        return uri;
    }

    @Override
    public void onBackPressed() {
        // Leaving an unjoined community on back drops the user from the channel; the call's result
        // is not observed.
        if (!isJoinedCommunity && isCommunity) {
            channelRepository.leaveChannel(channelId).subscribe();
        }
        super.onBackPressed();

    }
}
