/*
 * Turns incoming GCM data messages into system notifications. onHandleIntent runs on the
 * IntentService worker thread and checks that the intent is a non-empty "gcm" message. It passes
 * the extras to showNotification and then releases the wake lock held by GcmBroadcastReceiver.
 * showNotification drops messages from other push senders and copies the bundle fields into a
 * NotificationModel. It then picks an id, builds a layout suited to the API level and posts the
 * notification with a tap action that opens MainActivity carrying the model.
 */
package com.lannotix.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.model.NotificationModel;
import com.lannotix.util.ConstantHelper;
import com.lannotix.util.LogHelper;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class GcmIntentService extends IntentService {

    /**
     * Static counter shared by all calls and reset only when the process restarts. It is
     * incremented for each notification that passes the filters, so the first fallback id is 1001.
     */
    static int notificationId = 1000;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        // Other message types and empty extras produce no notification, but the wake lock is still
        // released afterwards.
        if (extras != null && !extras.isEmpty() && "gcm".equals(messageType)) {

            Logger.getLogger("GCM_RECEIVED").log(Level.INFO, extras.toString());

            showNotification(this, extras);
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Static so it can be called with any Context, not only from this service. A null bundle does
     * nothing.
     */
    public static void showNotification(Context mContext, Bundle bundle) {

        if (bundle == null) {
            return;
        }

        NotificationModel notification = new NotificationModel(bundle.getString("msgType"));

        Object woosh = bundle.get("u");
        Object awsum = bundle.get("pw_msg");
        Object from = bundle.get("from");

        // Bundles whose "from" equals this sender string, or that carry a "u" or "pw_msg" key,
        // return here, as the log lines say, before any model field is filled.
        if( from != null && ((String)from).equalsIgnoreCase("YOUR_GCM_SENDER_ID") ){
            LogHelper.log("Ignore push firebase!");
            return;
        }

        if( woosh != null || awsum != null){
            LogHelper.log("Ignore push woosh!");
            return;
        }

        notification.title =  bundle.getString("title");
        notification.message = bundle.getString("message");
        notification.promoStartDate = bundle.getString("promoStartDate");
        notification.promoEndDate = bundle.getString("promoEndDate");
        notification.setPromoCode(bundle.getString("promoCode"));
        notification.arrivalStation = bundle.getString("arrivalStation");
        notification.departureStation = bundle.getString("departureStation");

        String alertBox = bundle.getString("alertBox");
        if(alertBox == null || alertBox.length() == 0){
            notification.alertBox = false;
        }else{
            // Only a value that parses to 1 enables alertBox. A non-numeric value throws
            // NumberFormatException, which ends the call with nothing posted.
            notification.alertBox = Integer.parseInt(alertBox) == 1;
        }

        if(notification.title == null){
            notification.title = "";
        }

        // With no message text, the title becomes the body and the app name becomes the title. For
        // example, title "Sale" with an empty message shows "Sale" under the app name. If both are
        // missing, the body is empty.
        if(notification.message == null || notification.message.length() == 0){
            notification.message = notification.title;
            notification.title = mContext.getString(R.string.app_name);
        }

        LogHelper.log("Alert Box " + notification.alertBox );


        LogHelper.log("notification = " + bundle.toString());

        notificationId ++;


        int notifId = 0;

        String p_msg = bundle.getString("pw_msg");

        if(p_msg != null){
            notifId = Integer.parseInt(p_msg);
        }

        if( notifId <= 0)
            notifId = notificationId;

        LogHelper.log("notification pw_msg: " + notifId);


        NotificationCompat.Builder mBuilder;
        int currentapiVersion = Build.VERSION.SDK_INT;
        android.support.v4.app.NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(notification.message);
        // Above API 19 the builder adds a tinted small icon and a wearable extender with a plain
        // 200 by 200 red background bitmap. Older versions get a different icon and no colour.
        if (currentapiVersion > 19){
            mBuilder = new NotificationCompat.Builder(mContext)
                    .setSmallIcon(R.drawable.bg_noti)
                    .setColor(ConstantHelper.getColor(mContext, R.color.notification_color))
                    .setContentTitle(notification.title)
                    .setContentText(notification.message)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setStyle(bigTextStyle)
                    .setOnlyAlertOnce(true);

            NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();

            Bitmap pic = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            pic.eraseColor(Color.RED);

            wearableExtender.setBackground(pic);

            mBuilder.extend(wearableExtender);
        }
        else{
            mBuilder = new NotificationCompat.Builder(mContext)
                    .setSmallIcon(R.drawable.ic_stat)
                    .setContentTitle(notification.title)
                    .setContentText(notification.message)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setStyle(bigTextStyle)
                    .setOnlyAlertOnce(true);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);

        Intent resultIntent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the top of its task by closing the
        // activities above it, instead of stacking another copy. The model travels as a
        // Serializable extra under the key "notification".
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle extras;
        extras = new Bundle();
        extras.putSerializable("notification", notification);
        resultIntent.putExtras(extras);

        // Adds MainActivity's declared parent activities, so Back from the opened screen follows
        // that hierarchy.
        stackBuilder.addParentStack(MainActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        // notifId doubles as the PendingIntent request code, so notifications with different ids
        // keep separate extras. UPDATE_CURRENT replaces the extras for a reused id, and ONE_SHOT
        // lets the intent fire only once.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notifId,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager notificationManager = (NotificationManager)  mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification nBuilt = mBuilder.build();


        mContext.getSharedPreferences("AIRASIAAPP",  Context.MODE_PRIVATE);

        nBuilt.defaults = Notification.DEFAULT_ALL;

        // Defaults are reapplied on the built object, and AUTO_CANCEL dismisses the notification
        // when it is tapped.
        nBuilt.flags |= Notification.FLAG_AUTO_CANCEL;

        // Posting with an id that is already showing replaces that notification instead of adding
        // another.
        notificationManager.notify(notifId, nBuilt);

    }
}
