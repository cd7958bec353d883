/*
 * Collects the settings for one HTTP request through chained setters, each storing a value and
 * returning the same builder, then build hands everything to a Rapi constructor. URL, download
 * directory, extension, name, raw body, single file and the four callbacks live in per-builder
 * fields. Params, keys and multipart files go into maps shared by every builder. Setters may run
 * in any order before build, and a later call replaces the earlier value for the same field or
 * key.
 */
package com.sytanor.rapi

import android.content.Context
import com.sytanor.rapi.callback.IError
import com.sytanor.rapi.callback.IFailure
import com.sytanor.rapi.callback.IRequest
import com.sytanor.rapi.callback.ISuccess
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@Suppress("UNCHECKED_CAST")
class RapiBuilder {

    companion object{

        /**
         * PARAMS, FILES and KEYS live in the companion object, so every RapiBuilder writes into
         * the same maps held by RestCreator; Rapi empties PARAMS when it sends a request.
         */
        private val PARAMS = RestCreator.params
        /**
         * files() writes into this shared map, and reusing a key replaces the earlier file.
         */
        private val FILES = RestCreator.files
        /**
         * Filled by keys(). Like FILES, it is shared by every builder, and a repeated key
         * overwrites the earlier value.
         */
        private val KEYS = RestCreator.keys
    }

    private var mUrl: String? = null
    private var mName: String? = null
    private var mDownloadDir : String? = null
    private var mExtension : String? = null
    private var mIRequest : IRequest? = null
    private var mISuccess : ISuccess? = null
    private var mIFailure : IFailure? = null
    private var mIError : IError? = null
    private var mFile : File? = null
    private var mBody : RequestBody? = null
    private var mContext : Context? = null


    fun request(url: String) : RapiBuilder {
        this.mUrl = url
        return this
    }

    fun params(params : Map<String, Any>) : RapiBuilder {
        // Merges into the shared map, which Rapi empties when it sends the request.
        PARAMS.putAll(params)
        return this;
    }

    fun params(key : String, value : Any?) : RapiBuilder {
        // A null value is stored as an entry, and a repeated key replaces the earlier value.
        PARAMS[key] = value
        return this
    }

    fun keys(key: String, value : Any?) : RapiBuilder {
        KEYS[key] = value
        return this
    }

    fun file(file : File) : RapiBuilder {
        mFile = file
        return this
    }

    /**
     * Only wraps the path, and the file is not checked for existence here.
     */
    fun file(file : String) : RapiBuilder {
        mFile = File(file)
        return this
    }

    fun files(key: String, file: File?):RapiBuilder {
        FILES[key] = file
        return this
    }

    fun name(name : String) : RapiBuilder {
        mName = name
        return this
    }

    fun dir(dir : String) : RapiBuilder {
        mDownloadDir = dir
        return this
    }

    fun extension(extension : String) : RapiBuilder {
        mExtension = extension
        return this
    }

    fun raw(raw : String) : RapiBuilder {
        // Each call replaces any earlier body, so only the last raw string is kept, typed as UTF-8
        // JSON.
        mBody = RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), raw)
        return this
    }

    fun success(iSuccess: ISuccess): RapiBuilder {
        mISuccess = iSuccess
        return this
    }

    fun onRequest(iRequest : IRequest): RapiBuilder {
        mIRequest = iRequest
        return this
    }

    fun failure(iFailure: IFailure): RapiBuilder {
        mIFailure = iFailure
        return this
    }

    fun error(iError: IError): RapiBuilder {
        mIError = iError
        return this
    }

    private fun checkParams() : Map<String, Any?> {
        return PARAMS
            ?: HashMap<String, Any?>()
    }

    /**
     * Passes the shared maps themselves rather than copies, together with the fields set on this
     * builder.
     */
    fun build()  : Rapi{
        return Rapi(
            mUrl,
            PARAMS,
            KEYS,
            mDownloadDir,
            mExtension,
            mName,
            mIRequest,
            mISuccess,
            mIFailure,
            mIError,
            mBody,
            mFile,
            FILES,
            mContext
        )
    }

}
