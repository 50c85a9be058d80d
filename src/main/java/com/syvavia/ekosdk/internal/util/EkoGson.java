/*
 * Holds one shared Gson with a Joda DateTime adapter, and merges two objects of a class by laying
 * one's top-level JSON fields over the other's.
 */
package com.syvavia.ekosdk.internal.util;

import com.syvavia.ekosdk.internal.data.converter.DateTimeTypeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

public final class EkoGson {

  private static final Gson GSON = new GsonBuilder()
      .registerTypeAdapter(DateTime.class, new DateTimeTypeConverter())
      .create();

  public static Gson get() {
    return GSON;
  }

  /**
   * Patch keys replace source keys whole, so {a:1,b:{x:1}} patched with {b:{y:2}} gives
   * {a:1,b:{y:2}}. Null patch fields aren't serialized by this Gson, so they never clear source
   * values.
   */
  public static <T> T merge(T source, T patch, Class<T> type) {
    try {
      JsonObject sourceJson = toJsonObject(source);
      JsonObject patchJson = toJsonObject(patch);

      Timber.ı("merge: %s sourceJson: %s", sourceJson.getClass().getName(), sourceJson);
      Timber.ı("merge: %s patchJson: %s", patchJson.getClass().getName(), patchJson);

      for (Map.Entry<String, JsonElement> entry : patchJson.entrySet()) {
        sourceJson.add(entry.getKey(), entry.getValue());
      }

      Timber.ı("merge: %s resultJson: %s", sourceJson.getClass().getName(), sourceJson);

      return GSON.fromJson(sourceJson, type);
    } catch (Exception e) {
      Timber.ι(e);
      // Any failure yields the unmodified source.
      return source;
    }
  }

  private static JsonObject toJsonObject(Object value) {
    JsonElement element = GSON.toJsonTree(value);
    // Non-object trees, such as the one for null, become empty objects.
    return element instanceof JsonObject ? (JsonObject) element : new JsonObject();
  }

  private EkoGson() {
  }

}
