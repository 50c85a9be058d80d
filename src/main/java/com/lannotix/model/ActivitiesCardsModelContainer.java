/*
 * Wraps the list of activity card groups stored under the JSON key "offers". The list starts
 * empty, so a response without that key still yields an empty list when Gson builds the object
 * through the implicit no-argument constructor.
 */
package com.lannotix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesCardsModelContainer {

    @SerializedName("offers")
    @Expose
    private List<ActivitiesCardsModel> activitiesCardsOffersList = new ArrayList<>();

    public List<ActivitiesCardsModel> getActivitiesCardsOffersList() {
        return this.activitiesCardsOffersList;
    }

    public void setActivitiesCardsOffersList(List<ActivitiesCardsModel> activitiesCardsOffersList) {
        this.activitiesCardsOffersList = activitiesCardsOffersList;
    }
}
