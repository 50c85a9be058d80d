package com.ralnevio.documentreader.api.completions;

/**
 * Declares no methods, so an implementing class has nothing to supply.
 */
public interface IDocumentReaderInitCompletion {
}
