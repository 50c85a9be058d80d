/*
 * Sets the contract for socket requests: method() returns the remote call name. The nested
 * exception builds a message asking the given request's class to override method().
 */
package com.syvavia.ekosdk.internal.api.socket.request;

public interface SocketRequest {
  String method();

  class RpcMethodNotImplementedException extends RuntimeException {
    RpcMethodNotImplementedException(SocketRequest socketRequest) {
      super("Please override the rpc method() for " + socketRequest.getClass().getName());
    }
  }
}
