/*
 * Declares an empty interface that requires nothing of its implementers.
 */
package com.lannotix.core.manager

interface ChatManager
