/*
 * An empty serializable model that declares no fields or methods.
 */
package com.lannotix.model;

import java.io.Serializable;

public class SolleBexModel implements Serializable {
}
