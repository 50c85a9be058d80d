/*
 * An empty class with no fields, constructors or methods.
 */
package com.syvavia.ekosdk.internal.api;

public class EkoSockets {
}
