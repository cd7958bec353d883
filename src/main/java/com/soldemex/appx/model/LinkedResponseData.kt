package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of a device update: the device as stored after the change.
 */
data class LinkedResponseData(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val `data`: LinkedResponse.Data? = null
)
