package com.soldemex.appx.ui.main

import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.security.TrustedCertificateEntry
import timber.log.Timber

/**
 * Runs off the main thread for MainActivity.vpnConnect: builds the servers' CA certificate that
 * ships in the assets, stores it as trusted, saves the prepared profile and hands its UUID to
 * ProfileSelectedHandler, which starts the VPN. Any failure answers onComplete(-1, "").
 */
internal class VpnConnectRunnable(
  private val activity: MainActivity,
  private val server: String,
  private val certificateFactory: CertificateFactory,
  private val dataSource: VpnProfileDataSource,
  private val onComplete: (Int, String) -> Unit
) : Runnable {
  override fun run() {
    try {
      // use closes the asset stream. A non-X.509 result throws at the cast and ends in the catch
      // below.
      val certificate = activity.assets.open(CA_CERTIFICATE).use { certificateFactory.generateCertificate(it) } as X509Certificate
      val profile = activity.profile
      // Either failure stops the process before the profile store is written.
      if (profile == null || !activity.storeCertificate(certificate)) {
        onComplete(-1, "")
        return
      }

      val localStore = KeyStore.getInstance("LocalCertificateStore")
      // load must run first, because KeyStore methods throw on a store that was never loaded.
      localStore.load(null, null)
      activity.mCertEntry = TrustedCertificateEntry(localStore.getCertificateAlias(certificate), certificate)

      // A null result means nothing was stored, so the VPN is not started.
      if (dataSource.insertProfile(profile) == null) {
        onComplete(-1, "")
        return
      }
      if (Timber.treeCount() > 0) Timber.d("profile ${profile.uuid} stored for $server")
      // On success onComplete is not called. The result goes through ProfileSelectedHandler with
      // code 1 and the profile UUID.
      ProfileSelectedHandler(activity).invoke(1, profile.uuid.toString())
    } catch (e: Exception) {
      e.printStackTrace()
      onComplete(-1, "")
    } finally {
      // This runs on every path, including the early returns, so the data source is always closed.
      dataSource.close()
    }
  }

  companion object {
    // The CA that signs the VPN servers' certificates, shipped in src/main/assets.
    const val CA_CERTIFICATE = "ca.pem"
  }
}
