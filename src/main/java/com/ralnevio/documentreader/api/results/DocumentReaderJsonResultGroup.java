package com.ralnevio.documentreader.api.results;

/**
 * Represents single group of results form single 'page'
 */
public class DocumentReaderJsonResultGroup {

	/**
	 * Group value index (0 is first)
	 */
	public int groupIndex;

	/**
	 * Group captures number
	 */
	public int groupCount;

	/**
	 * Group type
	 */
	public int groupType;

	/**
	 * Group value
	 */
	public String groupValue;
}
