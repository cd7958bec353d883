/*
 * Handles a password change screen: a watcher on each of the three text fields stores that field's
 * entry and reruns validControl, which enables the submit view only when the old entry equals the
 * stored password and the two new entries match. Tapping the enabled view sends the values through
 * the view model. On success the stored password is replaced, an alert is shown and the screen
 * closes four seconds later. The three string fields are the state the watchers and validControl
 * share.
 */
package com.soldemex.appx.ui.change_password

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityChangePasswordBinding
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordActivity : BaseActivity<ChangePasswordViewModel, ActivityChangePasswordBinding>() {

    /**
     * Koin supplies this, and onCreatedFinished assigns it to viewModel before any click handler
     * can use it.
     */
    val changePasswordViewModel: ChangePasswordViewModel by viewModel()
    /**
     * Each of these holds its field's text only when it is longer than 3 characters and the empty
     * string otherwise: "abc" leaves "" and "abcd" is stored.
     */
    var oldPassword = ""
    var newPassword = ""
    var repeatNewPassword = ""


    override fun getLayoutRes(): Int = R.layout.activity_change_password

    override fun getViewModel(): Class<ChangePasswordViewModel> = ChangePasswordViewModel::class.java

    override fun onCreatedFinished() {
        viewModel = changePasswordViewModel

        binding.edtOldPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.length>3){
                    oldPassword = s.toString()
                } else {
                    oldPassword = ""
                }
                // Runs on each change, so the button reflects the latest values of all three
                // fields.
                validControl()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.edtNewPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.length>3){
                    newPassword = s.toString()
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

        binding.edtRepeatNewPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty() && s.length>3){
                    repeatNewPassword = s.toString()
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

        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        // Runs once at start; newPassword is still empty then, so the button begins dimmed and
        // unclickable.
        validControl()
    }

    /**
     * Called after every edit in any of the three fields. The new fields must hold 4+ characters
     * and agree.
     */
    fun validControl() {
        // The old entry must match the password kept in preferences before the new pair is looked
        // at.
        if (pref.getPassword() == oldPassword){
            // For example, "abcd" and "abcd" enable the button, while "abcd" and "abce" dim it.
            if (newPassword.isNotEmpty() && newPassword == repeatNewPassword){
                binding.slChangePassword.isClickable = true
                binding.slChangePassword.alpha = 1.0f

                // The handler reads the fields when tapped, so it sends whatever they hold at that
                // moment.
                binding.slChangePassword.clickListener {
                    viewModel.changePassword(oldPassword,newPassword,repeatNewPassword){isSuccess ->
                        if (isSuccess){
                            // Later old-password checks compare against this new value.
                            pref.setPassword(newPassword)
                            JakaPopup.alert(this, getString(R.string.basarili),getString(R.string.sifreniz_basariyla_degismistir))
                            // Closes the screen 4000 ms after the success alert is shown.
                            Handler().postDelayed({onBackPressed()},4000)
                        } else {
                            JakaPopup.alert(this, getString(R.string.hata) ,getString(R.string.sifreniz_guncellenemedi))
                        }
                    }
                }

            } else {
                binding.slChangePassword.alpha = 0.5f
                binding.slChangePassword.isClickable = false
            }
        }else{
            binding.slChangePassword.alpha = 0.5f
            binding.slChangePassword.isClickable = false
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
