/*
 * Empty marker interface; implementers have no methods to provide.
 */
package com.lannotix.callback;

public interface EkoChannelCallback {
}
