/*
 * Lets a user set a new password for the mail and token passed in the launching intent's extras.
 * Two text watchers copy each password field into a property, storing an empty string when the
 * text is shorter than four characters. Each change reruns validControl, which enables the submit
 * view only when both values are non-empty and equal. Pressing it sends the token, mail and
 * password through the view model. On success, the stored preferences are replaced with the mail
 * and new password, and dismissing the alert returns to SplashActivity.
 */
package com.soldemex.appx.ui.reset_password

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityResetPasswordBinding
import com.soldemex.appx.ui.splash.SplashActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ResetPasswordActivity : BaseActivity<ResetPasswordViewModel, ActivityResetPasswordBinding>() {

    val resetPasswordViewModel: ResetPasswordViewModel by viewModel()
    override fun getViewModel(): Class<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_reset_password
    }

    var newPassword = ""
    var repeatNewPassword = ""
    var mail = ""
    var token = ""

    override fun onCreatedFinished() {
        // Gives the base class's viewModel property the Koin-injected instance, which is the one
        // validControl calls changePassword on.
        viewModel = resetPasswordViewModel


        clickListener(binding.imgBack) {
            onBackPressed()
        }


        // If the extras are missing, mail and token stay empty strings, and those empty values are
        // what changePassword sends.
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                bundle.getString("mail")?.let {
                    mail = it
                }

                bundle.getString("token")?.let {
                    token = it
                }

                if (Timber.treeCount() > 0) {
                    Timber.wtf("gelen mail -> $mail")
                }
            }
        }

        binding.edtNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Anything shorter than four characters is stored as an empty string, which
                    // validControl treats as not entered. For example, "abc" stores an empty
                    // string and keeps the button disabled, while "abcd" is kept as typed.
                    if (s.isNotEmpty() && s.length > 3) {
                        newPassword = s.toString()
                    } else {
                        newPassword = ""
                    }
                } else {
                    newPassword = ""
                }
                validControl()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.edtRepeatNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty() && s.length > 3) {
                        repeatNewPassword = s.toString()
                    } else {
                        repeatNewPassword = ""
                    }
                } else {
                    repeatNewPassword = ""
                }
                validControl()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })


        // Runs once at startup so the button begins dimmed and unclickable while both values are
        // still empty.
        validControl()

    }

    fun validControl() {
        // An empty value means the field is missing or too short
        if (newPassword.isNotEmpty() && newPassword == repeatNewPassword) {
            binding.slChangePassword.isClickable = true
            binding.slChangePassword.alpha = 1f
            // The handler is registered again each time the values match. It reads newPassword and
            // repeatNewPassword when clicked, not when registered.
            clickListener(binding.slChangePassword) {
                viewModel.changePassword(token, mail, newPassword, repeatNewPassword, onComplete = {
                    if (it) {
                        // Clearing all preferences before saving means any other stored values are
                        // dropped, and only the mail and the new password remain.
                        pref.clear()
                        pref.setMail(mail)
                        pref.setPassword(newPassword)
                        JakaPopup.alert(this, getString(R.string.basarili)
                                , getString(R.string.sifreniz_basariyla_degismistir))
                                ?.setDismissListener {
                                    onBackPressed()
                                }
                    } else {
                        JakaPopup.alert(this, getString(R.string.hata), getString(R.string.sifreniz_guncellenemedi))
                    }
                })
            }
        } else {
            binding.slChangePassword.alpha = 0.5f
            binding.slChangePassword.isClickable = false
        }
    }


    /**
     * Back navigation is replaced by finishing and opening SplashActivity with next set to
     * login_page. The back image and the dismissal of the success alert both route through here.
     */
    override fun onBackPressed() {
        finish()
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("next", "login_page")
        startActivity(intent)
    }
}
