package com.tallevel.litecore.network.apis

import com.tallevel.litecore.common.DeviceUtil
import com.tallevel.litecore.models.api.AccountStateResponseModel
import com.tallevel.litecore.models.api.ClientInfoRequestModel
import com.tallevel.litecore.models.api.DeviceInfoRequestModel
import com.tallevel.litecore.models.api.DuitNowAccountResponseModel
import com.tallevel.litecore.models.api.FeaturesModel
import com.tallevel.litecore.models.api.TransactionListResponseModel
import com.tallevel.litecore.network.core.BaseNetwork
import com.tallevel.litecore.storage.KeyValueStore
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import localserver.LocalServer

/**
 * The signed-in wallet's calls on the user's shard, each with the session token of [keyValueStore]:
 * account state, DuitNow account, transactions, feature switches, and the client and device details.
 */
internal class BriraZoLiteApi(
    keyValueStore: KeyValueStore,
    deviceUtil: DeviceUtil
) : BaseNetwork(keyValueStore, deviceUtil) {

    // The shard's host is the local server's (see README, Stand-ins); NetworkConfig gives the path.
    override val baseUrl: String get() = LocalServer.baseUrl("brirazolite")

    suspend fun getAccountState(): AccountStateResponseModel =
        doApi(HttpMethod.Get, "account/state", typeInfo<AccountStateResponseModel>())

    suspend fun getDuitNowData(): DuitNowAccountResponseModel =
        doApi(HttpMethod.Get, "account/duitnow", typeInfo<DuitNowAccountResponseModel>())

    suspend fun getTransactionList(page: Int, size: Int): TransactionListResponseModel =
        doApi(
            HttpMethod.Get, "transactions", typeInfo<TransactionListResponseModel>(),
            queryParams = mapOf("page" to page.toString(), "size" to size.toString())
        )

    suspend fun getFeatureStatuses(): FeaturesModel = doApi(HttpMethod.Get, "features", typeInfo<FeaturesModel>())

    suspend fun sendClientInfo(model: ClientInfoRequestModel) {
        doApi<Unit>(HttpMethod.Post, "client-info", typeInfo<Unit>(), model, typeInfo<ClientInfoRequestModel>())
    }

    suspend fun saveUserDeviceInfo(model: DeviceInfoRequestModel) {
        doApi<Unit>(HttpMethod.Post, "device-info", typeInfo<Unit>(), model, typeInfo<DeviceInfoRequestModel>())
    }
}
