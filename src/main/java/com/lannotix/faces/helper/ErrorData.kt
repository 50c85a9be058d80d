/*
 * Base type for the error a MatchReport can carry; it declares no members.
 */
package com.lannotix.faces.helper

abstract class ErrorData
