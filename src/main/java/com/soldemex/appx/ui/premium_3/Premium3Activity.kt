/*
 * Runs a subscription purchase screen. Once the Play Billing client connects, it checks in-app
 * purchase history and fetches subscription product details to fill in the monthly and yearly
 * prices. The user then buys either plan through the RevenueCat Purchases instance. New purchases,
 * restored subscriptions and owned history records all end in purchaseCompleted, which marks the
 * user premium in pref and closes the screen after a short delay. billingClient is built in
 * onCreatedFinished and is used by loadAllSku, acknowledgePurchase, restore and the history
 * callback. premiumSkuList is shared state: the buy buttons and logEvent only find a product after
 * loadAllSku has added it.
 */
package com.soldemex.appx.ui.premium_3

import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.sytanor.handyutils.success
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityPremium3Binding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.getPrice
import com.soldemex.appx.util.getPriceMod
import com.soldemex.appx.util.startWebView
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * The activity is also the billing listener: the builder sends purchase updates to
 * onPurchasesUpdated, and queryPurchaseHistoryAsync sends history to onPurchaseHistoryResponse.
 */
class Premium3Activity : BaseActivity<Premium3ViewModel, ActivityPremium3Binding>(), PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {

    val premium3ViewModel by viewModel<Premium3ViewModel>()
    private lateinit var billingClient: BillingClient
    val premiumList = mutableListOf<String>(
        "weekly",
        "monthly",
        "yearly",
        "boost"
    )

    /**
     * Product ids requested as subscriptions in loadAllSku; of these, only the monthly and yearly
     * premium ids get price labels and buy buttons.
     */
    val newPremiumList = mutableListOf<String>(
        "com.fast.vpn.yearly.discounted.premium",
        "com.fast.vpn.monthly.premium",
        "com.fast.vpn.monthly.discounted.premium",
        "com.fast.vpn.monthly.boost",
        "com.fast.vpn.yearly.premium",
    )

    /**
     * Appended to by the loadAllSku callback and never cleared, so the buy buttons find nothing
     * until product details have arrived.
     */
    var premiumSkuList = mutableListOf<SkuDetails>()

    override fun getLayoutRes(): Int = R.layout.activity_premium_3

    override fun getViewModel() = Premium3ViewModel::class.java

    override fun onCreatedFinished() {
        viewModel = premium3ViewModel

        // The Billing library requires enablePendingPurchases before build; setListener(this)
        // routes purchase results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        // Connection is asynchronous, so every query waits for onBillingSetupFinished; on a non-OK
        // setup code no query or price load runs.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                    billingClient.queryPurchaseHistoryAsync(
                        BillingClient.SkuType.INAPP,
                        this@Premium3Activity
                    )

                    billingClient.queryPurchases(BillingClient.SkuType.SUBS)

                    // Prices load only after a successful connection, because querySkuDetailsAsync
                    // needs a connected client.
                    loadAllSku()
                }
            }

            // On disconnect the screen is not reconnected; it hides loading and closes itself 3000
            // ms later.
            override fun onBillingServiceDisconnected() {
                loadingHide()
                Handler().postDelayed({
                    finish()
                }, 3000)
            }
        })

        // Looks up the monthly product among the loaded details; if it has not loaded yet, the tap
        // does nothing, and if it has, RevenueCat runs the purchase flow.
        binding.slMontlyNow.clickListener {
            premiumSkuList.forEach {
                if (it.sku == "com.fast.vpn.monthly.premium") {
                    Purchases.sharedInstance.purchaseProduct(this@Premium3Activity,
                        it,
                        object : MakePurchaseListener{
                            override fun onError(
                                error: PurchasesError,
                                userCancelled: Boolean
                            ) {
                                // Any error, including a user cancellation, closes the screen.
                                Log.d("purchs","Failed")
                                finish()
                            }

                            override fun onCompleted(
                                purchase: Purchase,
                                purchaserInfo: PurchaserInfo
                            ) {
                                // expires one month after the purchase time
                                pref.setExpireTime((purchase.purchaseTime + 2629800000).toString())
                                pref.setPremium(true)
                                pref.premiumType = PREMIUM_TYPE.BW2
                                // purchaseCompleted posts a delayed finish; the
                                // acknowledgePurchase callback that follows calls
                                // purchaseCompleted again when acknowledgement returns OK.
                                purchaseCompleted(purchase.sku, purchase.purchaseToken)
                                Log.d("purchs","Success")
                                acknowledgePurchase(purchase, purchase.purchaseToken)
                            }

                        })
                }
            }
        }

        // Same flow as the monthly button, but for the yearly product id, with a one-year expiry
        // offset.
        binding.clYearlyNow.clickListener {
            premiumSkuList.forEach {
                if (it.sku == "com.fast.vpn.yearly.premium") {
                    Purchases.sharedInstance.purchaseProduct(this@Premium3Activity,
                        it,
                        object : MakePurchaseListener{
                            override fun onError(
                                error: PurchasesError,
                                userCancelled: Boolean
                            ) {
                                Log.d("purchs","Failed")
                                finish()
                            }

                            override fun onCompleted(
                                purchase: Purchase,
                                purchaserInfo: PurchaserInfo
                            ) {
                                // expires one year after the purchase time
                                pref.setExpireTime((purchase.purchaseTime + 31557600000).toString())
                                pref.setPremium(true)
                                pref.premiumType = PREMIUM_TYPE.BW2
                                purchaseCompleted(purchase.sku, purchase.purchaseToken)
                                Log.d("purchs","Success")
                                acknowledgePurchase(purchase, purchase.purchaseToken)
                            }

                        })
                }
            }
        }

        binding.imgClose.clickListener {
            onBackPressed()
        }

        binding.txtRestore.clickListener {
            restore()
        }

        val subscriptionTermsStr = getString(R.string.subscription_terms)
        val subscriptionTermsContent = SpannableString(subscriptionTermsStr)
        // Underlines the whole label: the span covers index 0 to the string's length, with no span
        // flags.
        subscriptionTermsContent.setSpan(UnderlineSpan(), 0, subscriptionTermsStr.length, 0)
        binding.txtSubscriptionTerms.text = subscriptionTermsContent
        binding.txtSubscriptionTerms.clickListener {
            startWebView(
                this@Premium3Activity,
                getString(R.string.subscription_terms),
                "https://www.vendor.example/subscription/"
            )
        }

        val privacyStr = getString(R.string.privacy)
        val privacyContent = SpannableString(privacyStr)
        privacyContent.setSpan(UnderlineSpan(), 0, privacyStr.length, 0)
        binding.txtPrivacy.text = privacyContent
        binding.txtPrivacy.clickListener {
            startWebView(
                this@Premium3Activity,
                getString(R.string.privacy_policy),
                "https://vendor.example/privacy/"
            )
        }

        val eulaStr = getString(R.string.terms_of_use)
        val eulaContent = SpannableString(eulaStr)
        eulaContent.setSpan(UnderlineSpan(), 0, eulaStr.length, 0)
        binding.txtTermsOfUse.text = eulaContent
        binding.txtTermsOfUse.clickListener {
            startWebView(
                this@Premium3Activity,
                getString(R.string.terms_of_usage),
                "https://vendor.example/terms/"
            )
        }
    }

    /**
     * Requests details for every id in newPremiumList as subscriptions and stores each result in
     * premiumSkuList; only the monthly and yearly ids update labels.
     */
    fun loadAllSku() = billingClient.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder()
            .setSkusList(newPremiumList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
    ) { billingResult, skuDetailsList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // A null or empty result leaves the price labels unchanged and does not hide loading.
            if (!skuDetailsList.isNullOrEmpty()) {
                for (skuDetails in skuDetailsList) {
                    premiumSkuList.add(skuDetails)
                    when (skuDetails.sku) {
                        "com.fast.vpn.monthly.premium" -> {
                            binding.txtMontly.text = getString(R.string.s_month,
                                skuDetails.getPrice()
                            )
                        }
                        "com.fast.vpn.yearly.premium" -> {
                            binding.txtYearlyPrice.text = getString(R.string.s_year,
                                skuDetails.getPrice()
                            )
                            // The yearly product also fills the discount label, formatting
                            // getPriceMod(12) with the per-month string.
                            binding.txtYearlyDiscount.text = getString(R.string.s_month,
                                skuDetails.getPriceMod(12))
                        }
                    }
                    // Called once per returned product, so loading hides as soon as the first
                    // product is processed.
                    loadingHide()
                }
            }
        }
    }

    /**
     * Receives Play Billing purchase results for this client. On OK with a list, only PURCHASED
     * entries are acknowledged, so pending ones are skipped. Any other outcome sets result code
     * 1001 with PREMIUM 0 but leaves the screen open.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {

                if (Timber.treeCount() > 0) {
                    Timber.d("purchase: " + purchase.sku)
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase, purchase.purchaseToken)
                }
            }
        } else {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                if (Timber.treeCount() > 0) {
                    Timber.d("Kullanıcı Kendisi İptal Etti")
                }
            }
            val returnIntent = Intent()
            returnIntent.putExtra("PREMIUM", 0)
            setResult(1001, returnIntent)
        }
    }

    /**
     * Acknowledges asynchronously. When the callback reports OK and the purchase is PURCHASED, it
     * completes the purchase, has RevenueCat collect device identifiers and logs the price. Other
     * response codes are only logged.
     */
    private fun acknowledgePurchase(purchase: Purchase, token: String) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(token)
            .build()
        billingClient.acknowledgePurchase(params) { result ->
            val responseCode = result.responseCode
            val debugMessage = result.debugMessage
            if (responseCode == BillingClient.BillingResponseCode.OK &&
                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
            ) {
                purchaseCompleted(purchase.sku, token)
                Purchases.sharedInstance.collectDeviceIdentifiers()


                logEvent(purchase.sku)
            }

            if (Timber.treeCount() > 0) {
                Timber.d(
                    "responseCode: " + responseCode + " -- debugMessage: " + debugMessage +
                            " -- result: " + purchase.sku
                )
            }
        }
    }

    /**
     * Finds the loaded product whose id matches sku and splits its formatted price into a currency
     * and a number, which are only written to the log; an sku not in premiumSkuList logs nothing.
     */
    fun logEvent(sku: String) {

        premiumSkuList.forEach {

            if (sku == it.sku) {

                if (Timber.treeCount() > 0) {
                    Timber.d("price: " + it.price)
                }

                var currency: String?
                var price: Double?

                try {

                    // Expects a currency token, whitespace, then the amount. For "$4.99" the split
                    // has one element, so index 1 throws and the fallback below runs.
                    currency = it.price.split(Regex("\\s"))[0]
                    price = (it.price.split(Regex("\\s"))[1]).toDouble()

                } catch (e: Exception) {

                    // The fallback takes the first character as the currency and the rest as the
                    // number, so "$4.99" gives "$" and 4.99.
                    currency = it.price[0].toString()

                    var priceText = ""
                    for ((index, a) in it.price.withIndex()) {
                        if (index != 0) {
                            priceText += a
                        }
                    }

                    try {
                        price = priceText.toDouble()
                    } catch (e: Exception) {
                        // Retries with a decimal comma, so "€4,99" parses to 4.99; a second
                        // failure is not caught here.
                        price = priceText.replace(",", ".").toDouble()
                    }
                }

                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }
                if (Timber.treeCount() > 0) {
                    Timber.d("price: " + price + " --- currency: " + currency)
                }
                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }
            }
        }
    }

    /**
     * For each in-app history record, checks the client's current in-app purchases for the same
     * token in PURCHASED state. A null owned list makes the == true test false, so only owned
     * records complete.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        if (Timber.treeCount() > 0) {
            Timber.d("onPurchaseHistoryResponse: $purchaseHistoryList")
        }
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryList != null) {
            val ownedPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
            for (purchase in purchaseHistoryList) {
                val isOwned = ownedPurchases?.any {
                    it.purchaseToken == purchase.purchaseToken &&
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                } == true
                if (isOwned) {
                    purchaseCompleted(purchase.sku, purchase.purchaseToken)
                }

            }
        }
    }

    /**
     * Sets the premium flags at once, shows loading, then after 1100 ms hides loading, shows the
     * success message and finishes. Each call posts its own delayed runnable. The catch branch
     * repeats the same steps without showing loading.
     */
    fun purchaseCompleted(sku: String, purchaseToken: String) {

        try {
            loadingShow()

            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW2

            Handler().postDelayed({
                loadingHide()
                success(this, getString(R.string.satin_alma_basarili))
                val intent = Intent(this, SplashActivity::class.java)
                finish()
            }, 1100)
        } catch (e: Exception) {
            e.printStackTrace()

            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW2

            Handler().postDelayed({
                loadingHide()
                success(this, getString(R.string.satin_alma_basarili))
                val intent = Intent(this, SplashActivity::class.java)
                finish()
            }, 1100)
        }
    }

    /**
     * Restores from the client's current subscription purchases. Each PURCHASED entry is consumed,
     * then completed, and the screen is closed. An empty list shows an alert after 2000 ms.
     */
    fun restore(){

        loadingShow()
        val historyResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if(historyResult.purchasesList!= null){

            val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            if (result.purchasesList != null) {
                if(result.purchasesList!!.size > 0){
                    val purchases =  billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    purchases.purchasesList?.filter {
                        it.purchaseState == Purchase.PurchaseState.PURCHASED
                    }?.forEach { purchase ->
                        billingClient.consumeAsync(
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        ) { billingResult, _ ->
                            if (Timber.treeCount() > 0) {
                                Timber.d("geçmişte satın alınmış şey tüketildi")
                            }

                            // Runs whatever the consume result was; finish is called here as well
                            // as inside purchaseCompleted's delayed runnable.
                            purchaseCompleted(purchase.sku, purchase.purchaseToken)
                            loadingHide()
                            finish()
                        }
                    }
                }
                else{
                    // No active subscriptions: after 2000 ms, loading is replaced by an alert that
                    // past purchases could not be loaded.
                    Handler().postDelayed({
                        loadingHide()
                        JakaPopup.alert(this@Premium3Activity,
                            getString(R.string.restore_purchases),
                            getString(R.string.gecmis_satin_alma_yuklenemedi))
                    },2000)
                }
            }
        }
        else{
            // A null purchase list gets the same delayed alert as an empty one.
            Handler().postDelayed({
                loadingHide()
                JakaPopup.alert(this,
                    getString(R.string.restore_purchases),
                    getString(R.string.gecmis_satin_alma_yuklenemedi))
            },2000)
        }
    }
}
