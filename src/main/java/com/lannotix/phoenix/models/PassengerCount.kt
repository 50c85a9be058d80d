/*
 * Declares an abstract base type that adds no members of its own.
 */
package com.lannotix.phoenix.models

abstract class PassengerCount
