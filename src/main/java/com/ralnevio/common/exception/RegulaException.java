/*
 * Checked exception that can carry an integer error code beside a message or cause; constructors
 * without a code leave errorCode at 0.
 */
package com.ralnevio.common.exception;

public class RegulaException extends Exception {
    public int errorCode;

    public RegulaException() {
    }

    public RegulaException(int errorCode) {
        super();
        this.errorCode = errorCode;
    }

    public RegulaException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public RegulaException(String message) {
        super(message);
    }

    public RegulaException(Throwable cause) {
        super(cause);
    }
}
