/*
 * Adapts a DataTransceiver to the untyped DataTransceiverWrapper interface used by the core. It
 * wraps the raw object in a RequestResponseData, sends it and returns the unwrapped reply, so it
 * expects the transceiver to return a non-null reply.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.http.RequestResponseData;

class CoreWrapper$1 implements CoreWrapper.DataTransceiverWrapper {
    public final CoreWrapper.DataTransceiver transceiver;

    public CoreWrapper$1(CoreWrapper.DataTransceiver transceiver) {
        this.transceiver = transceiver;
    }

    @Override
    public Object send(Object data) {
        RequestResponseData input = new RequestResponseData();
        input.setRequestResponse(data);
        RequestResponseData output = this.transceiver.send(input);
        return output.getRequestResponse();
    }
}
