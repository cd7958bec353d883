/*
 * Wraps the app's server, scoring, purchase, device and user endpoints in methods that take a
 * completion lambda. Each method builds a Rapi request, sends it with get or post, and routes the
 * outcome to one of three handlers: success, error or failure. Success bodies are turned into
 * model objects with Gson or read with JSONObject, and most paths end by handing the caller a
 * parsed value, null or false. A transport failure schedules the same method again 4 seconds later
 * on a Handler and forwards the retry's result to the first caller's lambda. Each method keeps one
 * counter field that rises per attempt and is shared by every call of that method that is in
 * flight.
 */
package com.soldemex.appx.ui.main

import android.os.Handler
import com.sytanor.rapi.Rapi
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.ISuccess
import com.soldemex.appx.base.BaseViewModel
import com.soldemex.appx.model.GetServerResponse
import com.soldemex.appx.model.HomeResponse
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.model.ServerWithLocationResponse
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.util.PreferencesHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import timber.log.Timber

/**
 * Uses pref only to read the stored country code for the location lookup; the counters are plain
 * public vars, so overlapping calls of one method share a single retry budget.
 */
class MainViewModel(val pref: PreferencesHelper) : BaseViewModel(){
    // Each request counter limits how often a failed request is retried (every 4 s)
    var serverCount = 0

    /**
     * Fetches the server list and passes a ServersResponse, or null when the body fails to parse,
     * the server answers with an error, or the retries run out.
     */
    fun servers(onComplete: (ServersResponse?) -> Unit) {


        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/servers")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    serverCount = 0
                    if(Timber.treeCount() > 0){
                        Timber.d("response: $response")
                    }
                    try{
                        // Gson maps the body by field name: malformed JSON throws and lands in the
                        // catch, while fields absent from the JSON just stay null in the model.
                        val data: ServersResponse = Gson().fromJson(response, ServersResponse::class.java)
                        onComplete(data)


                    }catch (e : Exception){
                        if(Timber.treeCount() > 0){
                            e.printStackTrace()
                            Timber.d("error: ${Unit}")
                        }
                        onComplete(null)
                    }

                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    // An HTTP-level error is final: it resets the counter and reports null without
                    // retrying, unlike onFailure below.
                    serverCount = 0
                    if(Timber.treeCount() > 0) Timber.d("code: $code -- msg: $msg")
                    onComplete(null)
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    if(Timber.treeCount() > 0) Timber.d("onFailure")
                    if(serverCount<=4){
                        // Handler() binds to the Looper of the thread running onFailure, so that
                        // thread needs a Looper, and the retry runs on it 4000 ms later.
                        Handler().postDelayed({
                            // The retry gets its own lambda that forwards to the original
                            // onComplete, so the first caller receives the retried call's result.
                            servers {
                                onComplete(it)
                            }
                        },4000)
                    }else{
                        serverCount = 0
                        onComplete(null)
                    }

                }
            }).build().get()

        // The counter is incremented after the request is built, and each retry passes through
        // here again. If the failure callback runs after this line, the first failure sees 1, and
        // retries happen at counts 1 through 4. That gives up to 5 attempts before
        // onComplete(null). An answer or giving up resets it for the next call.
        serverCount++
    }

    var serverWithLocationCount = 0
    /**
     * Looks up servers for the user's country and passes the parsed response, or null on a parse
     * failure, any error, or exhausted retries.
     */
    fun serverWithLocation(onComplete: (ServerWithLocationResponse?) -> Unit) {

        // The country code comes from preferences and is uppercased; if it is null, the string
        // template puts the text null into the path.
        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/servers/location/${pref.getLocalCountryCode()?.uppercase()}")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    serverWithLocationCount = 0
                    if(Timber.treeCount() > 0){
                        Timber.d("serverWithLocation- $response")
                    }
                    try{

                        // The TypeToken hands Gson the full type; for this non-generic class it
                        // parses the same way as passing the class.
                        val serverWithLocation: ServerWithLocationResponse = Gson().fromJson<ServerWithLocationResponse>(response, object : TypeToken<ServerWithLocationResponse>() {}.type)
                        onComplete(serverWithLocation)
                    }catch (e : Exception){
                        onComplete(null)
                    }

                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    serverWithLocationCount = 0
                    if(Timber.treeCount() > 0) Timber.d("code: $code -- msg: $msg")

                    // Any error body, whether or not it parses, ends in null for the caller.
                    try{
                        val errorBody: ServerWithLocationResponse = Gson().fromJson<ServerWithLocationResponse>(msg, object : TypeToken<ServerWithLocationResponse>() {}.type)
                        onComplete(null)

                    }catch (e : Exception){


                        onComplete(null)
                    }

                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    // Same rule as servers: while the counter is at most 4 the request is retried,
                    // and past that the counter resets and the caller gets null.
                    if(serverWithLocationCount<=4){
                        Handler().postDelayed({
                            serverWithLocation {
                                onComplete(it)
                            }
                        },4000)
                    }else{
                        serverWithLocationCount = 0
                        onComplete(null)
                    }
                }
            }).build()
            .get()

        // Counted after sending, so each retry through this method adds one to the shared count.
        serverWithLocationCount++
    }

    var getServerCount : Int = 0
    /**
     * Looks up one server by id, and every retry reuses the same id.
     */
    fun getServer(serverId: String, onComplete: (GetServerResponse?) -> Unit) {
        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/servers/${serverId}")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    getServerCount = 0
                    if(Timber.treeCount() > 0){
                        Timber.d("response: $response")
                    }
                    try{
                        val json = JSONObject(response)
                        // The body must carry success true and status 200; for example, success
                        // true with status 404 reports null, and a missing key makes JSONObject
                        // throw into the catch.
                        if(json.getBoolean("success") && json.getInt("status")==200){
                            val data: GetServerResponse = Gson().fromJson<GetServerResponse>(response, object : TypeToken<GetServerResponse>() {}.type)

                            onComplete(data)
                            if(Timber.treeCount() > 0) Timber.d("DENEME-----1")
                        }else{
                            if(Timber.treeCount() > 0) Timber.d("DENEME-----4")
                            onComplete(null)
                        }
                    }catch (e : Exception){
                        if(Timber.treeCount() > 0) {
                            e.printStackTrace()
                            Timber.d("DENEME-----5 --- ${Unit}")
                        }
                        onComplete(null)
                    }
                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    getServerCount = 0
                    if(Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(null)
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    if(Timber.treeCount() > 0) Timber.d("onFailure")
                    // A retry calls getServer with the same serverId and chains its result back to
                    // the first caller.
                    if(getServerCount<=4){
                        Handler().postDelayed({
                            getServer(serverId){
                                onComplete(it)
                            }
                        },4000)
                    }else{
                        getServerCount = 0
                        onComplete(null)
                    }
                }
            }).build().get()

        getServerCount++
    }

    var scoreCount = 0
    /**
     * Posts a status and nasIdentifier for a server and reports nothing back; the outcome only
     * reaches the log.
     */
    fun score(type : String, nasIdentifier: String) {
        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/servers/score/")
            .params("status",type)
            .params("nasIdentifier",nasIdentifier)
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    scoreCount = 0
                    if(Timber.treeCount() > 0){
                        Timber.d("response: $response")
                    }
                }
            }).error(object : IError {

                override fun onError(code: Int, msg: String) {
                    scoreCount = 0
                    if(Timber.treeCount() > 0) Timber.d("code: $code -- msg: $msg")
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    if(Timber.treeCount() > 0) Timber.d("onFailure")
                    // This check uses less than 4. If failure arrives after the increment,
                    // failures seen at counts 1, 2 and 3 retry and the one at 4 resets, for up to
                    // 4 attempts in all.
                    if(scoreCount<4){
                        Handler().postDelayed({
                            // The retry is the same POST with the same type and nasIdentifier; no
                            // caller lambda is involved.
                            score(type, nasIdentifier)
                        },4000)
                    } else scoreCount = 0

                }
            }).build().post()

        // An answer or giving up resets this counter, so earlier calls use up no retry budget.
        scoreCount++
    }

    var premiumCount = 0
    /**
     * Posts a purchase to the transactions endpoint, sending the sku as package, the purchase
     * token as receipt and a fixed device type, and reports whether the server accepted it.
     */
    fun setPremium(sku: String, purchaseToken : String, onComplete: (Boolean) -> Unit) {

        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/user/transactions")
            .params("package",sku)
            .params("receipt",purchaseToken)
            .params("deviceType","google")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    if(Timber.treeCount() > 0){
                        Timber.d("response: $response")
                    }
                    try {
                        val jo = JSONObject(response)
                        // Only a body whose success key is true yields true, and success false
                        // yields false; a missing key or unparsable body throws before either
                        // onComplete call is reached.
                        if(jo.getBoolean("success")){
                            onComplete(true)
                            return
                        }
                        onComplete(false)

                    }catch (e : Exception){}

                }
            }).error(object : IError {
                // Any HTTP error is reported as a rejected purchase, with no retry.
                override fun onError(code: Int, msg: String) {
                    if(Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(false)
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    if(Timber.treeCount() > 0) Timber.d("onFailure")
                    // While premiumCount is at most 4, the POST is repeated with the same sku and
                    // token, and the retry's Boolean is forwarded to the first caller.
                    if(premiumCount<=4){
                        Handler().postDelayed({setPremium(sku, purchaseToken){
                            onComplete(it)
                        }},4000)
                    }else{
                        onComplete(false)
                    }
                }
            }).build().post()

        premiumCount++
    }

    var devicesCount = 0
    /**
     * Loads the devices linked to the user and passes the LinkedResponse only when its success
     * flag is true.
     */
    fun getDevices(onComplete: (LinkedResponse?) -> Unit) {

        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/user/devices/")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    devicesCount = 0
                    if(Timber.treeCount() > 0) Timber.d("response: $response")
                    try {

                        val devices: LinkedResponse = Gson().fromJson<LinkedResponse>(response, object : TypeToken<LinkedResponse>() {}.type)

                        // When "success" is absent, the caller hears null, as for a refusal.
                        if(devices.success == null) return onComplete(null)
                        // The null case was handled just above, so the !! here cannot throw.
                        if(devices.success!!){
                            onComplete(devices)
                        }else{
                            onComplete(null)
                        }
                    }catch (e : Exception){
                        if(Timber.treeCount() > 0){
                            // fillInStackTrace resets the exception's trace to this point and
                            // returns it, so the log line shows the exception's text.
                            Timber.d("error: ${e.fillInStackTrace()}")
                        }
                        onComplete(null)
                    }

                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    devicesCount = 0
                    if(Timber.treeCount() > 0) Timber.d("code: $code --- msg: $msg")
                    onComplete(null)
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    if(Timber.treeCount() > 0) Timber.d("onFailure")
                    // Same retry rule as the other getters: counts up to 4 retry after 4 seconds,
                    // and past that the counter resets and the caller gets null.
                    if(devicesCount<=4){
                        Handler().postDelayed({getDevices {
                            onComplete(it)
                        }},4000)
                    }else{
                        devicesCount = 0
                        onComplete(null)
                    }

                }
            }).build().get()

        devicesCount++
    }

    var homeCount = 0
    /**
     * Loads the user's home data. Unlike the other getters, an HTTP error can still produce a
     * parsed object.
     */
    fun home(onComplete: (HomeResponse?) -> Unit) {

        Rapi.buider().request("https://api.thefastvpn.com/app/api/v0/user")
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    homeCount = 0
                    try{
                        // A body that does not parse reports null.
                        val home: HomeResponse = Gson().fromJson(response, HomeResponse::class.java)
                        onComplete(home)


                    }catch (e : Exception){
                        e.printStackTrace()
                        onComplete(null)
                    }

                }
            }).error(object : IError {
                override fun onError(code: Int, msg: String) {
                    homeCount = 0
                    try {
                        // The error body is parsed as a HomeResponse; one that does not parse
                        // reports null.
                        val data: HomeResponse = Gson().fromJson(msg, object : TypeToken<HomeResponse>() {}.type)
                        // The error body is handed over as is, so a non-null result does not by
                        // itself mean the request succeeded; callers have to check the response's
                        // own fields.
                        onComplete(data)
                    }catch (e : Exception){
                        onComplete(null)
                    }
                }
            }).failure(object : IFailure {
                override fun onFailure() {
                    // A transport failure retries while the counter is at most 4; past that the
                    // counter resets and the caller gets null.
                    if(homeCount<=4){
                        Handler().postDelayed({
                            home {
                                onComplete(it)
                            }
                        },4000)
                    }else{
                        homeCount = 0
                        onComplete(null)
                    }

                }
            }).build().get()

        // Counted after sending, like the other methods, so every attempt, retries included, uses
        // up part of the shared budget until an answer resets it.
        homeCount++
    }
}
