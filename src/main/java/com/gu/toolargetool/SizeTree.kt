/*
 * One node of a size breakdown: a key, its size and child nodes.
 */
package com.gu.toolargetool

data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree>)
