/*
 * Flags or unflags one message by sending a request with its id over the socket, keeping only
 * completion or error. The public no-argument methods pass SPAM to the package-private varargs
 * versions.
 */
package com.syvavia.ekosdk;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageFlagRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageUnflagRequest;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;

import io.reactivex.Completable;

public class EkoMessageFlagger extends EkoFlagger {
  private final String messageId;

  EkoMessageFlagger(String messageId) {
    this.messageId = messageId;
  }

  @Override
  Completable flag(EkoFlagType... flagTypes) {
    // The flag types are checked here, but the request is built from messageId alone. The reply is
    // parsed with MessageQueryConverter and then dropped by toCompletable.
    EkoPreconditions.checkValidParameter(flagTypes, "flagTypes");
    return EkoSocket.call(Call.create(ImmutableMessageFlagRequest.builder()
        .messageId(messageId).build(), new MessageQueryConverter()))
        .toCompletable();
  }

  @Override
  Completable unflag(EkoFlagType... flagTypes) {
    // Checks the types in the same way as flag, and the unflag request also carries only the
    // message id.
    EkoPreconditions.checkValidParameter(flagTypes, "flagTypes");
    return EkoSocket.call(Call.create(ImmutableMessageUnflagRequest.builder()
        .messageId(messageId).build(), new MessageQueryConverter()))
        .toCompletable();
  }

  public Completable flag() {
    return flag(EkoFlagType.SPAM);
  }

  public Completable unflag() {
    return unflag(EkoFlagType.SPAM);
  }
}
