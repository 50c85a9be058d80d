package com.tallevel.litecore.network.apis

import com.tallevel.litecore.models.api.ExternalUserStatusRequestModel
import com.tallevel.litecore.models.api.ExternalUserStatusResponseModel
import com.tallevel.litecore.network.core.BaseNetwork
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import localserver.LocalServer

/** The wallet service's global (shard-less) call: the wallet status of the airline user who opens the wallet. */
internal class GlobalAuthApi : BaseNetwork() {

    // The global host is the local server's (see README, Stand-ins).
    override val baseUrl: String get() = LocalServer.baseUrl("brirazoglobal")

    suspend fun checkExternalUserStatus(model: ExternalUserStatusRequestModel): ExternalUserStatusResponseModel =
        doApi(HttpMethod.Post, "external-user/status", typeInfo<ExternalUserStatusResponseModel>(), model,
            typeInfo<ExternalUserStatusRequestModel>())
}
