/*
 * Gson-mapped response with an outer envelope (status, success, message, date, error) around a
 * nested Data record of account and usage values. Every field is nullable, so missing keys leave
 * null.
 */
package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("data")
    var `data`: Data?,
    @SerializedName("date")
    var date: String?,
    @SerializedName("error")
    var error: Any?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("success")
    var success: Boolean?
) {
    /**
     * packageX maps the JSON key package, which is a Kotlin keyword. The session and usage totals
     * are Int, so JSON numbers outside Int range fail to parse.
     */
    data class Data(
        @SerializedName("created_at")
        var createdAt: String?,
        @SerializedName("email")
        var email: String?,
        @SerializedName("expireTime")
        var expireTime: String?,
        @SerializedName("_id")
        var id: String?,
        @SerializedName("package")
        var packageX: String?,
        @SerializedName("totalSessionTime")
        var totalSessionTime: Int?,
        @SerializedName("totalUsedDownload")
        var totalUsedDownload: Int?,
        @SerializedName("totalUsedUpload")
        var totalUsedUpload: Int?,
        @SerializedName("updated_at")
        var updatedAt: String?,
        @SerializedName("userType")
        var userType: String?,
        @SerializedName("username")
        var username: String?
    )
}
