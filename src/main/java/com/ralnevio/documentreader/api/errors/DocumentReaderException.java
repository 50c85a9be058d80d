/*
 * Exception for reader failures that can carry an integer error code through its parent
 * constructors. getMessage returns fixed text for two codes and otherwise falls back to the
 * parent's message.
 */
package com.ralnevio.documentreader.api.errors;

import com.ralnevio.common.exception.RegulaException;

/**
 * Exception that includes the error code and, if available, additional information.
 *
 * @see DocumentReaderException#errorCode
 */
public class DocumentReaderException extends RegulaException {


  public DocumentReaderException() {
    super();
  }

  public DocumentReaderException(String message) {
    super(message);
  }

  public DocumentReaderException(Throwable cause) {
    super(cause);
  }

  public DocumentReaderException(int errorCode) {
    super(errorCode);
  }

  public DocumentReaderException(int errorCode, String message) {
    super(errorCode, message);
  }

  @Override
  public String getMessage() {
    // errorCode is inherited from the parent class. Codes 701 and 302 return their fixed text even
    // when a message was given to the constructor.
    switch (errorCode) {
      case 701:
        return "Device doesn't have BLE support";
      case 302:
        return "Failed to set TCC params";
    }
    return super.getMessage();
  }
}
