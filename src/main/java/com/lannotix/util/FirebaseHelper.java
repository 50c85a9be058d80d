package com.lannotix.util;

import android.content.Context;

import com.lannotix.callback.FirebaseCallBack;
import com.lannotix.model.CountryModel;
import com.lannotix.model.StationModel;

/**
 * Finds a station or a country by its code among those the settings call saved to the localised
 * database, and hands it (null when there is none) to the callback.
 */
public class FirebaseHelper {

    public static void getStationByCode(Context context, String code, FirebaseCallBack callBack) {
        StationModel found = null;
        for (StationModel station : SQLHelperLocalize.getInstance(context, false, ConstantHelper.getLanguageCode(context, null)).getStations(0)) {
            if (station.getStationName() != null && station.getStationName().equalsIgnoreCase(code)) {
                found = station;
                break;
            }
        }
        callBack.onResult(found != null, found);
    }

    public static void getCountryByCode(Context context, String code, FirebaseCallBack callBack) {
        CountryModel country = SQLHelperLocalize.getInstance(context, false, ConstantHelper.getLanguageCode(context, null)).getCountry(code);
        callBack.onResult(country != null, country);
    }
}
