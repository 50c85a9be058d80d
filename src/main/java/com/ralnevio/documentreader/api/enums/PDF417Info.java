/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.ralnevio.documentreader.api.enums;

public class PDF417Info {
}
