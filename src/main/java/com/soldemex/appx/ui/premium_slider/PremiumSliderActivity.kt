/*
 * Shows a five-page auto-advancing slider that sells a monthly subscription and records premium
 * status in preferences when a purchase is found, made or restored. onCreatedFinished builds the
 * pages, starts the auto-slide loop and connects the Play Billing client. Once connected, it
 * queries INAPP purchase history and loads subscription details, hiding the loading indicator when
 * details arrive. The subscribe button passes the loaded monthly SkuDetails to the RevenueCat
 * Purchases instance. Completed purchases, history records and restored purchases all end in
 * purchaseCompleted, which sets the premium flag and type and then closes the screen. The shared
 * isSliderRun flag lets user actions pause the auto-slide loop, which keeps polling it.
 */
package com.soldemex.appx.ui.premium_slider

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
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
import com.soldemex.appx.base.FragmentViewPagerAdapter
import com.soldemex.appx.databinding.ActivityPremiumSliderBinding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.page_detail.PageDetailActivity
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.getPrice
import com.soldemex.appx.util.invisible
import com.soldemex.appx.util.start
import com.soldemex.appx.util.visible
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchaserInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.MakePurchaseListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Serves as its own billing listener: purchase updates arrive in onPurchasesUpdated, and INAPP
 * history results arrive in onPurchaseHistoryResponse.
 */
class PremiumSliderActivity :
    BaseActivity<PremiumSliderViewModel, ActivityPremiumSliderBinding>(),
    PurchasesUpdatedListener,
    PurchaseHistoryResponseListener {

    /**
     * Assigned in onCreatedFinished before startConnection; loadAllSku, acknowledgePurchase and
     * restore all use it, so they may only run after onCreatedFinished.
     */
    private lateinit var billingClient: BillingClient

    var selectedItemSku: SkuDetails? = null
    override fun getViewModelClass(): Class<PremiumSliderViewModel> =
        PremiumSliderViewModel::class.java

    /**
     * Koin supplies this instance, and it is copied into the base class viewModel at the start of
     * onCreatedFinished.
     */
    val premiumSliderViewModel: PremiumSliderViewModel by viewModel()
    override fun getLayoutRes(): Int {
        return R.layout.activity_premium_slider
    }

    /**
     * Builds the slider, starts auto-slide, shows loading, opens the billing connection and wires
     * every button; the loading shown here is hidden by loadAllSku on success or by a billing
     * disconnect.
     */
    override fun onCreatedFinished() {
        viewModel = premiumSliderViewModel

        // Each page is a FragmentPremiumSlider configured only through the "lottie1", "title" and
        // "content" arguments. Page indices 0–4 follow the order of adding, and index 4 is treated
        // below as the last page.
        var fragmentList = ArrayList<Fragment>()

        val fragment1 = FragmentPremiumSlider()
        val bundle1 = Bundle()
        bundle1.putString("lottie1", "pre_01")
        bundle1.putString("title", getString(R.string.slider_title_1))
        bundle1.putString("content", getString(R.string.slider_content_1))
        fragment1.arguments = bundle1
        fragmentList.add(fragment1)

        val fragment2 = FragmentPremiumSlider()
        val bundle2 = Bundle()
        // The second page is the only one that also gets a "lottie2" argument.
        bundle2.putString("lottie1", "pre_02_en")
        bundle2.putString("lottie2", "pre_03")
        bundle2.putString("title", getString(R.string.slider_title_2))
        bundle2.putString("content", getString(R.string.slider_content_2))
        fragment2.arguments = bundle2
        fragmentList.add(fragment2)

        val fragment3 = FragmentPremiumSlider()
        val bundle3 = Bundle()
        bundle3.putString("lottie1", "pre_08")
        bundle3.putString("title", getString(R.string.slider_title_3))
        bundle3.putString("content", getString(R.string.slider_content_3))
        fragment3.arguments = bundle3
        fragmentList.add(fragment3)

        val fragment4 = FragmentPremiumSlider()
        val bundle4 = Bundle()
        bundle4.putString("lottie1", "pre_04")
        bundle4.putString("title", getString(R.string.slider_title_4))
        bundle4.putString("content", getString(R.string.slider_content_4))
        fragment4.arguments = bundle4
        fragmentList.add(fragment4)

        val fragment5 = FragmentPremiumSlider()
        val bundle5 = Bundle()
        bundle5.putString("lottie1", "pre_05")
        bundle5.putString("title", getString(R.string.slider_title_5))
        bundle5.putString("content", getString(R.string.slider_content_5))
        fragment5.arguments = bundle5
        fragmentList.add(fragment5)

        val fragmentPagerAdapter =
            FragmentViewPagerAdapter(supportFragmentManager, fragmentList)

        binding.viewPager.adapter = fragmentPagerAdapter

        fragmentPagerAdapter.notifyDataSetChanged()

        binding.viewPager.currentItem = 0
        // These locals are captured by the listener and by its delayed runnables, so they persist
        // across callbacks; 0 equals ViewPager.SCROLL_STATE_IDLE.
        var lastState = 0
        var lastPosition = 0
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Logging is guarded so it runs only when a Timber tree is planted; the same guard
                // recurs throughout.
                if (Timber.treeCount() > 0) {
                    Timber.d("state: " + state)
                }
                // lastState changes only on an idle-to-dragging transition. After the first manual
                // drag it therefore stays DRAGGING, and that first drag pauses auto-sliding.
                if (lastState == ViewPager.SCROLL_STATE_IDLE && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isSliderRun = false
                    lastState = state
                }
            }

            override fun onPageSelected(position: Int) {
                // Index 4 is the last page: the indicator gives way to the basic option and
                // auto-slide pauses. This also happens when auto-slide itself lands here.
                if (position == 4) {
                    binding.pageIndicatorView.invisible()
                    binding.txtProceedWithBasic.visible()
                    isSliderRun = false
                    lastPosition = position
                } else {
                    // The resume check runs 2000 ms later and reads lastPosition as it was then.
                    // For example, after a drag has occurred, going from page 4 back to page 3
                    // sets isSliderRun true again; a move from page 2 to page 3 does not.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            if (Timber.treeCount() > 0) {
                                Timber.d("lastState: ${lastState} -- lastPosition:${lastPosition} -- position:${position}")
                            }
                            if (lastState == ViewPager.SCROLL_STATE_DRAGGING
                                && lastPosition == 4 && position == 3
                            ) {
                                isSliderRun = true
                            }
                            lastPosition = position
                        }
                    }, 2000)

                    // These visibility changes happen at once, unlike the delayed resume check
                    // above.
                    binding.txtProceedWithBasic.invisible()
                    binding.pageIndicatorView.visible()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })

        // Starts a loop that reposts itself on the main thread for as long as it runs; see
        // scheduleAutoSlide.
        scheduleAutoSlide()

        loadingShow()

        // enablePendingPurchases must be called before build, and setListener(this) routes
        // purchase updates to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this)
            .build()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (Timber.treeCount() > 0) {
                    Timber.d("billingResult.debugmessage: ${billingResult.debugMessage}")
                }
                // Queries are made only on OK. With any other code nothing further happens here,
                // and the loading indicator stays visible.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient
                        .queryPurchaseHistoryAsync(
                            BillingClient.SkuType.INAPP,
                            this@PremiumSliderActivity
                        )
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS)

                    loadAllSku()
                }
            }

            // A dropped billing connection hides loading and closes the screen 3000 ms later.
            override fun onBillingServiceDisconnected() {
                loadingHide()
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        finish()
                    }
                }, 3000)
            }
        })

        // Buys only the "com.fast.vpn.monthly.premium" details loaded by loadAllSku. If they have
        // not loaded yet, premiumSkuList has no match and the tap only pauses the slider.
        binding.slSubscribeNow.clickListener {
            isSliderRun = false
            premiumSkuList.forEach {
                if (it.sku == "com.fast.vpn.monthly.premium") {
                    Purchases.sharedInstance.purchaseProduct(
                        this,
                        it,
                        object : MakePurchaseListener {
                            override fun onCompleted(
                                purchase: Purchase,
                                purchaserInfo: PurchaserInfo
                            ) {
                                // about one average month in milliseconds
                                val expireTime = purchase.purchaseTime + 2629800000L
                                // Stored as a decimal string of epoch milliseconds. For example,
                                // purchaseTime 1000 is stored as "2629801000", since 2629800000 ms
                                // equals 30.4375 days.
                                getPref().setExpireTime(expireTime.toString())
                                getPref().setPremium(true)
                                getPref().premiumType = PREMIUM_TYPE.BW2
                                val sku = purchase.sku
                                val purchaseToken = purchase.purchaseToken
                                // purchaseCompleted schedules finish after 1100 ms. The
                                // acknowledgement requested next calls purchaseCompleted again
                                // from its own callback.
                                purchaseCompleted(sku, purchaseToken)

                                Log.d("purchs", "Success")
                                acknowledgePurchase(purchase, purchaseToken)
                            }

                            // Any error, including a user cancellation, closes the screen.
                            override fun onError(error: PurchasesError, userCancelled: Boolean) {
                                Log.d("purchs", "Failed")
                                finish()
                            }
                        }
                    )
                }
            }
        }

        binding.imgClose.clickListener {
            isSliderRun = false
            finish()
        }

        // Sign-in opens with a slide-up transition, and this screen stays in the back stack.
        binding.txtSignIn.clickListener {
            isSliderRun = false
            start(SignInActivity::class.java)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }

        binding.txtRestorePurchases.clickListener {
            isSliderRun = false
            restore()
        }

        binding.txtProceedWithBasic.clickListener {
            isSliderRun = false
            finish()
        }

        // The underline spans the whole string. The privacy and terms-of-use links below repeat
        // this pattern, and each opens PageDetailActivity with "title" and "url" extras.
        val subscriptionTermsText = SpannableString(getString(R.string.subscription_terms))
        subscriptionTermsText.setSpan(UnderlineSpan(), 0, getString(R.string.subscription_terms).length, 0)
        binding.txtSubscriptionTerms.setText(subscriptionTermsText)

        binding.txtSubscriptionTerms.clickListener {
            isSliderRun = false
            val redirectionIntent = Intent(this, PageDetailActivity::class.java)
            redirectionIntent.putExtra("title", getString(R.string.android_subscriptions))
            redirectionIntent.putExtra("url", "https://google.com")
            startActivity(redirectionIntent)
        }

        val privacyText = SpannableString(getString(R.string.privacy))
        privacyText.setSpan(UnderlineSpan(), 0, getString(R.string.privacy).length, 0)
        binding.txtPrivacy.setText(privacyText)

        binding.txtPrivacy.clickListener {
            isSliderRun = false
            val redirectionIntent = Intent(this, PageDetailActivity::class.java)
            redirectionIntent.putExtra("title", getString(R.string.privacy_policy))
            redirectionIntent.putExtra("url", "https://google.com")
            startActivity(redirectionIntent)
        }

        val termsOfUseText = SpannableString(getString(R.string.terms_of_use))
        termsOfUseText.setSpan(UnderlineSpan(), 0, getString(R.string.terms_of_use).length, 0)
        binding.txtTermsOfUse.setText(termsOfUseText)

        binding.txtTermsOfUse.clickListener {
            isSliderRun = false
            val redirectionIntent = Intent(this, PageDetailActivity::class.java)
            redirectionIntent.putExtra("title", getString(R.string.terms_of_service))
            redirectionIntent.putExtra("url", "https://google.com")
            startActivity(redirectionIntent)
        }
    }

    var selectedItem: String = "monthly"

    /**
     * Product IDs queried as SUBS in loadAllSku; of these, only the monthly premium entry drives
     * the UI and the subscribe button.
     */
    val newPremiumList = mutableListOf<String>(
        "com.fast.vpn.yearly.discounted.premium",
        "com.fast.vpn.monthly.premium",
        "com.fast.vpn.monthly.discounted.premium",
        "com.fast.vpn.monthly.boost",
        "com.fast.vpn.yearly.premium"
    )

    val premiumList = mutableListOf<String>(
        "weekly",
        "monthly",
        "yearly",
        "boost"
    )

    /**
     * Appended to on each successful loadAllSku and never cleared; the subscribe button and
     * logEvent search it by sku.
     */
    var premiumSkuList = mutableListOf<SkuDetails>()


    /**
     * On OK with a non-empty list, stores each detail and fills the title with a "3"-day trial and
     * the content with the monthly price from getPrice, then hides loading. Otherwise it retries
     * every 2000 ms with no limit, and loading stays visible.
     */
    fun loadAllSku() {
        billingClient.querySkuDetailsAsync(
            SkuDetailsParams
                .newBuilder()
                .setSkusList(newPremiumList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
        ) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                for (skuDetails in skuDetailsList) {
                    premiumSkuList.add(skuDetails)

                    when (skuDetails.sku) {
                        "com.fast.vpn.monthly.premium" -> {
                            binding.txtTitle.text = getString(R.string.start_your_s_day_free_trial, "3")
                            binding.txtContent.text = getString(R.string.then_s_per_s, getPrice(skuDetails), getString(R.string.month))
                        }
                    }
                }
                loadingHide()
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        loadAllSku()
                    }
                }, 2000)
            }
        }
    }

    /**
     * On OK with a list, each purchase is acknowledged. Any other outcome, a user cancel included,
     * returns result code 1001 with "PREMIUM" set to 0 to the caller, without closing this screen.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (Timber.treeCount() > 0) {
                    Timber.d("purchase: ${purchase.sku}")
                }
                val purchaseToken = purchase.purchaseToken
                acknowledgePurchase(purchase, purchaseToken)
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
     * The callback does not check responseCode. It calls purchaseCompleted, sets the premium flag
     * and type, lets the Purchases instance collect device identifiers, and passes the sku to
     * logEvent.
     */
    fun acknowledgePurchase(purchase: Purchase, purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams,
            object : AcknowledgePurchaseResponseListener {
                override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
                    val responseCode: Int = billingResult.getResponseCode()
                    val debugMessage: String = billingResult.getDebugMessage()

                    purchaseCompleted(purchase.sku, purchaseToken)

                    getPref().setPremium(true)
                    getPref().premiumType = PREMIUM_TYPE.BW2
                    Purchases.sharedInstance.collectDeviceIdentifiers()
                    logEvent(purchase.sku)

                    if (Timber.treeCount() > 0) {
                        Timber.d("responseCode: $responseCode -- debugMessage: $debugMessage -- result: ${purchase.sku} -- ${purchase.purchaseToken} ||||| ${purchase}")
                    }
                }
            }
        )
    }

    /**
     * Parses the matching SKU's price string, and the result is only logged. Whitespace splitting
     * comes first: "USD 4.99" gives currency "USD" and 4.99. A price with no second token, or a
     * non-numeric one, falls to the catch block.
     */
    fun logEvent(sku: String) {
        premiumSkuList.forEach {
            if (sku == it.sku) {
                if (Timber.treeCount() > 0) {
                    Timber.d("price: ${it.price}")
                }
                var currency = it.price.split("\\s".toRegex())[0]
                var price = 0.0
                try {
                    price = it.price.split("\\s".toRegex())[1].toDouble()
                } catch (e: Exception) {
                    // no separator: first char is the currency symbol, the rest is the amount
                    currency = it.price.get(0).toString()
                    var priceString = ""
                    // The flag skips only the first character; every later character is appended.
                    var started = false
                    for (char in it.price) {
                        if (started) {
                            priceString += char
                        }
                        started = true
                    }
                    try {
                        price = priceString.toDouble()
                    } catch (e: Exception) {
                        price = priceString.replace(",", ".").toDouble()
                    }
                }
                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }
                if (Timber.treeCount() > 0) {
                    Timber.d("price: ${price} --- currency: $currency")
                }
                if (Timber.treeCount() > 0) {
                    Timber.d("---------------------------")
                }
            }
        }
    }

    /**
     * Results for the INAPP query started on connection. Each history record triggers its own
     * purchaseCompleted, so a non-empty list marks the user premium and closes the screen; a null
     * or empty list does nothing.
     */
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        if (Timber.treeCount() > 0) {
            Timber.d("onPurchaseHistoryResponse: ${purchaseHistoryList}")
        }

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseHistoryList != null) {
            for (purchase in purchaseHistoryList) {
                val purchaseToken = purchase.purchaseToken
                val sku = purchase.sku

                purchaseCompleted(sku, purchaseToken)
            }
        }
    }

    /**
     * Sets the premium flag and BW2 type at once, then after 1100 ms hides loading, shows the
     * success message and finishes. The parameters are not read. Each call schedules its own
     * delayed finish.
     */
    fun purchaseCompleted(sku: String, purchaseToken: String) {
        try {
            loadingShow()
            getPref().setPremium(true)
            getPref().premiumType = PREMIUM_TYPE.BW2
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    loadingHide()
                    success(getString(R.string.satin_alma_basarili))
                    finish()
                }
            }, 1100)
        } catch (e: Exception) {
            e.printStackTrace()
            getPref().setPremium(true)
            getPref().premiumType = PREMIUM_TYPE.BW2
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    loadingHide()
                    success(getString(R.string.satin_alma_basarili))
                    finish()
                }
            }, 1100)
        }
    }

    /**
     * Synchronously reads SUBS purchases from the client's cache. When there are any, each one is
     * consumed, and each consume callback marks premium and finishes whatever the result. A null
     * or empty list shows the restore alert after 2000 ms.
     */
    fun restore() {
        loadingShow()
        if (billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList != null) {
            val purchaseList = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            if (purchaseList != null) {
                if (purchaseList.size > 0) {
                    for (purchase in billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList.orEmpty()) {
                        val consumeParams = ConsumeParams.newBuilder()
                        // The callback result is not checked: every purchase in the list leads to
                        // purchaseCompleted and finish.
                        billingClient.consumeAsync(consumeParams.setPurchaseToken(purchase.purchaseToken).build()) { result, str ->
                            if (Timber.treeCount() > 0) {
                                Timber.d("geçmişte satın alınmış şey tüketildi")
                            }

                            val sku = purchase.sku
                            val purchaseToken = purchase.purchaseToken
                            purchaseCompleted(sku, purchaseToken)
                            loadingHide()

                            finish()
                        }
                    }
                } else {
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            loadingHide()
                            JakaPopup.alert(
                                this@PremiumSliderActivity,
                                getString(R.string.restore_purchases),
                                getString(R.string.gecmis_satin_alma_yuklenemedi)
                            )
                        }
                    }, 2000)
                }
            }
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    loadingHide()
                    JakaPopup.alert(
                        this@PremiumSliderActivity,
                        getString(R.string.restore_purchases),
                        getString(R.string.gecmis_satin_alma_yuklenemedi)
                    )
                }
            }, 2000)
        }
    }

    /**
     * Starts true so the loop advances at once; the page listener and every click handler write
     * it, and scheduleAutoSlide reads it on each tick.
     */
    var isSliderRun = true

    /**
     * While running, advances one page every 3000 ms and wraps from 4 to 0; while paused,
     * re-checks every 1000 ms. Starting on page 0, it reaches 1 at 3 s, 2 at 6 s, 3 at 9 s and 4
     * at 12 s. At that point onPageSelected pauses it, and it polls until isSliderRun is set true
     * again.
     */
    fun scheduleAutoSlide() {
        if (isSliderRun) {
            if (binding.viewPager.currentItem == 4) {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        binding.viewPager.currentItem = 0
                        scheduleAutoSlide()
                    }
                }, 3000)
            } else {
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                        scheduleAutoSlide()
                    }
                }, 3000)
            }
        } else {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    scheduleAutoSlide()
                }
            }, 1000)
        }
    }
}
