/*
 * Models a server lookup response as nested mutable data classes: top-level status fields wrap a
 * Data object, which groups cluster load and configuration with connection details and country
 * information. Every property has a default, so each class also has a no-argument constructor, and
 * absent values stay null or become empty lists.
 */
package com.soldemex.appx.model

/**
 * Nothing here links success, error, message and status, so callers must check each one
 * separately.
 */
data class GetServerResponse(
    var success: Boolean? = null,
    var error: String? = null,
    var message: String? = null,
    var data: Data? = null,
    var date: String? = null,
    var status: String? = null
) {
    /**
     * Cluster and connection details are independent, so either can be null while the other is
     * set.
     */
    data class Data(
        var cluster: Cluster? = null,
        var connectionInfo: ConnectionInfo? = null,
        var countryIso: String? = null
    ) {
        /**
         * Traffic and speed values are Strings, so callers must parse them; onlineCount is the
         * only numeric field.
         */
        data class Cluster(
            var environment: String? = null,
            var totalRXMbps: String? = null,
            var totalTXMbps: String? = null,
            var worker_nodes: List<String> = emptyList(),
            var zone: String? = null,
            var configuration: Configuration? = null,
            var onlineCount: Int? = null,
            var uploadSpeed: String? = null,
            var downloadSpeed: String? = null
        ) {
            data class Configuration(
                var supportedPortProtocols: List<String> = emptyList(),
                var city: String? = null,
                var supportedProtocols: List<String> = emptyList(),
                var shadowsocksrPassword: String? = null,
                var trojanGFWPassword: String? = null,
                var countryISO: String? = null,
                var supportedProxies: List<String> = emptyList()
            )
        }

        /**
         * Holds both country_id and a nested Country, and nothing keeps the two consistent.
         */
        data class ConnectionInfo(
            var _id: String? = null,
            var name: String? = null,
            var isPremium: Boolean? = null,
            var premiumType: String? = null,
            var nasIdentifier: String? = null,
            var iconUrl: String? = null,
            var created_at: String? = null,
            var updated_at: String? = null,
            var country_id: String? = null,
            var country: Country? = null,
            var username: String? = null,
            var password: String? = null,
            var server: String? = null
        ) {
            /**
             * Coordinates are Strings, and index is the only numeric field.
             */
            data class Country(
                var _id: String? = null,
                var flagUrl: String? = null,
                var index: Int? = null,
                var country: String? = null,
                var latitude: String? = null,
                var longitude: String? = null,
                var name: String? = null,
                var created_at: String? = null,
                var updated_at: String? = null
            )
        }
    }
}
