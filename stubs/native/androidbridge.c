/* Stand-in for strongSwan's native bridge library: App.onCreate loads "androidbridge", and no VPN
 * engine runs on this host, so the library holds nothing. */
