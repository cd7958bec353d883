/*
 * Shows a subscription paywall and lets the user buy, acknowledge or restore a yearly subscription
 * through Google Play Billing, with the purchase itself started through RevenueCat.
 * onCreatedFinished builds and connects the BillingClient. When setup succeeds, it queries
 * purchase history and loads SKU details into premiumSkuList, which the subscribe button later
 * searches for the yearly product. Completed purchases arrive from RevenueCat's listener or from
 * onPurchasesUpdated, and both hand them to acknowledgePurchase, which sets the premium flags in
 * pref and calls purchaseCompleted to show a success message and close the screen. billingClient
 * is lateinit, so every method that uses it must run only after onCreatedFinished has assigned it.
 */
package com.soldemex.appx.ui.premium_1

import android.content.Intent
import android.graphics.Paint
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
import com.soldemex.appx.databinding.ActivityPremium1Binding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.getPrice
import com.soldemex.appx.util.getPriceDiscount
import com.soldemex.appx.util.startWebView
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class Premium1Activity : BaseActivity<Premium1ViewModel, ActivityPremium1Binding>(),
    PurchasesUpdatedListener, PurchaseHistoryResponseListener {

    /**
     * Injected by Koin and assigned to the base class's viewModel at the start of
     * onCreatedFinished.
     */
    val premium1ViewModel: Premium1ViewModel by viewModel()
    val premiumList = mutableListOf("weekly", "monthly", "yearly", "boost")
    /**
     * Queried as subscription products in loadAllSku. Only the yearly and yearly discounted ids
     * fill price labels, and only the yearly one is ever bought from this screen.
     */
    val newPremiumList = mutableListOf(
        "com.fast.vpn.yearly.discounted.premium",
        "com.fast.vpn.monthly.premium",
        "com.fast.vpn.monthly.discounted.premium",
        "com.fast.vpn.monthly.boost",
        "com.fast.vpn.yearly.premium"
    )
    /**
     * Filled only by loadAllSku and never cleared. Until SKU details arrive it is empty, so
     * tapping subscribe starts nothing and logEvent finds no match.
     */
    var premiumSkuList = mutableListOf<SkuDetails>()
    private lateinit var billingClient: BillingClient

    override fun getLayoutRes(): Int = R.layout.activity_premium_1

    override fun getViewModel(): Class<Premium1ViewModel> = Premium1ViewModel::class.java

    override fun onCreatedFinished() {
        viewModel = premium1ViewModel
        // The loader is hidden once loadAllSku shows prices, or when the billing connection drops.
        loadingShow()

        billingClient =
            BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        // Billing setup is asynchronous, so every call that needs a connected client is started
        // from inside onBillingSetupFinished.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The results come back through onPurchaseHistoryResponse, because this
                    // activity is the PurchaseHistoryResponseListener.
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, this@Premium1Activity)
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS)

                    loadAllSku()
                }
            }

            // There is no reconnect attempt: the loader is hidden and the screen closes itself 3
            // seconds later.
            override fun onBillingServiceDisconnected() {
                loadingHide()

                Handler().postDelayed({
                    finish()
                }, 3000)
            }
        })

        // Only the SKU whose id is the yearly premium product triggers a purchase; any other
        // loaded SKU is skipped.
        clickListener(binding.llSubscribeNow) {
            premiumSkuList.forEach { skuDetail ->
                if (skuDetail.sku == "com.fast.vpn.yearly.premium") {
                    Purchases.sharedInstance.purchaseProduct(
                        this,
                        skuDetail,
                        object : MakePurchaseListener {
                            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                                Log.d("purchs", "Failed")
                                // Any error, including a user cancel, closes the paywall.
                                finish()
                            }

                            override fun onCompleted(
                                purchase: Purchase,
                                purchaserInfo: PurchaserInfo
                            ) {
                                // The expiry is stored as a string of epoch milliseconds. For
                                // example, purchaseTime 1000000000000 gives an endTime of
                                // 1031557600000.
                                val startTime = purchase.purchaseTime
                                // one year (365.25 days) in milliseconds
                                val endTime: Long = startTime + 31557600000
                                pref.setExpireTime(endTime.toString())
                                pref.setPremium(true)
                                pref.premiumType = PREMIUM_TYPE.BW2
                                // purchaseCompleted schedules the success message and finish after
                                // 1100 ms. acknowledgePurchase below can call it again once the
                                // acknowledgement answers, so that sequence may be scheduled
                                // twice.
                                purchaseCompleted(purchase.sku, purchase.purchaseToken)
                                Log.d("purchs", "Success")
                                acknowledgePurchase(purchase, purchase.purchaseToken)
                            }
                        })
                }
            }
        }

        clickListener(binding.imgClose) {
            onBackPressed()
        }

        clickListener(binding.txtRestore) {
            restore()
        }

        // Each legal link spans its whole text with an underline before being shown, and a tap
        // opens a fixed page through startWebView.
        var underlinedText = SpannableString(getString(R.string.subscription_terms))
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        binding.txtSubscriptionTerms.text = underlinedText
        clickListener(binding.txtSubscriptionTerms) {
            startWebView(this, getString(R.string.subscription_terms), "https://www.app-vendor.example/subscription/")
        }

        underlinedText = SpannableString(getString(R.string.privacy))
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        binding.txtPrivacy.text = underlinedText
        clickListener(binding.txtPrivacy) {
            startWebView(this, getString(R.string.privacy_policy), "https://app-vendor.example/privacy/")
        }

        underlinedText = SpannableString(getString(R.string.terms_of_use))
        underlinedText.setSpan(UnderlineSpan(), 0, underlinedText.length, 0)
        binding.txtTermsOfUse.text = underlinedText
        clickListener(binding.txtTermsOfUse) {
            startWebView(this, getString(R.string.terms_of_usage), "https://app-vendor.example/terms/")
        }
    }

    /**
     * Requests details for every id in newPremiumList, appends each result to premiumSkuList and
     * fills the price and discount labels from the two yearly products. If the response is not OK
     * or the list is empty, nothing is added and the loader is left showing.
     */
    fun loadAllSku() {
        val params =
            SkuDetailsParams.newBuilder().setSkusList(newPremiumList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (!skuDetailsList.isNullOrEmpty()) {
                    // Both values are in micros and stay 0 until their SKU has been seen in the
                    // loop.
                    var discountPrice = 0L
                    var discountedPrice = 0L

                    for (skuDetails in skuDetailsList) {
                        premiumSkuList.add(skuDetails)

                        when (skuDetails.sku) {
                            "com.fast.vpn.yearly.premium" -> {
                                binding.txtDiscountPrice.text =
                                    getString(R.string.s_year, getPrice(skuDetails))
                                // The regular yearly price is shown struck through, so it reads as
                                // the pre-discount price next to the discounted one.
                                binding.txtDiscountPrice.paintFlags =
                                    binding.txtDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                                discountPrice = skuDetails.priceAmountMicros
                            }
                            "com.fast.vpn.yearly.discounted.premium" -> {
                                binding.txtPrice.text = getPriceDiscount(skuDetails, 60)
                                discountedPrice = skuDetails.priceAmountMicros
                            }
                        }

                        // This is recomputed for every item, so the label ends up showing whatever
                        // was computed on the last item. For example, with the yearly product at
                        // 59990000 micros and the discounted one at 23990000, the difference is
                        // 36000000, which displays as "$36.0" for USD.
                        val discount: Long = discountPrice - discountedPrice
                        // Only TRY and USD are turned into symbols; any other currency code is
                        // shown as it is.
                        var priceFormat = skuDetails.priceCurrencyCode.replace("TRY", "₺")
                        priceFormat = priceFormat.replace("USD", "$")

                        binding.ActivityPremiumTvDiscount.text =
                            priceFormat + (discount / 1000000.0).toString()

                        // Runs inside the loop, so the loader is hidden after the first item is
                        // processed.
                        loadingHide()
                    }
                }
            }
        }
    }

    /**
     * Billing's purchase listener. Only purchases in the PURCHASED state are acknowledged; pending
     * ones are only logged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Logging runs only when a Timber tree is planted; the same guard is used
                // throughout this class.
                if (Timber.treeCount() > 0) {
                    Timber.d("purchase: ${purchase.sku}")
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase, purchase.purchaseToken)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (Timber.treeCount() > 0) {
                Timber.d("Kullanıcı Kendisi İptal Etti")
            }

            // On a user cancel the caller receives result code 1001 with PREMIUM set to 0. The
            // final else branch sends the same result for every other failure.
            val returnIntent = Intent()
            returnIntent.putExtra("PREMIUM", 0)
            setResult(1001, returnIntent)
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("PREMIUM", 0)
            setResult(1001, returnIntent)
        }
    }

    /**
     * Finds the loaded SKU matching productSKU and splits its formatted price into a currency and
     * a number, which it only logs.
     */
    fun logEvent(productSKU: String) {
        premiumSkuList.forEach {
            if (productSKU == it.sku) {
                var priceUnit: Double
                var currency: String
                try {
                    if (Timber.treeCount() > 0) {
                        Timber.d("price: ${it.price}")
                    }
                    // This handles prices like "USD 4.99". A price with no space throws on index 1
                    // and falls into the catch.
                    currency = it.price.split("\\s".toRegex()).toTypedArray()[0]
                    priceUnit = it.price.split("\\s".toRegex()).toTypedArray()[1].toDouble()
                } catch (e: Exception) {
                    // The fallback takes the first character as the currency and the rest as the
                    // number. For example, "$4.99" gives "$" and 4.99, and "€4,99" first fails to
                    // parse, then becomes "4.99" after the comma swap.
                    currency = it.price[0].toString()
                    var price = ""
                    var counter = 0
                    it.price.forEach { unit ->
                        if (counter != 0) {
                            price += unit
                        }
                        counter++
                    }
                    priceUnit = try {
                        price.toDouble()
                    } catch (e: Exception) {
                        price = price.replace(",", ".")
                        // If the comma swap still does not parse, this throws out of logEvent.
                        price.toDouble()
                    }
                }

                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }

                if (Timber.treeCount() > 0) {
                    Timber.d("price: $priceUnit --- currency: $currency")
                }

                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }
            }
        }
    }

    /**
     * Marks the purchase complete for every history record whose token is still owned, so a single
     * match closes the screen.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryList: MutableList<PurchaseHistoryRecord>?) {
        if (Timber.treeCount() > 0) {
            Timber.d("onPurchaseHistoryResponse: $purchaseHistoryList")
        }
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryList != null) {
            for (purchase in purchaseHistoryList) {
                if (isOwnedPurchase(purchase.purchaseToken)) {
                    purchaseCompleted(purchase.sku, purchase.purchaseToken)
                }
            }
        }
    }

    /**
     * Returns true when either the in-app or the subscription purchase list holds this token in
     * the PURCHASED state.
     */
    private fun isOwnedPurchase(purchaseToken: String): Boolean =
        listOf(BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS).any { type ->
            billingClient.queryPurchases(type).purchasesList?.any {
                it.purchaseToken == purchaseToken && it.purchaseState == Purchase.PurchaseState.PURCHASED
            } == true
        }

    /**
     * Sets the premium flags, then after 1100 ms hides the loader, shows the success message and
     * finishes. The sku and token parameters are not read.
     */
    fun purchaseCompleted(sku: String, purchaseToken: String) {
        try {
            loadingShow()

            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW2

            Handler().postDelayed({
                loadingHide()

                success(this, getString(R.string.satin_alma_basarili))

                finish()
            }, 1100)
        } catch (e: Exception) {
            e.printStackTrace()

            pref.setPremium(true)
            pref.premiumType = PREMIUM_TYPE.BW2

            Handler().postDelayed({
                loadingHide()

                success(this, getString(R.string.satin_alma_basarili))

                finish()
            }, 1100)
        }
    }

    /**
     * Restores by reading the client's subscription purchases. If the list is missing or empty,
     * the loader stays for 2 seconds and then an alert is shown.
     */
    fun restore() {
        loadingShow()

        // The same subscription query is made up to three times; each result is used only to check
        // for null and for size.
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)

        if (purchasesResult?.purchasesList != null) {
            val purchasesResultList = billingClient.queryPurchases(BillingClient.SkuType.SUBS)

            if (purchasesResultList?.purchasesList != null) {

                if (purchasesResultList?.purchasesList!!.size > 0) {
                    val purchaseListQueryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)

                    if (purchaseListQueryResult.purchasesList != null) {
                        // Each PURCHASED subscription is passed to consumeAsync, and its callback
                        // calls purchaseCompleted whatever the result code is.
                        purchaseListQueryResult.purchasesList!!.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { item ->
                            val consumeParams = ConsumeParams.newBuilder()
                            billingClient.consumeAsync(consumeParams.setPurchaseToken(item.purchaseToken).build()) { billingResult, s ->
                                if (Timber.treeCount() > 0) {
                                    Timber.d("geçmişte satın alınmış şey tüketildi")
                                }
                                purchaseCompleted(item.sku, item.purchaseToken)
                            }
                        }
                    }
                } else {
                    Handler().postDelayed({
                        loadingHide()

                        JakaPopup.alert(this, getString(R.string.restore_purchases), getString(R.string.gecmis_satin_alma_yuklenemedi))
                    }, 2000)
                }
            }
        } else {
            Handler().postDelayed({
                loadingHide()

                JakaPopup.alert(this, getString(R.string.restore_purchases), getString(R.string.gecmis_satin_alma_yuklenemedi))
            }, 2000)
        }
    }

    /**
     * Acknowledges the token, then grants premium if the acknowledgement succeeded or the purchase
     * was already acknowledged.
     */
    fun acknowledgePurchase(purchase: Purchase, purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()

        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            // On any other response the premium flags are not set, but device identifier
            // collection and logEvent still run.
            if (responseCode == BillingClient.BillingResponseCode.OK || purchase.isAcknowledged) {
                pref.setPremium(true)
                pref.premiumType = PREMIUM_TYPE.BW2

                purchaseCompleted(purchase.sku, purchaseToken)
            }

            Purchases.sharedInstance.collectDeviceIdentifiers()

            logEvent(purchase.sku)

            if (Timber.treeCount() > 0) {
                Timber.d("responseCode: $responseCode -- debugMessage: $debugMessage -- result: ${purchase.sku}")
            }
        }
    }
}
