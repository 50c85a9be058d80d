/*
 * Turns a member JSON object into a MemberInfoModel with a plain Gson instance, then copies the
 * nested faceProfile.faceStatus into the model's face status.
 */
package com.lannotix.util;

import com.lannotix.model.MemberInfoModel;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.lang.reflect.Type;

public class FaceProfileDeserializer implements JsonDeserializer {
  @Override
  public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    return parseMemberInfo(json);
  }

  private static MemberInfoModel parseMemberInfo(JsonElement json) throws JsonParseException {
    Gson gson = new Gson();
    // A non-object element throws IllegalStateException here, outside the try, so the exception
    // reaches the caller.
    JsonObject jsonObject = json.getAsJsonObject();
    MemberInfoModel memberInfoModel = GsonInstrumentation.fromJson(gson, jsonObject, MemberInfoModel.class);
    int facesStatus;
    try {
      // With no faceProfile key the status is 10. A faceProfile that is null or lacks a numeric
      // faceStatus throws; the exception is logged and the model is returned without a face status
      // set.
      facesStatus = (json.getAsJsonObject().get("faceProfile") != null) ?
        json.getAsJsonObject().get("faceProfile").getAsJsonObject().get("faceStatus").getAsInt() : 10;
      memberInfoModel.setFacesStatus(facesStatus);
    } catch (RuntimeException ex) {
      LogHelper.error(String.valueOf(ex.getMessage()));
      LogHelper.error("faceProfile cannot be serialized ..");
    }
    return memberInfoModel;
  }
}
