package aero.ies.passengeridentity.mobilesdk.gson.adapters;

import aero.ies.passengeridentity.mobilesdk.gson.serializers.FaceVerificationErrorCodeDeserializer;
import aero.ies.passengeridentity.mobilesdk.model.FaceVerificationResponse;
import aero.ies.passengeridentity.mobilesdk.model.enums.FaceVerificationErrorCode;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Converts Json response to {@link FaceVerificationResponse} object.<br><br>
 */
public class FaceVerificationResponseJsonAdapter {
    /**
     * Converts Json {@link String} to {@link FaceVerificationResponse} object.
     *
     * @param pJsonAsString The response json as a string.
     * @return {@link FaceVerificationResponse} object.
     */
    public static FaceVerificationResponse fromJson(final String pJsonAsString) {
        final GsonBuilder gson = new GsonBuilder();
        // The error code arrives as a numeric ordinal and is mapped by position. The
        // FaceVerificationErrorCode constant order must therefore follow the server's numbering.
        gson.registerTypeAdapter(FaceVerificationErrorCode.class, new FaceVerificationErrorCodeDeserializer());
        return gson.create().fromJson(pJsonAsString, new TypeToken<FaceVerificationResponse>() {
        }.getType());
    }
}
