/*
 * Gson fills these classes from the device-list answer by their SerializedName keys. Every field
 * is nullable with a null default, so absent keys stay null.
 */
package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

/**
 * The account's devices; activeStatus is "active" or "inactive".
 */
data class LinkedResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val `data`: List<Data>? = null
) {
    /**
     * activeStatus is the only var, so it can change after parsing.
     */
    data class Data(
        @SerializedName("_id")
        val id: String? = null,
        @SerializedName("deviceId")
        val deviceId: String? = null,
        @SerializedName("deviceType")
        val deviceType: String? = null,
        @SerializedName("activeStatus")
        var activeStatus: String? = null
    )
}
