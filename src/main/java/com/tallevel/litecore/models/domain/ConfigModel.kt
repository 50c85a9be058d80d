/*
 * Bundles one shard's base URL, path and name with a separate glb URL and path and a client id;
 * the companion factories build it from fixed values or from a ShardModel.
 */
package com.tallevel.litecore.models.domain

data class ConfigModel(
    val baseUrl: String,
    val path: String,
    val shardName: String,
    val glbBaseUrl: String,
    val glbPath: String,
    val clientId: String
) {
    internal companion object {
        /**
         * Every endpoint here is fixed, and a null clientId falls back to a constant.
         */
        internal fun prod(clientId: String?): ConfigModel = ConfigModel(
            baseUrl = "https://api.mysprd01.ppc.wallet.example",
            path = "api/v1/",
            shardName = "mysprd01",
            glbBaseUrl = "https://api.xglprd00.ppc.wallet.example/",
            glbPath = "api/v1/",
            clientId = clientId ?: "CLIENT_ID_PLACEHOLDER"
        )

        /**
         * The shard fields are copied from shard, while the glb endpoints are fixed and differ
         * from those in prod().
         */
        internal fun dev(shard: ShardModel, clientId: String?) = ConfigModel(
            baseUrl = shard.url,
            path = shard.path,
            shardName = shard.shardName,
            glbBaseUrl = "https://api.xglstg00.ppc.wallet.example/",
            glbPath = "api/v1/",
            clientId = clientId ?: "CLIENT_ID_PLACEHOLDER"
        )
    }
}
