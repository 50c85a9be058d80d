package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.model.AuthRequestToken;

import com.google.gson.GsonBuilder;

/**
 * Converts {@link AuthRequestToken} object to Json.
 */
public class AuthRequestTokenJsonAdapter {
    /**
     * Converts {@link AuthRequestToken} object to Json {@link String}.
     *
     * @param pAuthRequestToken The {@link AuthRequestToken} object instance.
     * @return {@link String} object that contains Json data.
     */
    public static String toJson(final AuthRequestToken pAuthRequestToken) {
        // Only fields marked with @Expose are written. Null fields appear as explicit JSON nulls
        // instead of being left out.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create().toJson(pAuthRequestToken);
    }
}
