/*
 * Pairs a page of reactions with its paging token. Gson maps the two fields by @SerializedName, so
 * the JSON key "paging" fills the token field and "results" fills results.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoMessageReactionQueryToken;
import com.google.gson.annotations.SerializedName;

public class EkoReactionQueryResultDto {

    @SuppressWarnings("WeakerAccess") @SerializedName("results")
    private EkoReactionAndUserListDto results;

    @SerializedName("paging")
    private EkoMessageReactionQueryToken token;

    public EkoReactionAndUserListDto getResults() {
        return results;
    }

    public void setResults(EkoReactionAndUserListDto results) {
        this.results = results;
    }

    public EkoMessageReactionQueryToken getToken() {
        return token;
    }

    public void setToken(EkoMessageReactionQueryToken token) {
        this.token = token;
    }
}
