/*
 * Declares a result type that has no fields or methods of its own.
 */
package com.ralnevio.documentreader.api.results;

public class DocumentReaderComparison {
}
