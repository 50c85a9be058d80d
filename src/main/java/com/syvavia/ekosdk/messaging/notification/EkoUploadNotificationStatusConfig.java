/*
 * Mutable settings for one status of an upload notification: title, message, icons, click intent,
 * clearing behaviour and a list of actions. Only code in this package can create instances,
 * through the package-private constructor. Fields start with defaults: title "Upload", auto-clear
 * and clear-on-action on, no message, large icon, click intent or actions.
 */
package com.syvavia.ekosdk.messaging.notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class EkoUploadNotificationStatusConfig {
    private String title = "Upload";
    private String message;
    private boolean autoClear = true;
    // default icon: a framework drawable resource id
    private int iconResourceId = 17301589;
    private Bitmap largeIcon = null;
    private int iconColorResourceId = 0;
    private PendingIntent clickIntent = null;
    private boolean clearOnAction = true;
    /**
     * Stays null until an action is added or set, so getActions() can return null rather than an
     * empty list.
     */
    private List<EkoUploadNotificationAction> actions = null;

    EkoUploadNotificationStatusConfig() {}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isAutoClear() {
        return autoClear;
    }

    public void setAutoClear(boolean autoClear) {
        this.autoClear = autoClear;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public int getIconColorResourceId() {
        return iconColorResourceId;
    }

    public void setIconColorResourceId(int iconColorResourceId) {
        this.iconColorResourceId = iconColorResourceId;
    }

    public Bitmap getLargeIcon() {
        return largeIcon;
    }

    public void setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
    }

    public PendingIntent getClickIntent() {
        return clickIntent;
    }

    public void setClickIntent(PendingIntent clickIntent) {
        this.clickIntent = clickIntent;
    }

    public boolean isClearOnAction() {
        return clearOnAction;
    }

    public void setClearOnAction(boolean clearOnAction) {
        this.clearOnAction = clearOnAction;
    }

    /**
     * Hands out the held list itself, so callers who change it change this config.
     */
    public List<EkoUploadNotificationAction> getActions() {
        return actions;
    }

    /**
     * The list is created on first add; actions keep insertion order and duplicates are kept.
     */
    public void addAction(EkoUploadNotificationAction action) {
        if (actions == null) {
            actions = new ArrayList<>();
        }
        actions.add(action);
    }

    /**
     * Appends to any existing list rather than replacing it; a null argument makes addAll throw
     * after the empty list has been created.
     */
    public void addActions(ArrayList<EkoUploadNotificationAction> actions) {
        if (this.actions == null) {
            this.actions = new ArrayList<>();
        }
        this.actions.addAll(actions);
    }

    /**
     * Keeps the caller's list itself, so later changes to it show here and a later addAction
     * writes into it; passing null clears the actions.
     */
    public void setActions(ArrayList<EkoUploadNotificationAction> actions) {
        this.actions = actions;
    }
}
