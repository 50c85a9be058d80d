/*
 * Declares ChipGroupView as an empty class with no members or behavior.
 */
package com.lannotix.phoenix.components

class ChipGroupView
