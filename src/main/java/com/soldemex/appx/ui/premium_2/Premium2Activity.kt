/*
 * Shows a subscription paywall for monthly and yearly plans, using Google Play Billing for queries
 * and acknowledgement and RevenueCat's Purchases SDK to launch the purchase flow. On create it
 * connects a BillingClient and, once setup is OK, queries purchase history and subscription SKU
 * details. The details fill premiumSkuList and the price labels, and each buy button looks up its
 * product in that list. The success paths for a purchase, an acknowledgement, a history record and
 * a restore all end in purchaseCompleted, which marks the user premium in pref and finishes the
 * activity after a delay.
 */
package com.soldemex.appx.ui.premium_2

import android.content.Intent
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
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
import com.soldemex.appx.databinding.ActivityPremium2Binding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.getPrice
import com.soldemex.appx.util.getPriceMod
import com.soldemex.appx.util.startWebView
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class Premium2Activity : BaseActivity<Premium2ViewModel, ActivityPremium2Binding>(), PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    /**
     * Assigned in onCreatedFinished; loadAllSku, acknowledgePurchase and restore all assume it is
     * already built and connected.
     */
    private lateinit var billingClient: BillingClient
    val premium2ViewModel : Premium2ViewModel by viewModel()
    val premiumList : MutableList<String> = mutableListOf("weekly", "monthly","yearly","boost")
    /**
     * Product IDs sent to querySkuDetailsAsync as SUBS; only the monthly and yearly IDs have a
     * button and price label here.
     */
    val newPremiumList : MutableList<String> = mutableListOf("com.fast.vpn.yearly.discounted.premium", "com.fast.vpn.monthly.premium", "com.fast.vpn.monthly.discounted.premium", "com.fast.vpn.monthly.boost","com.fast.vpn.yearly.premium")
    /**
     * Filled by loadAllSku and read by the buy buttons and logEvent; each returned SkuDetails is
     * appended, so a second query would add it again.
     */
    var premiumSkuList : MutableList<SkuDetails> = mutableListOf()

    override fun getLayoutRes(): Int {
        return R.layout.activity_premium_2
    }

    override fun getViewModel() = Premium2ViewModel::class.java

    override fun onCreatedFinished() {
        setViewModel(premium2ViewModel)

        // setListener(this) routes purchase updates from this client to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // On any other setup result nothing is queried, so premiumSkuList stays empty and
                // both buy buttons do nothing.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Yüklenen tüm premium satın alımları geri al
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this@Premium2Activity)
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    loadAllSku()
                }

            }
            // A lost connection hides the loading indicator and closes the screen 3000 ms later.
            override fun onBillingServiceDisconnected() {
                loadingHide()

                Handler().postDelayed({
                    this@Premium2Activity.finish()
                },3000)
            }
        })


        // The tap only acts if a SkuDetails with exactly this ID has already been loaded;
        // otherwise the loop finds nothing and no purchase starts.
        binding.clMonthlyPremium.clickListener{
            premiumSkuList.forEach {
                if (it.sku == "com.fast.vpn.monthly.premium"){
                    Purchases.sharedInstance.purchaseProduct(this, it, object : MakePurchaseListener {
                        // Any error, including a user cancellation, closes the screen.
                        override fun onError(error: PurchasesError, userCancelled: Boolean) {
                            Log.d("purchs", "Failed")
                            finish()
                        }

                        override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) {
                            // 2629800000 ms is 365.25/12 days. For example, a purchaseTime of 1000
                            // stores the string "2629801000" as the expiry.
                            val expiredTime = (purchase.purchaseTime+2629800000).toString()

                            pref.setExpireTime(expiredTime)
                            pref.setPremium(true)
                            pref.premiumType = PREMIUM_TYPE.BW2
                            // acknowledgePurchase calls purchaseCompleted again from its callback,
                            // so the delayed finish is posted twice for one purchase.
                            purchaseCompleted(purchase.sku, purchase.purchaseToken)
                            Log.d("purchs", "Success")
                            acknowledgePurchase(purchase, purchase.purchaseToken)

                        }
                    })
                }
            }

        }

        binding.slYearlyPremium.clickListener {
            premiumSkuList.forEach {
                if (it.sku == "com.fast.vpn.yearly.premium"){
                    Purchases.sharedInstance.purchaseProduct(this, it, object : MakePurchaseListener {
                        override fun onError(error: PurchasesError, userCancelled: Boolean) {
                            Log.d("purchs", "Failed")
                            finish()
                        }

                        override fun onCompleted(purchase: Purchase, purchaserInfo: PurchaserInfo) {
                            // 31557600000 ms is 365.25 days, added to the epoch-millisecond
                            // purchaseTime.
                            val expiredTime = (purchase.purchaseTime+31557600000).toString()

                            pref.setExpireTime(expiredTime)
                            pref.setPremium(true)
                            pref.premiumType = PREMIUM_TYPE.BW2
                            purchaseCompleted(purchase.sku, purchase.purchaseToken)
                            Log.d("purchs", "Success")
                            acknowledgePurchase(purchase, purchase.purchaseToken)

                        }
                    })
                }
            }
        }

        binding.imgClose.clickListener{
            onBackPressed()
        }

        binding.txtRestore.clickListener {
            restore()
        }

        // The underline covers the whole string, from 0 to its length, with no span flags.
        var spannable = SpannableString(getString(R.string.subscription_terms))
        spannable.setSpan(UnderlineSpan(),0,getString(R.string.subscription_terms).length,0)
        binding.txtSubscriptionTerms.text = spannable
        binding.txtSubscriptionTerms.clickListener {
            // The label text and the web view title come from different string resources for the
            // privacy and terms-of-use links.
            startWebView(this, getString(R.string.subscription_terms), "https://vpn-provider.example/terms/")
        }
        spannable = SpannableString(getString(R.string.privacy))
        spannable.setSpan(UnderlineSpan(),0,getString(R.string.privacy).length,0)
        binding.txtPrivacy.text = spannable
        binding.txtPrivacy.clickListener {
            startWebView(this, getString(R.string.privacy_policy), "https://vpn-provider.example/privacy/")
        }
        spannable = SpannableString(getString(R.string.terms_of_use))
        spannable.setSpan(UnderlineSpan(),0,getString(R.string.terms_of_use).length,0)
        binding.txtTermsOfUse.text = spannable
        binding.txtTermsOfUse.clickListener {
            startWebView(this, getString(R.string.terms_of_usage), "https://www.vpn-provider.example/subscription/")
        }



    }


    /**
     * Requests details for every ID in newPremiumList as subscriptions. The callback fills
     * premiumSkuList and the price labels, and it is the only place here that hides the loading
     * indicator after setup.
     */
    fun loadAllSku() {
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder().setSkusList(newPremiumList).setType(BillingClient.SkuType.SUBS).build()
        ) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // A null or empty list leaves premiumSkuList unchanged, and the loading indicator
                // is not hidden here.
                if (list != null) {
                    if (list.isNotEmpty())
                        for (skuDetails in list) {
                            premiumSkuList.add(skuDetails)
                            // IDs without a branch are still stored but update no label.
                            when(skuDetails.sku){
                                "com.fast.vpn.monthly.premium" -> {
                                    binding.txtMontlyPrice.text = this.getString(R.string.s_month,getPrice(skuDetails))
                                }
                                "com.fast.vpn.yearly.premium" -> {
                                    binding.txtYearlyPrice.text = this.getString(R.string.s_year,getPrice(skuDetails))
                                    // The savings argument is the fixed literal "%40", not a value
                                    // computed from the two prices.
                                    binding.txtSSAtSPerMonthSaveS.text = this.getString(R.string._12_month_at_s_per_month_save_s,getPriceMod(skuDetails, 12),"%40")

                                }
                            }
                            // Runs once per returned SKU rather than once after the loop.
                            loadingHide()
                        }
                }

            }
        }
    }


    override
    /**
     * Each purchase in an OK result is acknowledged. Any other result, including a null list with
     * OK, sets result code 1001 with PREMIUM=0 but leaves the activity open.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (i in purchases) {
                Timber.d("purchase: ${i.sku}")
                acknowledgePurchase(i, i.purchaseToken)
            }
        } else {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                Timber.d("Kullanıcı Kendisi İptal Etti")
            }
            val resultIntent = Intent()
            resultIntent.putExtra("PREMIUM", 0)
            setResult(1001, resultIntent)
        }
    }


    /**
     * The callback does not check responseCode. Whether or not acknowledgement succeeded, it
     * completes the purchase, collects device identifiers and logs the price.
     */
    fun acknowledgePurchase(purchase: Purchase, purchaseToken: String){
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, object : AcknowledgePurchaseResponseListener{
            override fun onAcknowledgePurchaseResponse(result: BillingResult) {
                val responseCode = result.responseCode
                val debugMessage = result.debugMessage


                purchaseCompleted(purchase.sku, purchaseToken)
                Purchases.sharedInstance.collectDeviceIdentifiers()

                logEvent(purchase.sku)

                Timber.d("responseCode: $responseCode -- debugMessage: $debugMessage -- result: ${purchase.sku} -- ${purchase.purchaseToken} ||||| ${purchase.toString()}")
            }
        })
    }

    /**
     * Finds the SkuDetails matching sku and splits its formatted price into a currency and a
     * number, for logging only. For "USD 4.99", a whitespace split gives currency "USD" and 4.99.
     */
    fun logEvent(sku: String) {
        premiumSkuList.forEach {
            if (sku == it.sku) {
                Timber.d("price: ${it.price}")
                var currency = it.price.split("\\s".toRegex())[0]
                val price = try {
                    // With no space, as in "$4.99", index 1 does not exist and the catch block
                    // parses the string instead.
                    it.price.split("\\s".toRegex())[1].toDouble()
                } catch (e: Exception) {
                    // Fiyat boşlukla ayrılmamışsa ilk karakter para birimi sayılır
                    currency = it.price[0].toString()
                    var newPrice = ""
                    var isStarted = false
                    // isStarted turns true after the first character, so every character except
                    // the first is copied: "$4.99" becomes "4.99".
                    for (c in it.price) {
                        if (isStarted) newPrice += c
                        isStarted = true
                    }
                    try {
                        newPrice.toDouble()
                    } catch (e: Exception) {
                        // A comma decimal such as "€4,99" becomes "4.99". If this parse also
                        // fails, the exception leaves logEvent and reaches the acknowledgement
                        // callback.
                        newPrice.replace(",", ".").toDouble()
                    }
                }

                Timber.d("---------------------------")
                Timber.d("price: $price --- currency: $currency")
                Timber.d("---------------------------")

            }
        }
    }





    /**
     * Every returned INAPP history record goes through purchaseCompleted, so any single record
     * marks the user premium; a null or empty list changes nothing.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>?) {
        Timber.d("onPurchaseHistoryResponse: $purchaseHistoryList")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryList != null){

            for (i in purchaseHistoryList) {
                purchaseCompleted(i.sku, i.purchaseToken)
            }

        }
    }

    /**
     * Sets the premium flags at once, then after 1100 ms hides loading, shows the success message
     * and finishes. The sku and token only identify the caller's purchase.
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

        } catch (e: Exception){
            // If loadingShow or the pref writes throw, the same flags and delayed close are
            // applied again without showing loading.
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


    override fun onBackPressed() {
            super.onBackPressed()
    }

    /**
     * queryPurchases reads the subscriptions the client already knows about, synchronously. A
     * non-null, non-empty list is consumed and completed; a null or empty one shows the failure
     * popup after 2000 ms.
     */
    fun restore(){
        loadingShow()

        // Yüklenen tüm tüketilebilir premium abonelikleri getir
        val purchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (purchases.purchasesList != null) {

            val purchaseHistoryList = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            if (purchaseHistoryList != null){
                // An empty list shows the same popup as a null one.
                if (purchaseHistoryList.size > 0){
                        val purchasesList = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
                        purchasesList?.forEach { purchase ->
                            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                            // The consume result is ignored. For each purchase the callback
                            // completes, hides loading and finishes, so several purchases repeat
                            // these steps.
                            billingClient.consumeAsync(consumeParams) { _, _ ->
                                Timber.d("geçmişte satın alınmış şey tüketildi")
                                purchaseCompleted(purchase.sku, purchase.purchaseToken)

                                loadingHide()

                                finish()

                            }
                        }



                } else {
                    Handler().postDelayed({
                        loadingHide()
                        JakaPopup.alert(this, getString(R.string.restore_purchases), getString(R.string.gecmis_satin_alma_yuklenemedi))
                    }, 2000)
                }
            }

        }
        else {
            Handler().postDelayed({
                loadingHide()
                JakaPopup.alert(this, getString(R.string.restore_purchases), getString(R.string.gecmis_satin_alma_yuklenemedi))
            }, 2000)
        }
    }
}
