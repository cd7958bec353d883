/*
 * Wraps three calls to one devices endpoint in a view model: getDevices reads the list,
 * updateDevices sends a PUT for one device, and deleteDevice sends a DELETE. Each method builds a
 * Rapi request whose success handler parses the body, whose error handler reports null or false,
 * and whose failure handler calls the same method again after 4000 ms while that method's counter
 * allows it. Every result reaches the caller only through its onComplete callback, and a retry
 * passes its result on to the first caller's callback.
 */
package com.soldemex.appx.ui.linked_devices

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.ISuccess
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.model.LinkedResponseData
import com.soldemex.appx.util.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import timber.log.Timber

/**
 * pref is read only by updateDevices, to fill the notificationToken parameter.
 */
class LinkedDevicesViewModel(val pref:PreferencesHelper):BaseViewModel() {
    /**
     * Each of the three counters belongs to one method. It rises once per request sent and goes
     * back to 0 on a success, on an error or when that method gives up.
     */
    var devicesCount = 0
    var deleteCount = 0
    var updateDeviceCount = 0
    fun getDevices(onComplete:(LinkedResponse?)->Unit){
        Rapi.buider().request("https://api.appbackend.example/app/api/v0/user/devices/")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    devicesCount = 0
                    // The check skips building the log string when no Timber tree is planted.
                    if (Timber.treeCount() > 0) Timber.d("response: $response")
                    try {
                        // The anonymous TypeToken subclass keeps the generic type, so Gson can
                        // build a LinkedResponse from it.
                        val type = object : TypeToken<LinkedResponse>() {}.type
                        // If Gson returns null, for example for an empty body, reading res.success
                        // throws, and the catch below reports null.
                        val res = Gson().fromJson<LinkedResponse>(response, type)
                        // A response without a success field reports null, as a refused one does.
                        res.success?.let {
                            if (it) onComplete(res) else onComplete(null)
                        } ?: onComplete(null)
                    } catch (ex: Exception) {
                        if (Timber.treeCount() > 0) Timber.d("error: ${ex.fillInStackTrace()}")
                        onComplete(null)
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    // An error from the server is final and is not retried. The reset lets the
                    // next call start counting from 0.
                    devicesCount = 0
                    if (Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(null)
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    if (Timber.treeCount() > 0) Timber.d("onFailure")
                    // Retry after a delay while the attempt counter allows it
                    if (devicesCount <= 4) {
                        // Handler() with no argument posts to the looper of the thread running
                        // onFailure.
                        Handler().postDelayed({
                            getDevices {
                                onComplete(it)
                            }
                        }, 4000)
                    } else {
                        devicesCount = 0
                        onComplete(null)
                    }
                }
            }).build().get()
        // Counts the requests of one call, retries included; an answer or giving up resets it, so
        // each call has the same retry budget.
        devicesCount++
    }

    /**
     * data.id picks the URL of the device, and data.deviceId is sent as deviceName.
     */
    fun updateDevices(activeStatus:String, data:LinkedResponse.Data,onComplete:(LinkedResponseData?)->Unit){
        Rapi.buider().request("https://api.appbackend.example/app/api/v0/user/devices/${data.id}")
            .params("deviceName",data.deviceId)
            .params("activeStatus", activeStatus)
            .params("notificationToken", "${pref.notificationToken}")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    updateDeviceCount = 0
                    try {
                        val type = object : TypeToken<LinkedResponseData>() {}.type
                        val res = Gson().fromJson<LinkedResponseData>(response, type)
                        // A response without a success field reports null, as a refused one does.
                        res.success?.let {
                            if (it) onComplete(res) else onComplete(null)
                        } ?: onComplete(null)
                    } catch (ex: Exception) {
                        if (Timber.treeCount() > 0) Timber.d("error: ${ex.fillInStackTrace()}")
                        onComplete(null)
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    updateDeviceCount = 0
                    if (Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(null)
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    if (Timber.treeCount() > 0) Timber.d("onFailure")
                    // This uses the same limit of 4 as getDevices: at most five PUT requests, each
                    // 4000 ms after the previous failure.
                    if (updateDeviceCount <= 4) {
                        Handler().postDelayed({
                            // The retry sends the same activeStatus and data again, so the server
                            // receives the same device fields each time.
                            updateDevices(activeStatus,data){
                                onComplete(it)
                            }
                        }, 4000)
                    } else {
                        updateDeviceCount = 0
                        onComplete(null)
                    }
                }
            }).build().put()
        // This counter is separate from devicesCount and deleteCount; an answer or giving up
        // resets it.
        updateDeviceCount++
    }
    /**
     * Reports true only when the body is JSON whose success field reads as true. Every other
     * outcome reports false, so a caller cannot tell a refusal from a network failure.
     */
    fun deleteDevice(id:String,onComplete: (Boolean) -> Unit) {
        Rapi.buider().request("https://api.appbackend.example/app/api/v0/user/devices/$id")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    deleteCount = 0
                    if (Timber.treeCount() > 0) Timber.d("response: $response")
                    try {
                        val jsonObject = JSONObject(response)
                        // getBoolean throws when the field is missing or is not a boolean or the
                        // strings "true" or "false", and the catch turns that into false.
                        onComplete(jsonObject.getBoolean("success"))
                    } catch (ex: Exception) {
                        onComplete(false)
                    }
                }
            })
            .error(object : IError {
                override fun onError(code: Int, msg: String) {
                    deleteCount = 0
                    if (Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(false)
                }
            })
            .failure(object : IFailure {
                override fun onFailure() {
                    if (Timber.treeCount() > 0) Timber.d("onFaliure")
                    // The retry reuses the same id, so each repeated DELETE targets the same
                    // device.
                    if (deleteCount <= 4) {
                        Handler().postDelayed({
                            deleteDevice(id){
                                onComplete(it)
                            }
                        }, 4000)
                    } else {
                        deleteCount = 0
                        onComplete(false)
                    }
                }
            }).build().delete()
        // This counter is shared by every deleteDevice call; an answer or giving up resets it.
        deleteCount++
    }

}
