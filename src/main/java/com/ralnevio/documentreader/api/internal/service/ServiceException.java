/*
 * A checked exception with no message or cause, usable only inside its own package.
 */
package com.ralnevio.documentreader.api.internal.service;

final class ServiceException extends Exception {
    public ServiceException() {
    }
}
