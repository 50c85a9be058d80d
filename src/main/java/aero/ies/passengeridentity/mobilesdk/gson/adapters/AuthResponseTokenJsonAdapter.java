package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.gson.serializers.AuthErrorCodeDeserializer;
import aero.ies.passengeridentity.mobilesdk.model.AuthResponseToken;
import aero.ies.passengeridentity.mobilesdk.model.enums.AuthErrorCode;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Converts Json response to {@link AuthResponseToken} object.<br><br>
 */
public class AuthResponseTokenJsonAdapter {
    /**
     * Converts {@link String} Json response to {@link AuthResponseToken} object instance.
     *
     * @param pJsonAsString The response json as a string.
     * @return {@link AuthResponseToken} object.
     */
    public static AuthResponseToken fromJson(final String pJsonAsString) {
        final GsonBuilder gson = new GsonBuilder();
        // Error codes arrive as numeric ordinals. Without this adapter, Gson's default enum
        // handling would match by constant name and not map them.
        gson.registerTypeAdapter(AuthErrorCode.class, new AuthErrorCodeDeserializer());
        return gson.create().fromJson(pJsonAsString, new TypeToken<AuthResponseToken>() {
        }.getType());
    }
}
