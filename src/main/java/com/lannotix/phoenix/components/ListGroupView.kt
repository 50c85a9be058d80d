/*
 * Declares ListGroupView as an empty class with no members or behaviour.
 */
package com.lannotix.phoenix.components

class ListGroupView
