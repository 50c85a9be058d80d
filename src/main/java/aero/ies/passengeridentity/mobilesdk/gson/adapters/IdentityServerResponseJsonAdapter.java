package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.model.IdentityServerResponse;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Converts Json response to {@link IdentityServerResponse} object.<br><br>
 */
public class IdentityServerResponseJsonAdapter {
    /**
     * Converts {@link String} Json response to {@link IdentityServerResponse} object instance.
     *
     * @param pJsonAsString The response json as a string.
     * @return {@link IdentityServerResponse} object.
     */
    public static IdentityServerResponse fromJson(final String pJsonAsString) {
        // No custom adapters are registered here, so every field is mapped by Gson's defaults.
        // Enums would be matched by constant name, not ordinal.
        final GsonBuilder gson = new GsonBuilder();
        return gson.create().fromJson(pJsonAsString, new TypeToken<IdentityServerResponse>() {
        }.getType());
    }
}
