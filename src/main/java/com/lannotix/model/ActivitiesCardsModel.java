/*
 * Plain data holder for one group of activity cards: a code, a type number, a station code and the
 * list of card contents. Only iata_code and the card list carry @Expose, so a Gson instance that
 * skips unexposed fields reads and writes just those two, under their Java field names.
 */
package com.lannotix.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesCardsModel {
    @Expose
    public String iata_code;

    public int activitiesType;

    @Expose
    public List<ActivitiesCardsContentModel> activitiesCardsContentModelList = new ArrayList<>();

    public String stationCode;

    public String getIata_code() {
        return iata_code;
    }

    public void setIata_code(String iata_code) {
        this.iata_code = iata_code;
    }

    public List<ActivitiesCardsContentModel> getActivitiesCardsContentModelList() {
        return this.activitiesCardsContentModelList;
    }

    public void setActivitiesCardsContentModelList(List<ActivitiesCardsContentModel> activitiesCardsContentModelList) {
        this.activitiesCardsContentModelList = activitiesCardsContentModelList;
    }

    public String getStationCode() {
        return stationCode;
    }

    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public int getActivitiesType() {
        return activitiesType;
    }

    public void setActivitiesType(int activitiesType) {
        this.activitiesType = activitiesType;
    }
}
