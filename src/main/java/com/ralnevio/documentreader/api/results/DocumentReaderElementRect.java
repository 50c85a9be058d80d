package com.ralnevio.documentreader.api.results;

/**
 * Object Rect with zoom
 */
public class DocumentReaderElementRect {

	/**
	 * left value
	 */
	public int left;
	/**
	 * top value
	 */
	public int top;
	/**
	 * right value
	 */
	public int right;
	/**
	 * bottom value
	 */
	public int bottom;
}
