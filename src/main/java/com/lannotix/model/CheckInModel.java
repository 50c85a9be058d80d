/*
 * Wraps a single check-in status string, which is null until set.
 */
package com.lannotix.model;

import java.io.Serializable;

public class CheckInModel implements Serializable {

	String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
