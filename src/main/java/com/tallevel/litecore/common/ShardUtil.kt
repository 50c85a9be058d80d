/*
 * Maps a shard identifier to its API endpoint settings, and falls back to the default shard when
 * nothing matches.
 */
package com.tallevel.litecore.common

import com.tallevel.litecore.models.domain.ShardModel

object ShardUtil {

    /**
     * This is a getter, so each read builds a new ShardModel.
     */
    val defaultShard: ShardModel
        get() = ShardModel(
            url = "https://api.mysstg09.ppc.staging.example/",
            path = "api/v1/",
            shardName = "mysstg09",
            shardId = "09",
        )

    private val shards = arrayListOf(
        defaultShard,
        ShardModel(
            url = "https://api.mysstg06.ppc.staging.example/",
            path = "api/v1/",
            shardName = "mysstg06",
            shardId = "06",
        ),
        ShardModel(
            url = "https://api.mysstg05.ppc.staging.example/",
            path = "api/v1/",
            shardName = "mysstg05",
            shardId = "05",
        ),
    )

    fun mapWithShardId(id: String): ShardModel {
        // Takes the first match in list order by ID or name; for example, "06" or "mysstg06" gives
        // the second entry, and "07" gives the default.
        return shards.find { it.shardId == id || it.shardName == id } ?: defaultShard
    }
}
