/*
 * Describes one shard's URL, path, name and id, and ConfigModel.dev copies every field except
 * shardId.
 */
package com.tallevel.litecore.models.domain

data class ShardModel(
    val url: String,
    val path: String,
    val shardName: String,
    val shardId: String
)
