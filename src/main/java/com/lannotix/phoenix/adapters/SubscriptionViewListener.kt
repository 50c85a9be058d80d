/*
 * Declares no methods; SubscriptionViewAdapter takes it as its listener type.
 */
package com.lannotix.phoenix.adapters

interface SubscriptionViewListener
