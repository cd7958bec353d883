package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the device login and of the mail/password login; data is null when error is set.
 */
data class LoginResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val `data`: Data? = null
) {
    /**
     * Each field is null when its key is absent from the JSON, so type, token and deviceId must
     * each be checked.
     */
    data class Data(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("deviceId")
        val deviceId: String? = null
    )
}
