/*
 * Item key function that returns null for every item.
 */
package com.lannotix.phoenix.ui.pages

val defaultItemKeyLambda: (Any?) -> Any? = { null }
