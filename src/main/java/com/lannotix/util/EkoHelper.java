package com.lannotix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lannotix.R;
import com.lannotix.holder.ConstantHolder;
import com.lannotix.model.ChannelModel;
import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoClient;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.completable.CompletableToFlowable;
import io.reactivex.internal.operators.flowable.FlowableRetryPredicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import support.CipherUtil;
import support.RegisterDeviceErrorConsumer;
import support.RegisterDeviceSubscribeConsumer;
import support.RegisterPushCompleteAction;
import support.UnregisterDeviceCompleteAction;
import support.UnregisterPushCompleteAction;

import org.joda.time.DateTime;
import org.joda.time.Hours;

import timber.log.Timber;

/**
 * EkoHelper contains methods for interaction with EKO SDK.
 */

public class EkoHelper {
    private static char decryptKey = '\u0003';
    private static char[] decryptAlphabet = {};

    /***
     * method to check if user is loggedIn
     */

    public static boolean isLoggedIn(SharedPreferences sharedPreferences) {
        if (!sharedPreferences.getBoolean("IS_LOGIN_V2", false)) {
            return false;
        }
        return !TextUtils.isEmpty(sharedPreferences.getString("USER_LOYALTY_ID", "no_user_id"));
    }

    public static void unregisterDevice() {
        EkoClient.unregisterDevice().g_();
    }

    /**
     *  Channel related utilities.
     */

    public static String buildChannelId(ChannelModel channelModel) {
        String channelId = new StringBuilder()
            .append(channelModel.getAppChannelType())
            .append("-")
            .append(channelModel.getCarrierCode())
            .append(channelModel.getFlightNumber())
            .append("-")
            .append(channelModel.getDepart())
            .append("-")
            .append(channelModel.getArrival())
            .append("-")
            .append(channelModel.getDepartDate())
            .toString()
            .toLowerCase()
            .replace(" ", "");
        LogHelper.debug("".concat(String.valueOf(channelId)));
        channelId = channelId.replace(" ", "");
        channelId = channelId.toLowerCase();
        return channelId;
    }

    public static String buildChannelTitle(ChannelModel channelModel) {
        String channelTitle = "";

        if (channelModel.getAppChannelType().equals("flight")) {
            String departsText = channelModel.isFlightDeparted() ? "departed on" : "departs on";
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getCarrierCode());
            sb.append(" ");
            sb.append(channelModel.getFlightNumber().trim());
            sb.append(" ");
            sb.append(departsText);
            sb.append(" ");
            sb.append(channelModel.getDepartDateForDisplay());
            channelTitle = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("EKO channelTitle ---> ");
        sb2.append(channelTitle);
        LogHelper.debug(sb2.toString());
        return channelTitle;
    }

    public static String buildChannelTitleSummary(ChannelModel channelModel) {
        String str = "";
        if (channelModel.getAppChannelType().equals("flight")) {
            String departsText = channelModel.isFlightDeparted() ? "departed on" : "departs on";
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getCarrierCode());
            sb.append(" ");
            sb.append(channelModel.getFlightNumber().trim());
            sb.append(" ");
            sb.append(departsText);
            sb.append(" ");
            sb.append(channelModel.getDepartDateForDisplay());
            str = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("EKO channelTitle ---> ");
        sb2.append(str);
        LogHelper.debug(sb2.toString());
        return str;
    }

    public static String buildChannelDescription(ChannelModel channelModel, Context context) {
        String channelDesc = "";

        if (channelModel.getAppChannelType().equals("flight")) {
            channelDesc = context.getString(R.string.flight_channel_description, channelModel.getDepartStationName(), channelModel.getArrivalStationName());
        }

        StringBuilder sb = new StringBuilder();
        sb.append("EKO channelDesc ---> ");
        sb.append(channelDesc);
        LogHelper.debug(sb.toString());
        return channelDesc;
    }

    public static String buildChatRoomTitle(ChannelModel channelModel, Context context) {
        String appChannelType = channelModel.getAppChannelType();
        String chatRoomTitle;
        if (appChannelType.equals("flight")) {
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getCarrierCode());
            sb.append(" ");
            sb.append(channelModel.getFlightNumber().trim());
            sb.append(" ");
            sb.append(context.getString(R.string.chat_room));
            chatRoomTitle = sb.toString();
            // The configured value is read anew for each check; when it is empty the "chat room" text goes first
            if (!(!"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null)))) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context.getString(R.string.chat_room));
                sb2.append(" ");
                sb2.append(channelModel.getCarrierCode());
                sb2.append(" ");
                sb2.append(channelModel.getFlightNumber().trim());
                chatRoomTitle = sb2.toString();
            }
        } else if (appChannelType.equals("public")) {
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getChannelTitle());
            sb.append(" ");
            sb.append(context.getString(R.string.chat_room));
            chatRoomTitle = sb.toString();
            if (!(!"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null))
                    && !"".equalsIgnoreCase(ConstantHelper.getConfigValue(context, (SharedPreferences) null)))) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(context.getString(R.string.chat_room));
                sb2.append(" ");
                sb2.append(channelModel.getChannelTitle());
                chatRoomTitle = sb2.toString();
            }
        } else {
            chatRoomTitle = "";
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append("EKO chatRoomTitle ---> ");
        sb3.append(chatRoomTitle);
        LogHelper.debug(sb3.toString());
        return chatRoomTitle;
    }

    public static String buildChatRoomGtmLabel(ChannelModel channelModel) {
        String appChannelType = channelModel.getAppChannelType();
        String str2;

        if (appChannelType.equals("flight")) {
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getCarrierCode());
            sb.append(channelModel.getFlightNumber());
            sb.append(" | ");
            sb.append(channelModel.getDepartDateForDisplay());
            str2 = sb.toString();
        } else if (appChannelType.equals("public")) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("public channel | ");
            sb3.append(channelModel.getChannelTitle());
            str2 = sb3.toString();
        } else {
            str2 = "";
        }

        StringBuilder sb5 = new StringBuilder();
        sb5.append("EKO chatRoomGTMLabel ---> ");
        sb5.append(str2);
        LogHelper.debug(sb5.toString());
        return str2;
    }

    public static String buildChatRoomDescription(ChannelModel channelModel) {
        String channelDesc = "";

        if (channelModel.getAppChannelType().equals("flight")) {
            StringBuilder sb = new StringBuilder();
            sb.append(channelModel.getDepartStationName());
            sb.append("");
            sb.append(channelModel.getArrivalStationName());
            sb.append(" | ");
            sb.append(channelModel.getDepartDateForDisplay());
            channelDesc = sb.toString();
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append("EKO chatRoomDesc ---> ");
        sb2.append(channelDesc);
        LogHelper.debug(sb2.toString());
        return channelDesc;
    }

    public static String buildChannelDisplayName(ChannelModel channelModel, Context context) {
        String string = "";
        if (channelModel.getAppChannelType().equals("flight")) {
            string = context.getString(R.string.flight_channel_description, channelModel.getDepartStationName(), channelModel.getArrivalStationName());
        }
        StringBuilder sb = new StringBuilder();
        sb.append("EKO channelDisplayName ---> ");
        sb.append(string);
        LogHelper.debug(sb.toString());
        return string;
    }

    public static JsonObject buildChannelJson(ChannelModel channelModel, EkoChannel channel) {
        JsonObject channelJson = new JsonObject();
        if (channelModel.getAppChannelType().equals("flight")) {
            channelJson.addProperty("origin", channelModel.getDepart());
            channelJson.addProperty("destination", channelModel.getArrival());
            channelJson.addProperty(decryptString(10, (byte) 37, new char[]{}).intern(), channelModel.getDepartDate());
            channelJson.addProperty("carrierCode", channelModel.getCarrierCode());
            channelJson.addProperty("flightNumber", channelModel.getFlightNumber());
            if (channel.getMetadata().has("announcements")
                    && channel.getMetadata().get("announcements").isJsonArray()) {
                channelJson.add("announcements", channel.getMetadata().get("announcements"));
            }
        }

        return channelJson;
    }

    public static boolean isWithinChannelWindow(String departDateTime) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        Date now = Calendar.getInstance().getTime();
        DateTime dateTime = new DateTime(now);
        try {
            Date flightDate = dateFormat.parse(departDateTime);
            DateTime flightDateTime = new DateTime(flightDate);
            int hoursBetween = Hours.hoursBetween(flightDateTime, dateTime).getHours();
            int hoursBetween2 = Hours.hoursBetween(dateTime, flightDateTime).getHours();
            if (hoursBetween2 >= 0 && hoursBetween2 <= ConstantHolder.getHoursBeforeDeparture()) {
                return true;
            }
            if (hoursBetween >= 0 && hoursBetween <= ConstantHolder.getHoursAfterDeparture()) {
                return true;
            }
        } catch (ParseException e) {
            StringBuilder message = new StringBuilder();
            message.append("EKO Helper, parsing Exception: ");
            message.append(e.getMessage());
            LogHelper.error(message.toString());
            return false;
        }
        return false;
    }

    /**
     *  EKO Device registration  helpers.
     */

    public static void registerDevice(String syvaViaID, String displayName) {
        Completable completable = EkoClient.registerDevice(syvaViaID, displayName);
        Scheduler observeScheduler = AndroidSchedulers.ι();
        ObjectHelper.ι(observeScheduler, "scheduler is null");
        Completable observedCompletable = RxJavaPlugins.ι(new CompletableObserveOn(completable, observeScheduler));
        Scheduler subscribeScheduler = Schedulers.ι();
        ObjectHelper.ι(subscribeScheduler, "scheduler is null");
        Completable subscribedCompletable = RxJavaPlugins.ι(new CompletableSubscribeOn(observedCompletable, subscribeScheduler));

        Flowable flowable;
        if (subscribedCompletable instanceof FuseToFlowable) {
            flowable = ((FuseToFlowable) subscribedCompletable).Ι();
        } else {
            flowable = RxJavaPlugins.ɩ(new CompletableToFlowable(subscribedCompletable));
        }

        // retries until registration succeeds
        Predicate predicate = Functions.ı();
        ObjectHelper.ι(predicate, "predicate is null");
        Completable retryingCompletable = Completable.Ι(RxJavaPlugins.ɩ(new FlowableRetryPredicate(flowable, predicate)));

        RegisterDeviceSubscribeConsumer subscribeConsumer = RegisterDeviceSubscribeConsumer.INSTANCE;
        Consumer onSubscribe = Functions.ǃ();
        Consumer onError = Functions.ǃ();
        Action emptyAction = Functions.ι;
        Completable completeHandled = retryingCompletable.ι(onSubscribe, onError, subscribeConsumer, emptyAction, emptyAction, Functions.ι);

        RegisterDeviceErrorConsumer errorConsumer = RegisterDeviceErrorConsumer.INSTANCE;
        Consumer onSubscribe2 = Functions.ǃ();
        Action emptyAction2 = Functions.ι;
        Action emptyAction3 = Functions.ι;
        completeHandled.ι(onSubscribe2, errorConsumer, emptyAction2, emptyAction2, emptyAction3, emptyAction3).g_();
    }

    public static void registerPushNotification() {
        Completable completable = EkoClient.registerDeviceForPushNotification();
        Scheduler scheduler = AndroidSchedulers.ι();
        ObjectHelper.ι(scheduler, "scheduler is null");
        Completable observedCompletable = RxJavaPlugins.ι(new CompletableObserveOn(completable, scheduler));
        RegisterPushCompleteAction completeAction = RegisterPushCompleteAction.INSTANCE;
        Consumer onSubscribe = Functions.ǃ();
        Consumer onError = Functions.ǃ();
        Action emptyAction = Functions.ι;
        observedCompletable.ι(onSubscribe, onError, completeAction, emptyAction, emptyAction, Functions.ι).g_();
    }

    public static void unregisterPushNotification(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            Completable completable = EkoClient.unregisterDeviceForPushNotification(userId);
            Scheduler scheduler = AndroidSchedulers.ι();
            ObjectHelper.ι(scheduler, "scheduler is null");
            Completable observedCompletable = RxJavaPlugins.ι(new CompletableObserveOn(completable, scheduler));
            Scheduler subscribeScheduler = Schedulers.ι();
            ObjectHelper.ι(subscribeScheduler, "scheduler is null");
            Completable subscribedCompletable = RxJavaPlugins.ι(new CompletableSubscribeOn(observedCompletable, subscribeScheduler));
            UnregisterPushCompleteAction completeAction = UnregisterPushCompleteAction.INSTANCE;
            Consumer onSubscribe = Functions.ǃ();
            Consumer onError = Functions.ǃ();
            Action action = Functions.ι;
            subscribedCompletable.ι(onSubscribe, onError, completeAction, action, action, Functions.ι).g_();
            return;
        }
        Completable completable = EkoClient.unregisterDeviceForPushNotification();
        Scheduler scheduler = AndroidSchedulers.ι();
        ObjectHelper.ι(scheduler, "scheduler is null");
        Completable observedCompletable = RxJavaPlugins.ι(new CompletableObserveOn(completable, scheduler));
        Scheduler subscribeScheduler = Schedulers.ι();
        ObjectHelper.ι(subscribeScheduler, "scheduler is null");
        Completable subscribedCompletable = RxJavaPlugins.ι(new CompletableSubscribeOn(observedCompletable, subscribeScheduler));
        UnregisterDeviceCompleteAction deviceCompleteAction = UnregisterDeviceCompleteAction.INSTANCE;
        Consumer onSubscribe = Functions.ǃ();
        Consumer onError = Functions.ǃ();
        Action action = Functions.ι;
        subscribedCompletable.ι(onSubscribe, onError, deviceCompleteAction, action, action, Functions.ι).g_();
    }

    public static void onRegisterSuccess() {
        Timber.ι("Device Register Success", new Object[0]);
    }

    public static void onRegisterFailure() {
        Timber.ι("Device Register Failure", new Object[0]);
    }

    public static void logPushRegistration() {
        Timber.ı("registerEkoPushNotification");
    }

    public static void onUnregisterSuccess() {
        LogHelper.debug("UnRegister Success");
    }

    public static void logUnregisterSuccess() {
        LogHelper.debug("UnRegister Success");
    }

    /**
     * Miscellaneous.
     */

    // Decodes the input two characters at a time using a key-dependent grid of the alphabet
    private static String decryptString(int length, byte shift, char[] input) {
        char[] alphabet = decryptAlphabet;
        char key = decryptKey;
        char[] output = new char[length];

        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }

        if (length > 1) {
            int i = 0;

            while (i < length) {
                char c1 = input[i];
                char c2 = input[i+1];

                if (c1 == c2) {
                    output[i] = (char) (c1 - shift);
                    output[i+1] = (char) (c2 - shift);
                    i += 2;
                } else {
                    int l1 = CipherUtil.getRow(c1, key);
                    int l2 = CipherUtil.getColumn(c1, key);
                    int m1 = CipherUtil.getRow(c2, key);
                    int m2 = CipherUtil.getColumn(c2, key);

                    if (l2 == m2) {
                        l1 = CipherUtil.nextPosition(l1, key);
                        m1 = CipherUtil.nextPosition(m1, key);
                        l1 = CipherUtil.getIndex(l1, l2, key);
                        m1 = CipherUtil.getIndex(m1, m2, key);
                        output[i] = alphabet[l1];
                        output[i+1] = alphabet[m1];
                        i += 2;
                    } else if (l1 == m1) {
                        int n1 = CipherUtil.nextPosition(l2, key);
                        int n2 = CipherUtil.nextPosition(m2, key);
                        n1 = CipherUtil.getIndex(l1, n1, key);
                        n2 = CipherUtil.getIndex(m1, n2, key);
                        output[i] = alphabet[n1];
                        output[i+1] = alphabet[n2];
                        i += 2;
                    } else {
                        l1 = CipherUtil.getIndex(l1, m2, key);
                        l2 = CipherUtil.getIndex(m1, l2, key);
                        output[i] = alphabet[l1];
                        output[i+1] = alphabet[l2];
                        i += 2;
                    }
                }
            }
        }

        return new String(output);
    }
}
