/*
 * Lets a custom-type message have its JSON data replaced through a socket RPC.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageUpdateDataRequest;
import com.google.gson.JsonObject;

import io.reactivex.Completable;

public class EkoCustomMessageEditor extends EkoMessageEditor {

  protected EkoCustomMessageEditor(String messageId) {
    super(messageId);
  }

  /**
   * Sends the update keyed by this editor's message id. The Completable finishes when the RPC
   * succeeds, drops the response value, and passes on errors.
   */
  public Completable custom(JsonObject data) {
    return EkoSocket.rpc(ImmutableMessageUpdateDataRequest.builder()
        .messageId(messageId)
        .data(data)
        .build())
        .ignoreElement();
  }

}
