/*
 * Pairs a display name with an ACTION value and builds a fixed one-entry sample list.
 */
package com.lannotix.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PopNotifcationModel {
    String name;
    ACTION type;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public ACTION getType() {
        return type;
    }

    public void setType(final ACTION type) {
        this.type = type;
    }

    /**
     * Returns a new mutable list holding a single DELETE entry. Its name is read from the app's
     * string resources by numeric id, so the context must have resources.
     */
    public static List<PopNotifcationModel> dummyList(Context context){
        List<PopNotifcationModel> models = new ArrayList<>();
        PopNotifcationModel model = new PopNotifcationModel();
        model.setName(context.getResources().getString(2131886613));
        model.setType(ACTION.DELETE);
        models.add(model);
        return models;
    }

    public enum ACTION {UNKNOWN, DELETE}

}
