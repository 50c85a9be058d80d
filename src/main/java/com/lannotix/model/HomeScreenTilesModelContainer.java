/*
 * Wraps the list of home screen tiles so Gson can fill it from the JSON key appsV2 and Android can
 * pass it between components as a Parcelable; writeToParcel and CREATOR must write and read the
 * same single typed list.
 */
package com.lannotix.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenTilesModelContainer implements Parcelable {

    public static final String MORE_TILE_ID = "showmore";

    @SerializedName("appsV2")
    @Expose
    private List<HomeScreenTilesModel> HomeScreenTilesModelList = new ArrayList<>();

    public void setHomeScreenTilesModelList(List<HomeScreenTilesModel> homeScreenTilesModelList) {
        HomeScreenTilesModelList = homeScreenTilesModelList;
    }

    public List<HomeScreenTilesModel> getHomeScreenTilesModelList() {
        return HomeScreenTilesModelList;
    }

    public static final Creator<HomeScreenTilesModelContainer> CREATOR = new Creator<HomeScreenTilesModelContainer>() {
        @Override
        public HomeScreenTilesModelContainer createFromParcel(Parcel parcel) {
            HomeScreenTilesModelContainer container = new HomeScreenTilesModelContainer();
            // Reads the list that writeToParcel wrote; a null list written there comes back as
            // null, not as an empty list.
            container.setHomeScreenTilesModelList(parcel.createTypedArrayList(HomeScreenTilesModel.CREATOR));
            return container;
        }

        @Override
        public HomeScreenTilesModelContainer[] newArray(int i) {
            return new HomeScreenTilesModelContainer[i];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the tile list is written, each element through its own Parcelable code.
        parcel.writeTypedList(HomeScreenTilesModelList);
    }
}
