/*
 * Holds an optional url; toString prints it as Node(url=...).
 */
package com.lannotix.phoenix.models

data class Node(
    val url: String?
) {
    override fun toString(): String = "Node(url=$url)"
}
