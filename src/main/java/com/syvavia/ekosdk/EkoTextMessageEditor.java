package com.syvavia.ekosdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageUpdateDataRequest;
import com.syvavia.ekosdk.messaging.data.DataType;
import com.google.gson.JsonObject;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Editor that replaces the text of an existing message through a socket RPC.
 */
public class EkoTextMessageEditor extends EkoMessageEditor {

    protected EkoTextMessageEditor(String messageId) {
        super(messageId);
    }

    /**
     * Provides text editor which can edit a message and send.
     *
     * @param text the text want to replace with original message
     * @return non-null {@link Completable} which represents success or error
     */
    @MainThread
    @NonNull
    public Completable text(@Nullable String text) {
        JsonObject data = new JsonObject();
        // The data holds a single property keyed by DataType.TEXT.getType(). A null text is added
        // as JSON null.
        data.addProperty(DataType.TEXT.getType(), text);

        ImmutableMessageUpdateDataRequest request = ImmutableMessageUpdateDataRequest.builder()
                .messageId(messageId)
                .data(data).build();

        // Only success or failure is reported. The RPC reply value is ignored.
        Single single = EkoSocket.rpc(request);
        return RxJavaPlugins.onAssembly(new CompletableFromSingle(single));
    }
}
