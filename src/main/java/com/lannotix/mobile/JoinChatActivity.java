/*
 * Lets a user join a flight chat room by entering a booking number and a flight number. Text
 * watchers enable the join button only when both fields have valid lengths. A tap logs on, fetches
 * the booking, and searches its legs for the typed flight; a matching, eligible leg fills a
 * ChannelModel through the EkoHelper builders. The activity then either fetches or creates the
 * channel and opens ChatActivity when the channel's live data reports a value, or, when the chat
 * client has no display name yet, starts ChatAgreementActivity instead. The static helpers take
 * the activity as an argument and chain through callbacks, and the activity finishes once it hands
 * off to the next screen.
 */
package com.lannotix.mobile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.Announcements;
import com.lannotix.model.BookingInfoModel;
import com.lannotix.model.ChannelModel;
import com.lannotix.model.JourneyModel;
import com.lannotix.model.SegmentLegs;
import com.lannotix.model.SegmentModel;
import com.lannotix.util.AppUtils;
import com.lannotix.util.EkoHelper;
import com.lannotix.util.LogHelper;
import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoChannelRepository;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoLiveData;
import com.syvavia.ekosdk.EkoTags;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JoinChatActivity extends CustomActivity {
    /**
     * Rejects any inserted chunk that contains whitespace, so both fields only ever hold text
     * without spaces. The flight match in onBookingResult compares against the untrimmed field
     * text and depends on this.
     */
    InputFilter noWhitespaceFilter = (source, start, end, dest, dstart, dend) -> rejectWhitespace(source, start, end);
    EditText bookingNoInput;
    EditText flightNoInput;
    AppCompatImageView closeIcon;
    Button joinButton;

    TextInputLayout flightNoLayout, bookingNoLayout;

    BookingInfoModel bookingInfo;
    SharedPreferences preferences;
    /**
     * Kept in fields so that onPause detaches the same watcher instances that were attached.
     */
    GenericTextWatcher bookingNoWatcher, flightNoWatcher;

    /**
     * Set in onBookingResult when the channel lookup starts; its callback hands each reported
     * channel to openChatRoom.
     */
    Observer<EkoChannel> channelObserver;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.join_chat);
        GTMHolder.pushScreenView(GlobalApplication.getAppContext(), "eko_flight_community");
        bookingNoInput = findViewById(R.id.editTxtBookingNo);
        flightNoInput = findViewById(R.id.editTxtFlightNo);
        closeIcon = findViewById(R.id.ivClose);
        joinButton = findViewById(R.id.btnChannelJoin);

        bookingNoLayout = findViewById(R.id.tilBookingNo);
        flightNoLayout = findViewById(R.id.tilFlightNo);

        preferences = getSharedPreferences("AIRASIAAPP", Context.MODE_PRIVATE);

        bookingNoInput.setFilters(new InputFilter[] { noWhitespaceFilter });
        flightNoInput.setFilters(new InputFilter[] { noWhitespaceFilter });

        closeIcon.setOnClickListener(view -> close(this));
        joinButton.setOnClickListener(view -> connectSession(this));

        bookingNoInput.addTextChangedListener(bookingNoWatcher = new GenericTextWatcher(bookingNoInput));
        flightNoInput.addTextChangedListener(flightNoWatcher = new GenericTextWatcher(flightNoInput));
    }

    // the filter's action
    public static CharSequence rejectWhitespace(CharSequence source, int start, int end) {
        // Only the newly inserted range from start to end is scanned. Returning null keeps the
        // insertion as typed. Returning an empty string drops the whole insertion, not just its
        // whitespace: pasting "AB 12" inserts nothing, while "AB12" is kept.
        while (start < end) {
            if (Character.isWhitespace(source.charAt(start))) {
                return "";
            }
            start++;
        }
        return null;
    }

    public static void close(JoinChatActivity joinChatActivity) {
        joinChatActivity.finish();
    }

    public static void connectSession(JoinChatActivity joinChatActivity) {
        // Progress stays visible through logon, the booking lookup and the channel fetch; each
        // error branch below hides it again.
        joinChatActivity.showProgress();
        // The logon callback gets a result and a message, and the message becomes the error text
        // if logon fails.
        ConnectionHolder.requestSession(GlobalApplication.getAppContext(), joinChatActivity.preferences, false, false, ConnectionHolder.SessionType.SESSION_LOGON, (connResult, message) -> onLogonResult(joinChatActivity, connResult, message));
    }

    public static void onLogonResult(JoinChatActivity joinChatActivity, ConnectionHolder.ConnResult connResult, String str) {
        if (connResult == ConnectionHolder.ConnResult.SUCCESS) {
            // The booking number is read and trimmed when the callback runs, not when the button
            // was tapped, so it reflects the field at that moment.
            ConnectionHolder.retrieveBooking(GlobalApplication.getAppContext(), joinChatActivity.preferences, joinChatActivity.bookingNoInput.getText().toString().trim(), false, false, false, false, (bookingResult, data) -> onBookingResult(joinChatActivity, bookingResult, data));
            return;
        }
        joinChatActivity.hideProgress();
        joinChatActivity.showErrorMessage(str);
    }

    public static void onBookingResult(JoinChatActivity joinChatActivity, ConnectionHolder.ConnResult connResult, Object obj) {
        // A failed lookup or a null result both show the same generic message. Otherwise the data
        // is cast to BookingInfoModel.
        if (!(connResult == ConnectionHolder.ConnResult.SUCCESS && obj != null)) {
            joinChatActivity.hideProgress();
            joinChatActivity.showErrorMessage("We can't find your booking due to a system error. Try again later.");
        } else {
            ChannelModel channelModel = new ChannelModel();
            joinChatActivity.bookingInfo = (BookingInfoModel) obj;
            // The label lets the innermost loop leave all three loops at the first leg that
            // matches the typed flight and is eligible. A matching but ineligible leg still
            // overwrites the flight fields, and the search goes on.
            journeys:
            for (JourneyModel journeyModel : joinChatActivity.bookingInfo.journeyList) {
                for (SegmentModel segmentModel : journeyModel.segments) {
                    for (SegmentLegs segLegs : segmentModel.getSegLegs()) {
                        // Builds the code from the carrier code and flight number with all
                        // whitespace removed. For example, carrier "AK" and number " 123" give
                        // "AK123", which matches a typed "ak123" because case is ignored.
                        String flightCode = String.format("%s%s", segLegs.getCarrierCode(), segLegs.getFlightNum()).replaceAll("\\s+", "");
                        if (flightCode.equalsIgnoreCase(joinChatActivity.flightNoInput.getText().toString())) {
                            channelModel.setDepart(segLegs.getDepartStation());
                            channelModel.setArrival(segLegs.getArrivalStation());
                            channelModel.setCarrierCode(segLegs.getCarrierCode());
                            channelModel.setFlightNumber(segLegs.getFlightNum());
                            channelModel.setDepartDate(segLegs.getSTD());
                            if (!channelModel.isFlightDataEmpty() && channelModel.isChannelEligibleToList()) {
                                // Each builder receives the model as filled so far, so reordering
                                // these calls changes which fields a builder can see.
                                channelModel.setAppChannelType("flight");
                                channelModel.setEkoChannelStatus("available");
                                channelModel.setDepartStationName(joinChatActivity);
                                channelModel.setArrivalStationName(joinChatActivity);
                                channelModel.setDepartDateForDisplay();
                                channelModel.setChannelDesc(EkoHelper.buildChannelDisplayName(channelModel, joinChatActivity));
                                channelModel.setChannelId(EkoHelper.buildChannelId(channelModel));
                                channelModel.setChannelTitle(EkoHelper.buildChannelTitle(channelModel));
                                channelModel.setChannelDesc(EkoHelper.buildChannelDescription(channelModel, joinChatActivity));
                                channelModel.setChatRoomTitle(EkoHelper.buildChatRoomTitle(channelModel, joinChatActivity));
                                channelModel.setChannelGTMLabel(EkoHelper.buildChatRoomGtmLabel(channelModel));
                                channelModel.setChatRoomDesc(EkoHelper.buildChatRoomDescription(channelModel));
                                channelModel.setEkoChannelDisplayName(EkoHelper.buildChannelTitleSummary(channelModel));
                                break journeys;
                            }
                        }
                    }
                }
            }
            // The loop breaks only when this condition is false, so passing here means an eligible
            // leg was found. Otherwise the model is either untouched or holds the last ineligible
            // match.
            if (channelModel.isFlightDataEmpty() || !channelModel.isChannelEligibleToList()) {
                joinChatActivity.hideProgress();
                joinChatActivity.showErrorMessage("We can't find your booking due to a system error. Try again later.");
                return;
            }
            // Analytics label for the join tap: a flight number of 123 and a depart date D give
            // "123|D".
            String str2 = channelModel.getFlightNumber() + "|" + channelModel.getDepartDate();
            GTMHolder.pushScreenEvent(GlobalApplication.getAppContext(), null, "eko_flight_community", "Eko Chat join button", "tap", str2);
            // A non-empty client display name sends the user straight to the channel; without one,
            // the user is routed through ChatAgreementActivity first.
            if (AppUtils.isNotEmpty(EkoClient.getDisplayName())) {
                str2 = channelModel.getChannelGTMLabel();
                LogHelper.debug(str2);
                GTMHolder.pushScreenEvent(GlobalApplication.getAppContext(), null, "EKO_Home", "EKO Chat join button", "tap", str2);
                // Fetches the channel by the built id, creating a standard channel if it does not
                // exist. openChatRoom runs for each channel value the live data reports.
                EkoLiveData orCreateById = EkoClient.newChannelRepository().getOrCreateById(channelModel.getChannelId(), EkoChannel.Type.STANDARD);
                joinChatActivity.channelObserver = ekoChannel -> openChatRoom(joinChatActivity, channelModel, orCreateById, ekoChannel);
                orCreateById.observe(joinChatActivity, joinChatActivity.channelObserver);
                return;
            }
            Intent intent = new Intent(joinChatActivity, ChatAgreementActivity.class);
            // The model travels under the "classBundle" key, the same key used when opening
            // ChatActivity directly.
            intent.putExtra("classBundle", channelModel);
            String channelGTMLabel = channelModel.getChannelGTMLabel();
            LogHelper.debug(channelGTMLabel);
            GTMHolder.pushScreenEvent(joinChatActivity, null, "Notification_and_chat", "EKO Chat join button", "tap", channelGTMLabel);
            joinChatActivity.startActivity(intent);
            joinChatActivity.finish();
        }
    }

    public static void openChatRoom(JoinChatActivity joinChatActivity, ChannelModel channelModel, EkoLiveData ekoLiveData, EkoChannel ekoChannel) {
        EkoChannelRepository newChannelRepository = EkoClient.newChannelRepository();
        String appChannelType = channelModel.getAppChannelType();
        // Turns the channel type into an index. The hash comparison only narrows which literal is
        // tested, and the equals call decides: "flight" gives 0, "public" gives 1, and anything
        // else stays -1.
        int hashCode = appChannelType.hashCode();
        int i = -1;
        if (hashCode != -1271823248) {
            if (hashCode == -977423767) {
                if (appChannelType.equals("public")) {
                    i = 1;
                }
            }
        } else if (appChannelType.equals("flight")) {
            i = 0;
        }
        // Before opening, flight channels push their display name, rebuilt metadata and a tag
        // equal to their type to the repository. Public channels open without any updates.
        if (i == 0) {
            newChannelRepository.setDisplayName(channelModel.getChannelId(), channelModel.getEkoChannelDisplayName());
            newChannelRepository.setMetadata(channelModel.getChannelId(), EkoHelper.buildChannelJson(channelModel, ekoChannel));
            EkoTags ekoTags = new EkoTags();
            // Announcements already stored in the channel metadata are parsed from a JSON array
            // into the model, so ChatActivity receives them in the extra.
            if (ekoChannel.getMetadata().has("announcements")) {
                channelModel.setChatAnnouncements((List) new Gson().fromJson(ekoChannel.getMetadata().get("announcements").getAsJsonArray(), new TypeToken<List<Announcements>>() {
                }.getType()));
            }
            ekoTags.add(channelModel.getAppChannelType());
            newChannelRepository.setTags(channelModel.getChannelId(), ekoTags);
        } else if (i != 1) {
            // Any other channel type only stops observing, and the user stays on this screen.
            ekoLiveData.removeObservers(joinChatActivity);
            return;
        }
        joinChatActivity.hideProgress();
        Intent intent = new Intent(joinChatActivity, ChatActivity.class);
        intent.putExtra("classBundle", channelModel);
        GTMHolder.pushEvent(joinChatActivity, "chat rooms", "tap", "expand");
        joinChatActivity.startActivity(intent);
        joinChatActivity.finish();
        // Removing the observers after navigating keeps later channel updates from starting
        // ChatActivity again.
        ekoLiveData.removeObservers(joinChatActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flightNoInput != null) {
            // A new watcher replaces the stored reference each time, so the next onPause removes
            // this latest instance.
            flightNoInput.addTextChangedListener(flightNoWatcher = new GenericTextWatcher(flightNoInput));
        }
        if (bookingNoInput != null) {
            bookingNoInput.addTextChangedListener(bookingNoWatcher = new GenericTextWatcher(bookingNoInput));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (flightNoInput != null) {
            flightNoInput.removeTextChangedListener(flightNoWatcher);
        }
        if (bookingNoInput != null) {
            bookingNoInput.removeTextChangedListener(bookingNoWatcher);
        }
    }

    /**
     * Validates the field it was created for, then re-evaluates the join button from the current
     * text of both fields.
     */
    class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (view.getId()) {
                case R.id.editTxtBookingNo:
                    // An empty booking number shows no error, and so does exactly 6 characters.
                    // Any other length shows the message: "AB12" shows an error, while "AB1234"
                    // clears it.
                    if (!AppUtils.isNotEmpty(s.toString()) || s.length() == 6) {
                        bookingNoLayout.setError(null);
                        bookingNoLayout.setErrorEnabled(false);
                    } else {
                        JoinChatActivity.this.bookingNoLayout.setError(null);
                        JoinChatActivity.this.bookingNoLayout.setErrorEnabled(false);
                        TextInputLayout textInputLayout = bookingNoLayout;
                        GlobalApplication.getAppContext();
                        textInputLayout.setError("Booking number must be 6 characters.");
                        bookingNoLayout.setErrorEnabled(true);
                    }
                    break;
                case R.id.editTxtFlightNo:
                    // A flight number of at least 3 characters passes: "AK" shows the error and
                    // "AK1" clears it. An empty field also shows no error.
                    if (!AppUtils.isNotEmpty(s.toString()) || s.length() >= 3) {
                        flightNoLayout.setError(null);
                        flightNoLayout.setErrorEnabled(false);
                    } else {
                        JoinChatActivity.this.flightNoLayout.setError(null);
                        JoinChatActivity.this.flightNoLayout.setErrorEnabled(false);
                        TextInputLayout textInputLayout2 = flightNoLayout;
                        GlobalApplication.getAppContext();
                        textInputLayout2.setError("Flight number must be at least 3 characters.");
                        flightNoLayout.setErrorEnabled(true);
                    }
                    break;
            }
            // The button state depends on both fields, not just the edited one. It is enabled only
            // while the booking number has exactly 6 characters and the flight number at least 3,
            // so an empty field keeps it disabled even though that field shows no error.
            if (bookingNoInput.getText().toString().length() != 6 || flightNoInput.getText().toString().length() < 3) {
                joinButton.setEnabled(false);
            } else {
                joinButton.setEnabled(true);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }
}
