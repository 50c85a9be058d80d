/*
 * Empty result type that declares no fields, constructors or methods of its own.
 */
package com.ralnevio.documentreader.api.results;

public class DocumentReaderValidity {
}
