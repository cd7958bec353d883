/*
 * Gson target for a JSON reply made of an envelope (date, success, error, message, status) around
 * a nested data object. That object's token carries type, token and refreshToken strings. Every
 * field is nullable and defaults to null, so an absent key leaves its field null.
 */
package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: Int? = null
) {
    data class Data(
        @SerializedName("responseType")
        val responseType: String? = null,
        @SerializedName("token")
        val token: Token? = null
    )

    data class Token(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("refreshToken")
        val refreshToken: String? = null
    )
}
