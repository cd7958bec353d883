/*
 * Sign-up screen that tracks the latest valid email and password, sends them to the view model's
 * register when the button is tapped, and reacts to the response. The text watchers store an email
 * only when it passes isValidEmail and a password only at four characters or more. Otherwise they
 * store an empty string, so an empty value marks invalid input. On a 200 status with a token, the
 * token and credentials go into pref and MainActivity starts, while other outcomes show an alert.
 * The button label is swapped for a loading view during the request and restored on every response
 * path.
 */
package com.soldemex.appx.ui.signup

import android.text.Editable
import android.text.TextWatcher
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivitySignupBinding
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.isValidEmail
import com.soldemex.appx.util.setLink
import com.soldemex.appx.util.start
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.util.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupActivity : BaseActivity<SignupViewModel, ActivitySignupBinding>() {
    override fun getViewModel(): Class<SignupViewModel> = SignupViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.activity_signup

    /**
     * Supplied by Koin. onCreatedFinished assigns it to the base class's viewModel before any
     * click can use it.
     */
    val signupViewModel: SignupViewModel by viewModel()

    /**
     * Holds the field text only while it is a valid address, otherwise empty, and the sign-up
     * click treats empty as missing.
     */
    var email = ""
    var password = ""

    override fun onCreatedFinished() {
        viewModel = signupViewModel

        // Routes through the overridden onBackPressed, so the back arrow gets the same slide
        // animation as the system back action.
        binding.imgBack.clickListener {
            onBackPressed()
        }

        binding.txtTermsOfUse.setLink(
            arrayOf(
                getString(R.string.terms_amp_conditions),
                getString(R.string.privacy_policy)
            ),
            "text_heavy.ttf"
        ) {
        }

        binding.edtMail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every change, so editing a valid address into an invalid one
                // clears email again.
                email = if (s.isValidEmail()) {
                    s.toString()
                } else {
                    ""
                }
            }

        })

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "abc" sets password to empty and "abcd" stores it. A null sequence
                // leaves the previous value.
                if (s != null) {
                    password = if (s.length >= 4) {
                        s.toString()
                    } else {
                        ""
                    }
                }
            }

        })

        binding.slSignUp.clickListener {
            // Both fields must hold a validated value. Otherwise the else branch reports the email
            // first and reports the password only when the email is fine.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                binding.txtSignup.gone()
                binding.loadingSignup.visible()

                viewModel.register(email, password) { response ->
                    if (response != null) {
                        if (response.status != null && response.status == 200) {
                            if (response.data != null) {
                                if (response.data?.token != null) {
                                    // Stored as the token type, a space, then the token, so type T
                                    // and token X give "T X".
                                    pref.setAccessToken(response.data?.token?.type + " " + response.data?.token?.token)
                                    pref.setMail(email)
                                    pref.setPassword(password)
                                    start(MainActivity::class.java)
                                }
                            }
                            // Runs whether or not a token arrived, so a 200 response without a
                            // token restores the button and shows no message.
                            binding.loadingSignup.gone()
                            binding.txtSignup.visible()
                        } else {
                            // A non-200 response with a null or empty error shows no alert and
                            // only restores the button.
                            if (response.error != null && response.error!!.isNotEmpty()) {
                                // This specific error code gets its own localized message. Any
                                // other code shows the server's message text.
                                if (response.error == "E_ALREADY_REGISTERED") {
                                    JakaPopup.alert(this@SignupActivity, getString(R.string.uyari), getString(R.string.kullanici_zaten_daha_once_kayit_olmus))
                                } else {
                                    JakaPopup.alert(this@SignupActivity, getString(R.string.uyari), response.message.toString())
                                }
                            }
                            binding.loadingSignup.gone()
                            binding.txtSignup.visible()
                        }
                    } else {
                        // A null response gets a generic error alert, and the button is restored
                        // here as on the other paths.
                        JakaPopup.alert(this@SignupActivity, getString(R.string.hata), getString(R.string.sunucularla_etkilesim_kurulmadi))
                        binding.loadingSignup.gone()
                        binding.txtSignup.visible()
                    }
                }
            } else {
                if (email.isEmpty()) {
                    JakaPopup.alert(this, getString(R.string.uyari), getString(R.string.mail_adresiniz_yanlis_formatta_lutfen_kontrol_edin))
                } else if (password.isEmpty()) {
                    JakaPopup.alert(this, getString(R.string.uyari), getString(R.string.sifreniz_en_az_4_karakterden_olusmalidir))
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so leaving this screen plays these slide animations instead of the
        // default transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
    }
}
