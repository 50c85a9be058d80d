/*
 * Checked exception that carries an integer error code alongside its message and cause; the create
 * overload taking an EkoError stores that constant's code, so EkoError.from can map it back.
 */
package com.syvavia.ekosdk.exception;

public class EkoException extends Exception {

    private final int code;

    public EkoException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static EkoException create(String message, Throwable cause, EkoError error) {
        return create(message, cause, error.getCode());
    }

    public static EkoException create(String message, Throwable cause, int code) {
        return new EkoException(message, cause, code);
    }
}
