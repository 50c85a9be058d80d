/*
 * Declares an empty parameter class with no fields or behaviour.
 */
package com.lannotix.data.games

class RequestParam
