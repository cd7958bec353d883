/*
 * Gson reply envelope that reuses GetServerResponse.Data as its payload. The annotations target
 * the backing fields, and each mutable property has no default, so the constructor needs every
 * argument.
 */
package com.soldemex.appx.model

import com.google.gson.annotations.SerializedName

data class ServerWithLocationResponse(

	@field:SerializedName("data")
	var data: GetServerResponse.Data?,

	@field:SerializedName("date")
	var date: String?,

	@field:SerializedName("error")
	var error: Any?,

	@field:SerializedName("message")
	var message: String?,

	@field:SerializedName("status")
	var status: Int?,

	@field:SerializedName("success")
	var success: Boolean?
)
