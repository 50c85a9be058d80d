/*
 * Converts a socket response into a typed result; implementations may throw IOException.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;

import java.io.IOException;

public interface ResponseConverter<T> {

  T convert(SocketResponse response) throws IOException;

}
