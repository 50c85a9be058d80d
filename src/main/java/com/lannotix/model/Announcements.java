/*
 * A Serializable type with no fields or methods, so its instances carry no data.
 */
package com.lannotix.model;

import java.io.Serializable;

public class Announcements implements Serializable {
}
