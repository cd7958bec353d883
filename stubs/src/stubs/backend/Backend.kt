// Stands in for the app's backend: the REST API under /app/api/v0 that com.sytanor.rapi calls
// (device and mail logins, accounts, devices, password resets, the server catalogue) and the
// speed-test file /10M.iso. Written from the app's callers; accounts, tokens, devices and reset
// tokens live in memory, the server catalogue comes from backend-servers.json.
package stubs.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

class Backend private constructor(private val http: HttpServer) {

    companion object {
        const val DOWNLOAD_SIZE = 10 * 1024 * 1024

        /** Starts the server on [port] (0 picks a free one). */
        @JvmStatic
        fun start(port: Int): Backend {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val backend = Backend(http)
            http.createContext("/") { backend.handle(it) }
            http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
            http.start()
            return backend
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args[0].toInt())
            println("Backend at ${backend.url} (run the app with -Dappx.api.url=${backend.url})")
        }
    }

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    /** The reset links the server has mailed: the last link per mail address. */
    val mailbox: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    fun stop() = http.stop(0)

    private class Country(val _id: String, val country: String, val name: String, val flagUrl: String,
                          val latitude: String, val longitude: String, val index: Int)
    private class Category(val _id: String, val name: String, val servers: List<String>)
    private class Server(val _id: String, val name: String, val nasIdentifier: String, val premiumType: String,
                         val iconUrl: String, val country_id: String, val host: String, val city: String,
                         val zone: String, val worker_nodes: List<String>)
    private class Catalogue(val countries: List<Country>, val categories: List<Category>, val servers: List<Server>)

    private class User(val id: String, val createdAt: String) {
        var email: String? = null
        var password: String? = null
        var userType = "anonymous"
        var packageName: String? = null
        var updatedAt = createdAt
        val vpnUsername = newId().take(12)
        val vpnPassword = newId()
    }

    private class Device(val id: String, val deviceId: String, var userId: String, val createdAt: String) {
        var deviceType: String? = null
        var deviceName: String? = null
        var activeStatus = "active"
        var notificationToken: String? = null
        var osVersion: String? = null
    }

    private class Session(val userId: String, val deviceId: String?)

    private class Reply(val code: Int, val body: Map<String, Any?>)

    private val gson = Gson()
    private val catalogue: Catalogue = javaClass.getResourceAsStream("/backend-servers.json")!!
        .reader().use { gson.fromJson(it, Catalogue::class.java) }
    private val scores = HashMap<String, Int>()
    private val users = HashMap<String, User>()
    private val devices = HashMap<String, Device>()
    private val sessions = HashMap<String, Session>()
    private val resetTokens = HashMap<String, String>()

    private fun handle(exchange: HttpExchange) {
        try {
            if (exchange.requestURI.path == "/10M.iso") return download(exchange)
            val fields = form(exchange.requestURI.rawQuery) + form(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val route = exchange.requestURI.path.removePrefix("/app/api/").trim('/')
            val reply = synchronized(this) {
                api(exchange.requestMethod, route, fields, exchange.requestHeaders.getFirst("Authorization"),
                    exchange.requestHeaders.getFirst("Host"))
            }
            val bytes = gson.toJson(reply.body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } catch (e: Exception) {
            e.printStackTrace()
            exchange.sendResponseHeaders(500, -1)
        } finally {
            exchange.close()
        }
    }

    private fun download(exchange: HttpExchange) {
        val chunk = ByteArray(64 * 1024).also { SecureRandom().nextBytes(it) }
        exchange.responseHeaders.add("Content-Type", "application/octet-stream")
        exchange.sendResponseHeaders(200, DOWNLOAD_SIZE.toLong())
        var left = DOWNLOAD_SIZE
        while (left > 0) {
            val n = minOf(left, chunk.size)
            exchange.responseBody.write(chunk, 0, n)
            left -= n
        }
    }

    private fun api(method: String, route: String, f: Map<String, String>, auth: String?, host: String?): Reply {
        when ("$method $route") {
            "POST v0/user/deviceLogin" -> return deviceLogin(f)
            "POST v0/user/login" -> return login(f)
            "POST v0/user/register" -> return register(f)
            "POST v0/user/forgotPassword" -> return forgotPassword(f, host)
            "POST v0/user/confirmForgotPassword" -> return confirmForgotPassword(f)
        }
        val session = auth?.substringAfterLast(' ')?.let { sessions[it] }
            ?: return fail(401, "E_UNAUTHORIZED", "a valid token is required")
        val device = session.deviceId?.let { devices[it] }
        val user = users.getValue(device?.userId ?: session.userId)
        val id = route.substringAfterLast('/')
        return when {
            method == "GET" && route == "v0/user" -> ok(home(user, device))
            method == "POST" && route == "v0/user/changePassword" -> changePassword(user, f)
            method == "GET" && route == "v0/user/devices" ->
                ok(devices.values.filter { it.userId == user.id }.map { device(it) })
            method == "PUT" && route == "v0/user/devices/$id" -> updateDevice(user, id, f)
            method == "DELETE" && route == "v0/user/devices/$id" -> deleteDevice(user, id)
            method == "POST" && route == "v0/user/transactions" -> transaction(user, f)
            method == "GET" && route == "v0/servers" -> ok(servers())
            method == "GET" && route == "v0/servers/location/$id" -> serverWithLocation(user, id)
            method == "POST" && route == "v0/servers/score" -> score(f)
            method == "GET" && route == "v0/servers/$id" -> catalogue.servers.find { it._id == id }
                ?.let { ok(connection(user, it)) } ?: fail(404, "E_DATA_NOT_FOUND", "no server $id")
            else -> fail(404, "E_NOT_FOUND", "no such call: $method $route")
        }
    }

    /** Anonymous login of a device: the first login of a device makes an anonymous user for it. */
    private fun deviceLogin(f: Map<String, String>): Reply {
        missing(f, "deviceId")?.let { return it }
        val device = devices.values.find { it.deviceId == f["deviceId"] } ?: run {
            val user = User(newId(), now()).also { users[it.id] = it }
            Device(newId(), f.getValue("deviceId"), user.id, now()).also { devices[it.id] = it }
        }
        f["deviceType"]?.let { device.deviceType = it }
        f["osVersion"]?.let { device.osVersion = it }
        f["notificationToken"]?.let { device.notificationToken = it }
        return ok(token(device.userId, device))
    }

    /** Mail login; the device named by its server id moves to the account. */
    private fun login(f: Map<String, String>): Reply {
        missing(f, "email", "password")?.let { return it }
        val user = userByMail(f.getValue("email"))
            ?: return fail(404, "E_DATA_NOT_FOUND", "no user with this mail")
        if (user.password != f["password"]) return fail(401, "E_BAD_CREDENTIALS", "wrong password")
        val device = f["deviceId"]?.let { devices[it] }
        device?.userId = user.id
        return ok(token(user.id, device))
    }

    /** Registers a mail account; an anonymous user of the given device becomes that account. */
    private fun register(f: Map<String, String>): Reply {
        missing(f, "email", "password")?.let { return it }
        if (userByMail(f.getValue("email")) != null) return fail(409, "E_ALREADY_REGISTERED", "this mail is already registered")
        val device = f["deviceId"]?.let { devices[it] }
        val user = device?.let { users[it.userId] }?.takeIf { it.userType == "anonymous" }
            ?: User(newId(), now()).also { users[it.id] = it }
        user.email = f.getValue("email").lowercase(Locale.ROOT)
        user.password = f["password"]
        user.userType = "registered"
        user.updatedAt = now()
        device?.userId = user.id
        val token = token(user.id, device)
        return ok(mapOf("responseType" to "register", "token" to mapOf("type" to token["type"], "token" to token["token"])))
    }

    private fun forgotPassword(f: Map<String, String>, host: String?): Reply {
        missing(f, "email")?.let { return it }
        val user = userByMail(f.getValue("email"))
            ?: return fail(404, "E_DATA_NOT_FOUND", "no user with this mail")
        val token = newId()
        resetTokens[token] = user.email!!
        val link = "https://$host/resetPassword?token=$token&email=${user.email}"
        mailbox[user.email!!] = link
        println("Backend mail to ${user.email}: $link")
        return ok("a reset link was sent to ${user.email}")
    }

    private fun confirmForgotPassword(f: Map<String, String>): Reply {
        missing(f, "token", "email", "password", "passwordConfirmation")?.let { return it }
        val mail = resetTokens[f["token"]]
        if (mail == null || mail != f.getValue("email").lowercase(Locale.ROOT)) {
            return fail(404, "E_DATA_NOT_FOUND", "no reset token for this mail")
        }
        if (f["password"] != f["passwordConfirmation"]) return fail(400, "E_PASSWORD_MISMATCH", "the passwords differ")
        resetTokens.remove(f["token"])
        userByMail(mail)!!.apply { password = f["password"]; updatedAt = now() }
        return ok("the password was changed")
    }

    private fun changePassword(user: User, f: Map<String, String>): Reply {
        missing(f, "oldPassword", "newPassword", "newPasswordConfirmation")?.let { return it }
        if (user.password == null || user.password != f["oldPassword"]) {
            return fail(401, "E_BAD_CREDENTIALS", "wrong password")
        }
        if (f["newPassword"] != f["newPasswordConfirmation"]) return fail(400, "E_PASSWORD_MISMATCH", "the passwords differ")
        user.password = f["newPassword"]
        user.updatedAt = now()
        // This call answers its status as a boolean.
        return Reply(200, mapOf("success" to true, "status" to true, "message" to "the password was changed", "date" to now()))
    }

    private fun updateDevice(user: User, id: String, f: Map<String, String>): Reply {
        val device = devices[id]?.takeIf { it.userId == user.id }
            ?: return fail(404, "E_DATA_NOT_FOUND", "no device $id")
        f["deviceName"]?.let { device.deviceName = it }
        f["activeStatus"]?.let { device.activeStatus = it }
        f["notificationToken"]?.let { device.notificationToken = it }
        return ok(device(device))
    }

    /** Removes the device and the tokens issued to it. */
    private fun deleteDevice(user: User, id: String): Reply {
        devices[id]?.takeIf { it.userId == user.id } ?: return fail(404, "E_DATA_NOT_FOUND", "no device $id")
        devices.remove(id)
        sessions.values.removeIf { it.deviceId == id }
        return ok(null)
    }

    private fun transaction(user: User, f: Map<String, String>): Reply {
        missing(f, "package", "receipt")?.let { return it }
        user.packageName = f["package"]
        user.updatedAt = now()
        return ok(null)
    }

    private fun score(f: Map<String, String>): Reply {
        missing(f, "status", "nasIdentifier")?.let { return it }
        val server = catalogue.servers.find { it.nasIdentifier == f["nasIdentifier"] }
            ?: return fail(404, "E_DATA_NOT_FOUND", "no server ${f["nasIdentifier"]}")
        scores[server._id] = (scores[server._id] ?: 0) + if (f["status"] == "like") 1 else -1
        return ok(null)
    }

    /** The best-scored free server, as "optimal". */
    private fun best(servers: List<Server>) =
        servers.filter { it.premiumType == "BW1" }.maxByOrNull { scores[it._id] ?: 0 }

    private fun servers(): Map<String, Any?> {
        val byId = catalogue.servers.associateBy { it._id }
        return mapOf(
            "categories" to catalogue.categories.map { category ->
                mapOf("_id" to category._id, "name" to category.name,
                    "servers" to category.servers.map { serverItem(byId.getValue(it)) })
            },
            "countries" to catalogue.countries.map { country ->
                mapOf("_id" to country._id, "country" to country.country, "name" to country.name,
                    "flagUrl" to country.flagUrl, "latitude" to country.latitude, "longitude" to country.longitude,
                    "index" to country.index,
                    "servers" to catalogue.servers.filter { it.country_id == country._id }.map { serverItem(it) })
            },
            "optimal" to best(catalogue.servers)?.let { serverItem(it) }
        )
    }

    private fun serverWithLocation(user: User, countryCode: String): Reply {
        val country = catalogue.countries.find { it.country.equals(countryCode, ignoreCase = true) }
        val server = best(catalogue.servers.filter { it.country_id == country?._id })
            ?: return fail(404, "E_DATA_NOT_FOUND", "no server in $countryCode")
        return ok(connection(user, server))
    }

    private fun serverItem(s: Server) = mapOf(
        "_id" to s._id, "name" to s.name, "nasIdentifier" to s.nasIdentifier, "isPremium" to (s.premiumType != "BW1"),
        "premiumType" to s.premiumType, "iconUrl" to s.iconUrl, "country_id" to s.country_id
    )

    /** The server with what the app needs to connect: host name and the user's VPN credentials. */
    private fun connection(user: User, s: Server): Map<String, Any?> {
        val country = catalogue.countries.first { it._id == s.country_id }
        return mapOf(
            "cluster" to mapOf("zone" to s.zone, "worker_nodes" to s.worker_nodes,
                "configuration" to mapOf("city" to s.city, "countryISO" to country.country)),
            "connectionInfo" to serverItem(s) + mapOf(
                "country" to mapOf("_id" to country._id, "country" to country.country, "name" to country.name,
                    "flagUrl" to country.flagUrl, "index" to country.index),
                "server" to s.host, "username" to user.vpnUsername, "password" to user.vpnPassword),
            "countryIso" to country.country
        )
    }

    // The app keeps "_id" as its server-side device id, so it is the calling device's id.
    private fun home(user: User, device: Device?) = mapOf(
        "_id" to (device?.id ?: user.id), "email" to user.email, "userType" to user.userType, "package" to user.packageName,
        "created_at" to user.createdAt, "updated_at" to user.updatedAt
    )

    private fun device(d: Device) = mapOf(
        "_id" to d.id, "deviceId" to d.deviceId, "deviceType" to d.deviceType, "deviceName" to d.deviceName,
        "activeStatus" to d.activeStatus, "notificationToken" to d.notificationToken, "osVersion" to d.osVersion,
        "created_at" to d.createdAt
    )

    private fun token(userId: String, device: Device?): Map<String, Any?> {
        val token = newId() + newId()
        sessions[token] = Session(userId, device?.id)
        return mapOf("type" to "Bearer", "token" to token, "deviceId" to device?.id)
    }

    private fun userByMail(mail: String) = users.values.find { it.email == mail.lowercase(Locale.ROOT) }

    private fun missing(f: Map<String, String>, vararg names: String): Reply? =
        names.find { f[it].isNullOrEmpty() }?.let { fail(400, "E_VALIDATION", "$it is required") }

    private fun ok(data: Any?) = Reply(200, mapOf("success" to true, "status" to 200, "data" to data, "date" to now()))

    // The error code leads the message too: the forgot-password screen looks for it there.
    private fun fail(code: Int, error: String, message: String) =
        Reply(code, mapOf("success" to false, "status" to code, "error" to error, "message" to "$error: $message", "date" to now()))

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}

private val random = SecureRandom()

private fun newId(): String = ByteArray(12).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
