/*
 * An exception with no message or cause, so it carries meaning only through its type.
 */
package com.lannotix.homepage

class DataNotModifiedException : Exception()
