/*
 * Runs a purchase screen for one boost subscription. Once the Play Billing client connects, it
 * loads subscription details for the IDs in newPremiumList, shows the boost price, and starts the
 * purchase through RevenueCat's shared Purchases instance when the increase-speed view is clicked.
 * Successful purchases from the RevenueCat callback, onPurchasesUpdated (via acknowledgePurchase
 * and grantPurchase), purchase history or restore end in purchaseCompleted, which sets the premium
 * flags in pref and finishes the activity after a delay. premiumSkuList is shared state filled by
 * loadAllSku, so the buy button and logEvent find nothing until that query has returned.
 */
package com.soldemex.appx.ui.boost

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
import com.android.billingclient.api.SkuDetailsResponseListener
import com.sytanor.handyutils.success
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityBoostBinding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.getPrice
import com.soldemex.appx.util.startWebView
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class BoostActivity : BaseActivity<BoostViewModel, ActivityBoostBinding>(), PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {
    /**
     * Injected by Koin and handed to the base class through setViewModel at the start of
     * onCreatedFinished.
     */
    val boostViewModel: BoostViewModel by viewModel()
    override fun getViewModel() = BoostViewModel::class.java
    override fun getLayoutRes() = R.layout.activity_boost

    val premiumList = mutableListOf<String>("weekly","monthly", "yearly", "boost")
    /**
     * Queried as SUBS in loadAllSku; of these, only "com.fast.vpn.monthly.boost" gets its price
     * shown and can be bought from this screen.
     */
    val newPremiumList = mutableListOf<String>("com.fast.vpn.yearly.discounted.premium","com.fast.vpn.monthly.premium",
        "com.fast.vpn.monthly.discounted.premium", "com.fast.vpn.monthly.boost", "com.fast.vpn.yearly.premium")
    /**
     * Appended to by the details callback in loadAllSku; the click handler and logEvent search it
     * by sku.
     */
    var premiumSkuList = mutableListOf<SkuDetails>()
    /**
     * Assigned first thing in onCreatedFinished; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    override fun onCreatedFinished() {
        setViewModel(boostViewModel)

        // The library requires enablePendingPurchases before build; setListener(this) routes
        // purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The activity is the history listener, so results arrive in
                    // onPurchaseHistoryResponse.
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this@BoostActivity)
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    // Called only after a successful setup, because querySkuDetailsAsync needs a
                    // connected client.
                    loadAllSku()
                }
            }
            override fun onBillingServiceDisconnected() {
                loadingHide()
                // No reconnect is attempted: the loader is hidden and the screen closes 3000 ms
                // later.
                Handler().postDelayed(Runnable { finish() },3000)
            }
        })

        clickListener(binding.slIncreaseSped){
            // If the details query has not returned yet, the list is empty and the click does
            // nothing.
            for (sku in premiumSkuList){
                if (sku.sku == "com.fast.vpn.monthly.boost"){
                    Purchases.sharedInstance.purchaseProduct(this@BoostActivity,sku,object: MakePurchaseListener{
                        override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) {
                            //Handle post-purchase logic
                            try {
                                pref.setPremium(true)
                                pref.premiumType = PREMIUM_TYPE.BW3
                                // The expiry is purchaseTime in milliseconds plus 2629800000,
                                // stored as a string; for purchaseTime 1000 it becomes
                                // "2629801000".
                                pref.setExpireTime((purchase.purchaseTime.toString().toLong() + (2629800000)).toString())
                            }catch (e:Exception){
                                pref.setPremium(true)
                                pref.premiumType = PREMIUM_TYPE.BW3
                                pref.setExpireTime((purchase.purchaseTime.toString().toLong() + (2629800000)).toString())
                            }
                            // purchaseCompleted only queues the finish for 1100 ms later, so the
                            // acknowledgement below is still started while the screen is open.
                            purchaseCompleted(purchase.sku,purchase.purchaseToken)

                            Log.d("purchs","Success")
                            acknowledgePurchase(purchase,purchase.purchaseToken)
                        }

                        override fun onError(error: PurchasesError, userCancelled: Boolean) {
                            //Handle purchase error
                            Log.d("purchs","Failed")
                            // Both errors and user cancellation close the screen.
                            finish()
                        }
                    })
                }
            }
        }

        clickListener(binding.imgClose){
            onBackPressed()
        }

        clickListener(binding.txtRestore) {
            restore()
        }

        val subscriptionTermsText = SpannableString(getString(R.string.subscription_terms))
        // The span covers the whole string, so the full label is underlined to mark it as a link.
        subscriptionTermsText.setSpan(UnderlineSpan(), 0, getString(R.string.subscription_terms).length, 0)
        binding.txtSubscriptionTerms.text = subscriptionTermsText
        clickListener(binding.txtSubscriptionTerms){
            startWebView(this,getString(R.string.subscription_terms),"https://www.sample-app.example/subscription/")
        }

        val privacyText = SpannableString(getString(R.string.privacy))
        privacyText.setSpan(UnderlineSpan(), 0, getString(R.string.privacy).length, 0)
        binding.txtPrivacy.text = privacyText
        clickListener(binding.txtPrivacy){
            startWebView(this,getString(R.string.privacy_policy),"https://sample-app.example/privacy/")
        }

        val termsOfUseText = SpannableString(getString(R.string.terms_of_use))
        termsOfUseText.setSpan(UnderlineSpan(), 0, getString(R.string.terms_of_use).length, 0)
        binding.txtTermsOfUse.text = termsOfUseText
        clickListener(binding.txtTermsOfUse){
            startWebView(this,getString(R.string.terms_of_usage),"https://sample-app.example/terms/")
        }
    }
    fun loadAllSku() =billingClient.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder().setSkusList(newPremiumList)
            .setType(BillingClient.SkuType.SUBS).build(), object: SkuDetailsResponseListener {
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // If the response is not OK or the list is empty, this callback leaves the
                    // loader showing.
                    if (skuDetailsList != null && skuDetailsList!!.isNotEmpty()) {
                        for (skuDetails in skuDetailsList) {
                            premiumSkuList.add(skuDetails)
                            // Every detail is kept in premiumSkuList, but only the boost product
                            // updates visible text.
                            when (skuDetails.sku) {
                                "com.fast.vpn.monthly.boost" -> {
                                    binding.txtOneMonthlyPrice.text = getString(R.string._1_month_s,getPrice(skuDetails))
                                }
                            }
                            // Runs once per returned item; the first pass already hides the
                            // loader.
                            loadingHide()
                        }
                    }
                }
            }
        }
    )
    /**
     * Each purchase goes through acknowledgePurchase. On failure or cancellation the activity only
     * sets result code 1001 with PREMIUM = 0 for its caller and does not finish.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                if (Timber.treeCount() > 0) Timber.d("purchase: ${purchase.sku}")
                acknowledgePurchase(purchase,purchase.purchaseToken)
            }
        } else {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                if (Timber.treeCount() > 0) Timber.d("Kullanıcı Kendisi İptal Etti")
            }
            val intent = Intent()
            intent.putExtra("PREMIUM", 0)
            setResult(1001, intent)
        }
    }
    fun acknowledgePurchase(purchase: Purchase,purchaseToken:String) {
        // Pending or other non-PURCHASED states grant nothing and just hide the loader.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            loadingHide()
            return
        }
        // Set before the acknowledgement result is known, so it is stored even if acknowledging
        // later fails.
        pref.premiumType = PREMIUM_TYPE.BW3
        // Already-acknowledged purchases skip the network call and are granted at once.
        if (purchase.isAcknowledged) {
            grantPurchase(purchase, purchaseToken)
            loadingHide()
            return
        }
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // Access is granted only when acknowledgement returns OK; any other code is just
            // logged.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                grantPurchase(purchase, purchaseToken)
            }
            if (Timber.treeCount() > 0) Timber.d("responseCode: $responseCode -- debugMessage: $debugMessage -- result: ${purchase.sku} -- ${purchase.purchaseToken} ||||| ${purchase.toString()}")
            loadingHide()
        }
    }

    /**
     * Sets the premium flags, runs the completion flow, asks RevenueCat to collect device
     * identifiers, then logs the parsed price of the matching product.
     */
    private fun grantPurchase(purchase: Purchase, purchaseToken: String) {
        pref.setPremium(true)
        pref.premiumType = PREMIUM_TYPE.BW3
        purchaseCompleted(purchase.sku,purchaseToken)
        Purchases.sharedInstance.collectDeviceIdentifiers()
        logEvent(purchase.sku)
    }

    /**
     * Finds the loaded SkuDetails with this sku and splits its formatted price on whitespace. "USD
     * 4.99" gives currency "USD" and price 4.99. "$4.99" has no second part, so index 1 throws and
     * the catch takes the first character as currency and the rest as the number.
     */
    fun logEvent(sku:String){
        for (skuL in premiumSkuList){
            if (sku== skuL.sku){
                if (Timber.treeCount() > 0)Timber.d("price: ${skuL.price}")
                val skuPrice = skuL.price.split(Regex("\\s"))
                var price:Double
                var currency = skuPrice[0]
                try {
                    price = skuL.price.split(Regex("\\s"))[1].toDouble()
                }catch (e:Exception){
                    // Price has no separator: first char is the currency symbol
                    currency = skuL.price[0].toString()
                    var value = ""
                    var isFirst = true
                    for (i in skuL.price){
                        if (!isFirst){
                            value += i.toString()
                        }
                        isFirst = false
                    }
                    try {
                        price = value.toDouble()
                    }catch (e:Exception){
                        price = value.replace(",",".").toDouble()
                    }
                }
                if (Timber.treeCount() > 0)Timber.d("---------------------------")
                if (Timber.treeCount() > 0)Timber.d("price: $price --- currency: $currency")
                if (Timber.treeCount() > 0)Timber.d("---------------------------")
            }
        }
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        if (Timber.treeCount() > 0) Timber.d("onPurchaseHistoryResponse: $purchaseHistoryList")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryList != null) {
            // Only tokens of in-app items currently owned in the PURCHASED state count; history
            // entries whose token is absent from this set are ignored.
            val ownedTokens = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList.orEmpty()
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .map { it.purchaseToken }
            for (purchase in purchaseHistoryList) {
                if (purchase.purchaseToken in ownedTokens) {
                    // Each match queues its own delayed success message and finish.
                    purchaseCompleted(purchase.sku,purchase.purchaseToken)
                }
            }
        }

    }

    /**
     * Shows the loader and sets the premium flags immediately. The success message and finish come
     * 1100 ms later on the main thread.
     */
    fun purchaseCompleted(sku:String, purchaseToken:String){
        try {
            loadingShow()
            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW3
            Handler().postDelayed(Runnable {
                loadingHide()
                success(this@BoostActivity,getString(R.string.satin_alma_basarili))
                finish()
            },1100)
        }catch (e:Exception){
            e.printStackTrace()
            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW3
            Handler().postDelayed(Runnable {
                loadingHide()
                success(this@BoostActivity,getString(R.string.satin_alma_basarili))
                finish()
            },1100)
        }

    }

    fun restore(){
        loadingShow()
        // queryPurchases is called again for each check below; a null list and an empty list both
        // lead to the same alert after 2000 ms.
        if (billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList != null){
            billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.let { purchasesList ->
                if (purchasesList.size >0){
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.forEach { purchase ->
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            loadingHide()
                            // Skips only this purchase; forEach moves on to the next one.
                            return@forEach
                        }
                        // The callback does not check consumeResult, so completion and finish run
                        // whether or not consumption succeeded.
                        billingClient.consumeAsync(
                            ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                        ) { consumeResult, token ->
                            if (Timber.treeCount() > 0) Timber.d("geçmişte satın alınmış şey tüketildi")
                            purchaseCompleted(purchase.sku,purchase.purchaseToken)
                            loadingHide()
                            // finish is called here right away, while purchaseCompleted also posts
                            // its own finish for 1100 ms later.
                            finish()
                        }
                    }
                }else{
                    Handler().postDelayed(Runnable {
                        loadingHide()
                        JakaPopup.alert(this,getString(R.string.restore_purchases),getString(R.string.gecmis_satin_alma_yuklenemedi))
                    },2000)
                }
            }
        }else{
            Handler().postDelayed(Runnable {
                loadingHide()
                JakaPopup.alert(this,getString(R.string.restore_purchases),getString(R.string.gecmis_satin_alma_yuklenemedi))
            },2000)
        }
    }
}
