/*
 * Turns socket failures into an EkoException subclass whose integer code comes from a
 * SocketResponse, an EkoError or a raw int, and the private constructor leaves the static create
 * methods as the only way to build one.
 */
package com.syvavia.ekosdk.internal.api.socket.request;

import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;

public class EkoSocketException extends EkoException {

    private static final int DEFAULT_ERROR_CODE = 418;

    private EkoSocketException(String message, Throwable cause, int code) {
        super(message, cause, code);
    }

    /**
     * Every factory passes a null cause, so these exceptions never chain an underlying Throwable.
     */
    public static EkoSocketException create(String message, SocketResponse response) {
        return new EkoSocketException(message, null, response.getCode());
    }

    /**
     * Delegates to the int overload, so a null error here or a null response above throws
     * NullPointerException before any exception is built.
     */
    public static EkoSocketException create(String message, EkoError error) {
        return create(message, error.getCode());
    }

    public static EkoSocketException create(String message, int code) {
        return new EkoSocketException(message, null, code);
    }
}
