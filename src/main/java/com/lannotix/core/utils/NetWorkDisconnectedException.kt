/*
 * Extends Throwable directly, so handlers that catch Exception do not catch it.
 */
package com.lannotix.core.utils

class NetWorkDisconnectedException : Throwable()
