/*
 * Serializable fare record holding a name, a currency and an amount as a double.
 */
package com.lannotix.holder;

import java.io.Serializable;

public class FareHolder implements Serializable {
	public String fareName;
	public String currency;
	public double amount;
}
