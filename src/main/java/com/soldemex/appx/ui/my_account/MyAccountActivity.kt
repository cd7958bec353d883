/*
 * Builds the account screen from values stored in `pref`: the email, password, linked device
 * count, premium type and expiry time. It routes taps to the sign-in, change-password,
 * linked-devices, premium and boost screens. `onStart` fills the texts and sets the click
 * listeners again each time the screen becomes visible. `paintBadge` runs from
 * `onCreatedFinished`, `onStart` and `onResume`, so the plan label and buttons follow any change
 * to `premiumType` made on another screen.
 */
package com.soldemex.appx.ui.my_account

import android.content.Intent
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityMyAccountBinding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.ui.boost.BoostActivity
import com.soldemex.appx.ui.change_password.ChangePasswordActivity
import com.soldemex.appx.ui.linked_devices.LinkedDevicesActivity
import com.soldemex.appx.ui.premium_2.Premium2Activity
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.util.NewUtils
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.start
import com.soldemex.appx.util.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyAccountActivity : BaseActivity<MyAccountViewModel, ActivityMyAccountBinding>(),
    PurchasesUpdatedListener, PurchaseHistoryResponseListener {

    /**
     * Koin supplies this instance. `onCreatedFinished` then hands it to the base class's
     * `viewModel`.
     */
    val myAccountViewModel: MyAccountViewModel by viewModel()
    private var billingClient: BillingClient? = null
    var premiumClick = 0
    var selectedItem = "monthly"
    var selectedItemSku: SkuDetails? = null
    val newPremiumList = mutableListOf(
        "com.fast.vpn.yearly.discounted.premium",
        "com.fast.vpn.monthly.premium",
        "com.fast.vpn.monthly.discounted.premium",
        "com.fast.vpn.monthly.boost",
        "com.fast.vpn.yearly.premium"
    )
    var premiumSkuList: List<SkuDetails> = ArrayList()


    override fun getViewModel(): Class<MyAccountViewModel> {
        return MyAccountViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_my_account
    }

    override fun onCreatedFinished() {
        /**
         * set view model
         */
        viewModel = myAccountViewModel

        binding.imgIcoArrowDown.clickListener {
            // The back arrow goes through `onBackPressed`, so it plays the same exit transition as
            // the system back button.
            onBackPressed()
        }

        paintBadge()
    }

    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryList: MutableList<PurchaseHistoryRecord>?
    ) {
        if (purchaseHistoryList != null) {
            for (purchaseHistoryRecord in purchaseHistoryList) {

            }
        }
    }

    override fun onStart() {
        super.onStart()

        paintBadge()

        // An empty stored email means no user is signed in. In that case the email, password and
        // logout icon are hidden, and the row reads "log in".
        if (pref.getMail().isEmpty()) {
            binding.llEmail.gone()
            binding.clPassword.gone()
            binding.imgIcoLogout.gone()
            binding.txtLogoutOrLogin.text = getString(R.string.log_in)
            binding.slLogoutOrLogin.clickListener {
                val intent = Intent(this, SignInActivity::class.java)
                intent.putExtra("type", "home")
                startActivity(intent)
            }
        } else {
            binding.txtLogoutOrLogin.text = getString(R.string.log_out)

            // Both branches open `SignInActivity` with type "home". Only this branch adds the
            // slide-up transition.
            binding.slLogoutOrLogin.clickListener {
                val intent = Intent(this, SignInActivity::class.java)
                intent.putExtra("type", "home")
                startActivity(intent)
                overridePendingTransition(
                    R.anim.slide_in_up,
                    R.anim.slide_out_up
                )
            }
        }

        binding.txtEmail.text = pref.getMail()
        binding.edtPassword.text = pref.getPassword()

//        #HANDLE CHANGE PASSWORD CLICK LISTENER
        binding.clPasswordChangeBg.clickListener {
            start(this, ChangePasswordActivity::class.java)
        }

//        #handle manage devices click
        binding.clManage.clickListener {
            start(this, LinkedDevicesActivity::class.java)
        }

//        #SET MANAGED DEVICES STATUS FORMAT
        binding.txtSOfSDevices.text = getString(R.string.s_of_s_devices, pref.getDevices().size.toString(), "5")

//        #GO PREMIUM LISTENER
        binding.slGetPremium.clickListener {
            onPremium()
        }

//        #GET BOOST LISTENER
        binding.slGetBoost.clickListener {
            onBoost()
        }

//        #hide login button
        try{
            // This runs after the listeners above are set. When an email is stored, the whole
            // login/logout row ends up hidden.
            if (pref.getMail() != ""){
                binding.slLogoutOrLogin.visibility = View.GONE
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        paintBadge()
    }

    /**
     * Chooses one of three states from `premiumType`. BW2 shows the premium label and the boost
     * button. BW3 shows the boosted label and hides both buttons. Any other value shows the free
     * label with only the premium button.
     */
    fun paintBadge() {
//        #REPLACE PURCHASE TYPE VALUE
        if (pref.premiumType == PREMIUM_TYPE.BW2) {
            binding.slGetPremium.gone()
            binding.slGetBoost.visible()
            binding.txtAccountType.text = getString(R.string.premium)
        } else if (pref.premiumType == PREMIUM_TYPE.BW3) {
            binding.slGetPremium.gone()
            binding.slGetBoost.gone()

            binding.txtAccountType.text = getString(R.string.boosted)
        } else {
            binding.txtAccountType.text = getString(R.string.free)
            binding.slGetPremium.visible()
            binding.slGetBoost.gone()
        }

//        ##SHOW EXPIRED DATE
        val expireEpoch = pref.getExpireTime().toLong()
        try {
            // A positive epoch is formatted by `NewUtils.dateFormatter`. Zero or a negative value
            // shows "0" days.
            if (expireEpoch > 0) {
                val expired = NewUtils.dateFormatter(pref.getExpireTime().toLong(), this)
                binding.txtSDays.text = expired

            } else {
                binding.txtSDays.text = getString(R.string.s_days, "0")
            }
        } catch (ex: Exception) {
            // If the formatting throws, the text falls back to the same "0" days.
            binding.txtSDays.text = getString(R.string.s_days, "0")
        }
    }

    fun onBoost() {
        start(this, BoostActivity::class.java)
    }

    fun onPremium() {
        start(this, Premium2Activity::class.java)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Sets the exit animation for this screen, so it must run right after
        // `super.onBackPressed()` finishes it.
        overridePendingTransition(
            R.anim.left_to_right,
            R.anim.right_to_left
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

    }

}
