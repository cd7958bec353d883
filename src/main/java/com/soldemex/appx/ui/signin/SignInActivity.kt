/*
 * Signs a user in. As the user types, the two text fields write checked values into the email and
 * password properties. A button tap or the keyboard's done action then calls onValid, which reads
 * those properties and, when both are set, calls signInViewModel.login. A 200 response with data
 * stores the token and the credentials in pref and opens MainActivity. Other statuses and a null
 * response can show a JakaPopup alert. While the request runs, a loading view replaces the sign-in
 * label, and every branch of the callback swaps them back.
 */
package com.soldemex.appx.ui.signin

import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivitySigninBinding
import com.soldemex.appx.ui.forgot_password.ForgotPasswordActivity
import com.soldemex.appx.ui.main.MainActivity
import com.soldemex.appx.ui.signup.SignupActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.isValidEmail
import com.soldemex.appx.util.setLink
import com.soldemex.appx.util.start
import com.soldemex.appx.util.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInActivity : BaseActivity<SignInViewModel, ActivitySigninBinding>() {

    val signInViewModel: SignInViewModel by viewModel()

    var type: String = "another"
    var email = ""
    var password = ""

    override fun getLayoutRes(): Int = R.layout.activity_signin

    override fun getViewModel(): Class<SignInViewModel> = SignInViewModel::class.java

    override fun onCreatedFinished() {
        setViewModel(signInViewModel)
        binding.clMain.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom)
        val extras = intent.extras
        if (extras != null && extras.getString("type") != null) {
            type = "home"
        }

        binding.txtDontHaveAnAccountSignup.setLink(arrayOf(getString(R.string.sign_up),"text_heavy.ttf")){}

        // The next action moves focus to the password field. Returning true tells the system the
        // action was handled.
        binding.edtMail.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.edtPassword.requestFocus()
                true
            }else{
                false
            }
        }

        binding.edtMail.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The email is kept only while the whole text passes isValidEmail. Any edit that makes
            // it fail resets email to "", so onValid then shows the format alert instead of
            // sending the request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s.isValidEmail()){
                    email = s.toString()
                }else{
                    email = ""
                }
            }

        })

        binding.edtPassword.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The password is kept only at four or more characters: "abc" gives "" and "abcd"
                // gives "abcd". A null s leaves the previous value as it was.
                s?.let {
                    if(it.length >= 4){
                        password = it.toString()
                    }else{
                        password = ""
                    }
                }
            }

        })

        // The done action runs the same validation as the sign-in button. Any other action returns
        // false and is not consumed.
        binding.edtPassword.setOnEditorActionListener { v , actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_DONE){
                onValid()
                (true)
            }else{
                false
            }
        }

        binding.slSignIn.clickListener {
            onValid()
        }

        binding.txtForgotPassword.clickListener {
            start(ForgotPasswordActivity::class.java)
            // The transition is set right after start so it applies to this switch of screens.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
        }

        binding.txtDontHaveAnAccountSignup.clickListener {
            start(SignupActivity::class.java)
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
        }

        binding.imgBack.clickListener {
            onBackPressed()
        }
    }

    /**
     * Only one alert appears per attempt. When both fields are empty, the email alert wins because
     * its branch is checked first.
     */
    fun onValid() {
        if(email.isNotEmpty() && password.isNotEmpty()){
            binding.txtSignin.gone()
            binding.loadingSignin.visible()
            // The loading view is shown before the request, and the callback receives a response
            // that can be null.
            signInViewModel.login(email, password){ response ->
                if(response != null){
                    if(response.status != 200){
                        // An alert is shown only when the server reported an error code
                        if(response.error.isNullOrEmpty().not()){
                            // Known error codes map to fixed string resources. Any other code
                            // shows the server's message. If error is empty, no alert appears and
                            // only the label is restored.
                            if (response.error == "E_ALREADY_REGISTERED"){
                                JakaPopup.alert(this,getString(R.string.uyari),getString(R.string.kullanici_zaten_daha_once_kayit_olmus))
                            }else if(response.error == "E_BAD_CREDENTIALS"){
                                JakaPopup.alert(this,getString(R.string.uyari),getString(R.string.bu_kullanicinin_sifresi_yanlis))
                            }else{
                                JakaPopup.alert(this,getString(R.string.uyari),response.message.toString())
                            }
                        }
                        binding.loadingSignin.gone()
                        binding.txtSignin.visible()
                    }else{
                        // With status 200 but null data, nothing is stored and no navigation
                        // happens. Only the label comes back.
                        response.data?.let {
                            // The header value joins type and token with one space, so type "T"
                            // with token "abc" is stored as "T abc".
                            pref.setAccessToken("${it.type} ${it.token}")
                            pref.setMail(email)
                            pref.setPassword(password)
                            start(MainActivity::class.java)
                        }

                        binding.loadingSignin.gone()
                        binding.txtSignin.visible()
                    }
                }else{
                    // A null response gets its own title and message resources, unlike the
                    // server-reported errors.
                    JakaPopup.alert(this,getString(R.string.hata), getString(R.string.sunucularla_etkilesim_kurulmadi))
                    binding.loadingSignin.gone()
                    binding.txtSignin.visible()
                }
            }
        }else if (email.isEmpty()){
            JakaPopup.alert(this,getString(R.string.uyari), getString(R.string.mail_adresiniz_yanlis_formatta_lutfen_kontrol_edin))
        }else if(password.isEmpty()){
            JakaPopup.alert(this,getString(R.string.uyari),getString(R.string.sifreniz_en_az_4_karakterden_olusmalidir))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The transition is set after super.onBackPressed so it applies to this screen closing.
        // imgBack also goes through this override, so it gets the same animation.
        overridePendingTransition(R.anim.slide_non, R.anim.slide_in_down);
    }
}
