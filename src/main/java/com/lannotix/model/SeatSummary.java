/*
 * An empty serializable model with no fields or behaviour.
 */
package com.lannotix.model;

import java.io.Serializable;

public class SeatSummary implements Serializable {
}
