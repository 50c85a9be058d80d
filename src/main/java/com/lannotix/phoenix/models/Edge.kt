/*
 * Wraps a possibly null Node; equality and hashing follow that Node.
 */
package com.lannotix.phoenix.models

data class Edge(val node: Node?)
