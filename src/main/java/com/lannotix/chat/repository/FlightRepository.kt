/*
 * Forwards flight requests to LifeApi and returns the API's results unchanged: a channel looked up
 * from flight details, and a voucher.
 */
package com.lannotix.chat.repository

import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.model.FlightChannelResponse
import com.lannotix.chat.model.FlightDetailsModel
import com.lannotix.chat.model.VoucherModel

class FlightRepository(
    private val lifeApi: LifeApi
) {
    suspend fun getChannel(flightDetailsModel: FlightDetailsModel): FlightChannelResponse {
        return lifeApi.getChannelId(flightDetailsModel = flightDetailsModel)
    }

    suspend fun getVoucher(): VoucherModel {
        return lifeApi.getVoucher()
    }

}
