/*
 * Empty result type with no fields or methods; text fields and field values each hold lists of it.
 */
package com.ralnevio.documentreader.api.results;

public class DocumentReaderTextSource {
}
