/*
 * An Exception subclass that carries no message or cause of its own.
 */
package com.lannotix.core.utils

class NetWorkDisconnected : Exception()
