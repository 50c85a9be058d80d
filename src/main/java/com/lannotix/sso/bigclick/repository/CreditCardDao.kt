/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.lannotix.sso.bigclick.repository

abstract class CreditCardDao {
}
