/*
 * Gson-mapped reply envelope whose data is a plain string. The error field is typed Any, and every
 * field is nullable with a null default.
 */
package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("data")
    val `data`: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("error")
    val error: Any? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
