/*
 * Pairs a socket request with the converter that turns its response into a value of type T, so a
 * request and the handling of its result travel together as one object.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.socket.request.SocketRequest;

public class Call<T> {

  private final SocketRequest request;
  private final ResponseConverter<T> converter;

  protected Call(SocketRequest request, ResponseConverter<T> converter) {
    this.request = request;
    this.converter = converter;
  }

  public SocketRequest getRequest() {
    return request;
  }

  public ResponseConverter<T> getConverter() {
    return converter;
  }

  /**
   * Static factory for the protected constructor; both fields are final and set only here.
   */
  public static <T> Call<T> create(SocketRequest request, ResponseConverter<T> converter) {
    return new Call<>(request, converter);
  }



}
