package com.ralnevio.documentreader.api.results;

import java.util.ArrayList;
import java.util.List;

/**
 * Document reader json result
 */
public class DocumentReaderJsonResult {
	/**
	 * List of result groups
	 */
	public List<DocumentReaderJsonResultGroup> groups;

    public DocumentReaderJsonResult()
	{
		// Starts with an empty list, so groups can be added without a null check.
		groups = new ArrayList<>();
	}
}
