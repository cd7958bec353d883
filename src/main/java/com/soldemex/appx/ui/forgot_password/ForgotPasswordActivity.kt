/*
 * Runs the forgot-password screen: it takes an email address, sends a reset request through the
 * view model and shows the result in a popup. A text watcher keeps the email field holding either
 * a valid address or an empty string, and the send button acts only on a non-empty value. After a
 * successful request, a cooldown in milliseconds is stored in prefs. A self-rescheduling handler
 * loop counts that cooldown down once a second, locks the button and shows the remaining time
 * until it reaches zero. onDestroy stops the loop.
 */
package com.soldemex.appx.ui.forgot_password

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityForgotPasswordBinding
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.hideKeyboard
import com.soldemex.appx.util.isValidEmail
import com.soldemex.appx.util.timeString
import com.soldemex.appx.util.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordActivity : BaseActivity<ForgotPasswordViewModel, ActivityForgotPasswordBinding>() {
    /**
     * Resolved lazily by Koin and handed to the base class in onCreatedFinished before any request
     * is sent.
     */
    val forgotPasswordViewModel: ForgotPasswordViewModel by viewModel()

    /**
     * Holds only text that passed isValidEmail, or an empty string, so the send button can simply
     * test its length.
     */
    var email: String = ""
    /**
     * Cooldown stored after a successful send; at 1000 ms per tick, 20000 gives twenty seconds of
     * a locked button.
     */
    var timeOut: Long = 20000

    override fun getLayoutRes(): Int {
        return R.layout.activity_forgot_password
    }

    override fun getViewModel(): Class<ForgotPasswordViewModel> {
        return ForgotPasswordViewModel::class.java
    }

    override fun onCreatedFinished() {
        setViewModel(forgotPasswordViewModel)
        binding.imgBack clickListener {
            onBackPressed()
        }

        // Starts the once-a-second cooldown tick; the first tick, a second from now, locks the
        // button if a cooldown is left in prefs.
        handlerTimeout()

        // The saved address appears only as a hint, yet it is copied into email, so sending works
        // without typing anything.
        if (pref.getMail().length > 0) {
            binding.edtMail.setHint(pref.getMail())
            email = pref.getMail()
        }

        binding.edtMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit revalidates the whole field, so typing anything invalid, or clearing the
            // field, drops the hint address and blocks sending.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (isValidEmail(s)) {
                    email = s.toString()
                } else{
                    email = ""
                }
            }

        })

        binding.edtMail.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is consumed, and it closes the keyboard; other actions
                // return false and keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    hideKeyboard(this@ForgotPasswordActivity)
                    return true
                }
                return false
            }

        })

        binding.slSendEmail clickListener {
            if(email.length > 0){
                // The label is swapped for the loading indicator, and every branch of the callback
                // swaps them back.
                binding.txtSendEmail.gone()
                binding.loadingForgot.visible()
                viewModel.forgotPw(email, { data ->
                    if (data != null) {
                        binding.txtSendEmail.visible()
                        binding.loadingForgot.gone()
                        if (data.success == true) {
                            // Storing the cooldown makes the next tick, within a second, lock the
                            // button and start the countdown.
                            pref.setResetPasswordTimeout(timeOut)
                            JakaPopup.alert(this, getString(R.string.basarili), getString(R.string.sifreni_sifirlaman_icin_sana_bir_baglanti_gonderdik, email))
                        } else {
                            // A failed request clears any cooldown so the user can retry at once.
                            pref.setResetPasswordTimeout(0)
                            // The not-found case is matched by searching the message text for this
                            // code, and any other message is shown as it is.
                            if(data.message.toString().contains("E_DATA_NOT_FOUND")){
                                JakaPopup.alert(this, getString(R.string.hata), getString(R.string.boyle_bir_kullanici_bulunamadi))
                            } else{
                                JakaPopup.alert(this, getString(R.string.hata), getString(R.string.bir_hata_olustu, data.message))

                            }
                        }
                    } else {
                        // A null result is treated as no contact with the server, not as a
                        // rejected request.
                        JakaPopup.alert(
                            this, getString(R.string.hata),
                            getString(R.string.sunucularla_etkilesim_kurulmadi)
                        )
                        binding.txtSendEmail.visible()
                        binding.loadingForgot.gone()
                    }
                })
            } else{
                JakaPopup.alert(this, getString(R.string.uyari), getString(R.string.mail_adresiniz_yanlis_formatta_lutfen_kontrol_edin))
            }
        }
    }

    /**
     * Created while the activity is constructed, so its posted ticks run on the main thread and
     * can touch views.
     */
    private val timeoutHandler = Handler()

    // Ticks the reset cooldown down every second and locks the send button while it runs.
    fun handlerTimeout(){
        timeoutHandler.postDelayed({
            if(pref.getResetPasswordTimeout() > 0){
                // Counts down in 1000 ms steps from the stored value; a 20000 start stores 19000,
                // 18000 and so on (shown as 00:19, 00:18), reaching 0 after twenty ticks.
                pref.setResetPasswordTimeout(pref.getResetPasswordTimeout() - 1000)
                binding.txtSendEmail.setText(timeString(pref.getResetPasswordTimeout()))
                binding.slSendEmail.isClickable = false
                binding.slSendEmail.alpha = 0.5f
            } else{
                binding.slSendEmail.alpha = 1f
                pref.setResetPasswordTimeout(0)
                binding.txtSendEmail.setText(getString(R.string.send_email))
                binding.slSendEmail.isClickable = true
            }
            // Reschedules itself every second until onDestroy removes it, re-applying the button
            // state each pass.
            handlerTimeout()
        }, 1000)
    }

    override fun onDestroy() {
        // Dropping every pending tick ends the self-rescheduling loop, which would otherwise keep
        // touching the binding after the screen is gone.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide animations when this screen closes, including when the back image is
        // tapped.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }

}
