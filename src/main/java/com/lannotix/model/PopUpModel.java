/*
 * Holds a popup's type, title, message, button count and icon resource. Only type, title and
 * button count have getters; numbers default to 0 and strings to null.
 */
package com.lannotix.model;

public class PopUpModel {
    int type;
    String title;
    String message;

    int buttonCount;
    int iconRes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getButtonCount() {
        return buttonCount;
    }

    public void setButtonCount(int buttonCount) {
        this.buttonCount = buttonCount;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
