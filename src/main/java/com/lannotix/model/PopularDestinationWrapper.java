/*
 * Groups an origin and a currency format with a list of PopularDestinationModel entries. Every
 * field carries @Expose, so a Gson instance that excludes fields without that annotation still
 * reads and writes all three.
 */
package com.lannotix.model;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PopularDestinationWrapper {

    @Expose
    public String origin;

    @Expose
    public String currencyFormat;

    /**
     * Starts as an empty list so a new wrapper can be iterated at once. The setter replaces the
     * reference and accepts null.
     */
    @Expose
    public List<PopularDestinationModel> popularDestinationModelList = new ArrayList<>();

    public List<PopularDestinationModel> getPopularDestinationModelList() {
        return popularDestinationModelList;
    }

    public void setPopularDestinationModelList(List<PopularDestinationModel> popularDestinationModelList) {
        this.popularDestinationModelList = popularDestinationModelList;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

}
