/*
 * Runs the main VPN screen. At creation it loads the server list and the free-tier limits, lets
 * the user pick a server, asks the view model for that server's connection details and starts an
 * IKEv2 EAP connection through a bound VpnStateService. The service reports each change to
 * stateChanged, and updateView maps it onto the connecting, connected and disconnected views;
 * three flags make each of those transitions run once per change. Daily and monthly usage records
 * kept in shared preferences are updated by each disconnected view and checked by getControlLimits
 * before every connect. The premium type decides the badges, the optimal-location row and which
 * premium screen opens.
 */
package com.soldemex.appx.ui.main

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.sytanor.rapi.Rapi
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityMainBinding
import com.soldemex.appx.databinding.LeftDrawerMenuBinding
import com.soldemex.appx.model.ConfigApiModel
import com.soldemex.appx.model.GetServerResponse
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.model.ServerWithLocationResponse
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.model.UsageModel
import com.soldemex.appx.ui.about_us.AboutUsActivity
import com.soldemex.appx.ui.boost.BoostActivity
import com.soldemex.appx.ui.my_account.MyAccountActivity
import com.soldemex.appx.ui.premium_1.Premium1Activity
import com.soldemex.appx.ui.premium_2.Premium2Activity
import com.soldemex.appx.ui.premium_3.Premium3Activity
import com.soldemex.appx.ui.premium_slider.PremiumSliderActivity
import com.soldemex.appx.ui.privacy_come_first.PrivacyComeFirstActivity
import com.soldemex.appx.ui.server_locations.ServerLocationsActivity
import com.soldemex.appx.ui.settings.SettingsActivity
import com.soldemex.appx.ui.signin.SignInActivity
import com.soldemex.appx.ui.welcome.WelcomeActivity
import com.soldemex.appx.util.JakaPopup
import com.soldemex.appx.util.NewUtils
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.invisible
import com.soldemex.appx.util.invisibleAlpha
import com.soldemex.appx.util.margin
import com.soldemex.appx.util.setHeight
import com.soldemex.appx.util.setWidth
import com.soldemex.appx.util.start
import com.soldemex.appx.util.startWebView
import com.soldemex.appx.util.visible
import com.soldemex.appx.util.visibleAlpha
import com.soldemex.appx.util.visibleAlpha2
import com.soldemex.appx.util.timeString
import com.github.pwittchen.swipe.library.rx2.Swipe
import com.github.pwittchen.swipe.library.rx2.SwipeListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.squareup.moshi.Moshi
import com.squareup.picasso.Picasso
import java.security.KeyStore
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.strongswan.android.data.VpnProfile
import org.strongswan.android.data.VpnProfileDataSource
import org.strongswan.android.data.VpnType
import org.strongswan.android.logic.TrustedCertificateManager
import org.strongswan.android.logic.VpnStateService
import org.strongswan.android.security.TrustedCertificateEntry
import timber.log.Timber

/**
 * The class is a VpnStateListener, so it has to be registered with the service while visible
 * (onStart or onServiceConnected) and unregistered in onStop.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(), VpnStateService.VpnStateListener {
    /**
     * onCreatedFinished copies this into the base class's viewModel field, and every request below
     * goes through that field.
     */
    val mainViewModel: MainViewModel by viewModel()
    /**
     * Becomes true as soon as the drawer starts sliding and false only on onDrawerClosed; swipe up
     * reads it so that a gesture on an opening drawer does not also open the server list.
     */
    var isDrawerOpen = false
    /**
     * onConnectedView resets it to 0.1. setLimitModels adds its value, truncated to Long, to the
     * stored usage, so 2.9 counts as 2.
     */
    var downloadTotal = 0.0
    var uploadTotal = 0.0
    var showSpeedInBits = false
    /**
     * connectedTimer reads it on each tick; the delayed block in onDisconnectedView sets it false,
     * which ends the timer loop at its next tick.
     */
    private var isTimerRun = false
    /**
     * Set only from a non-null servers response. Every path that opens the server list or picks a
     * free server checks it for null first.
     */
    var serversData: ServersResponse? = null
    /**
     * Set in selectedVpn, only from a response that carries connection info.
     */
    var lastSelectedServerData: GetServerResponse.Data? = null

    override fun onCreatedFinished() {
        viewModel = mainViewModel

        pref.premiumType
        // The data source opened here is kept in mDataSource and closed in onDestroy; vpnConnect
        // opens a separate instance of its own.
        val source = VpnProfileDataSource(this)
        mDataSource = source
        source.open()

        paintBadge()

        // Runs before anything can call getControlLimits, which reads the usageLimit and
        // connectionLimit that this call fills.
        remoteConfig()

        // First launch only. It seeds both usage records with zero usage, zero connections and
        // today's "yyyy-MM-dd" date, and sets the "opened" flag so the block never repeats. It
        // then calls onPremium while premiumPage still holds its initial 0, which opens
        // PremiumSliderActivity.
        if (!NewUtils.getSharedPreferencesHelperBoolean("opened", this)) {
            val currentDateandTime: String =
                SimpleDateFormat("yyyy-MM-dd").format(Date())
            val mouthDateandTime: String =
                SimpleDateFormat("yyyy-MM").format(Date())

            val userDailyDummy = UsageModel(0, currentDateandTime, 0)
            val userMonthlyDummy = UsageModel(0, currentDateandTime, 0)

            val adapter = Moshi.Builder().build().adapter(UsageModel::class.java)
            val userDailyJson = adapter.toJson(userDailyDummy)
            val userMonthlyJson = adapter.toJson(userDailyDummy)
            NewUtils.sharedPreferencesHelperJson("daily", userDailyJson, this)
            NewUtils.sharedPreferencesHelperJson("monthly", userMonthlyJson, this)

            NewUtils.sharedPreferencesHelperBoolean("opened", true, this)

            onPremium()
        }
        // Opens the privacy screen on every creation until the preference records acceptance;
        // setup of this screen continues underneath it.
        if (!pref.getPrivacyAccept()) startActivity(Intent(this, PrivacyComeFirstActivity::class.java))



        // CHECKING LEFT MENU STATE (DRAWER OPENED OR CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
           // A slide of any size marks the drawer as open; only a full close clears the flag.
           override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
               isDrawerOpen = true
           }

           override fun onDrawerOpened(drawerView: View) {
               isDrawerOpen = true
           }

           override fun onDrawerClosed(drawerView: View) {
               isDrawerOpen = false
           }

           override fun onDrawerStateChanged(newState: Int) {}
       })


        // SWIPE LISTENER FOR OPEN ACTIVITY SERVER LOCATIONS
        swipe = Swipe()
        // Only the up-swipe does real work; the other handlers just log. dispatchTouchEvent
        // ignores their return values and passes every event on regardless.
        swipe.setListener(object : SwipeListener {
            override fun onSwipingLeft(event: MotionEvent) {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
            }

            override fun onSwipedLeft(event: MotionEvent): Boolean {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
                return false
            }

            override fun onSwipingRight(event: MotionEvent) {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
            }

            override fun onSwipedRight(event: MotionEvent): Boolean {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
                return true
            }

            override fun onSwipingUp(event: MotionEvent) {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
            }

            override fun onSwipedUp(event: MotionEvent): Boolean {
                if (Timber.treeCount() > 0) { Timber.d(" ") }

                // Opens the server list only when swipeOpensServers is true, the drawer is closed
                // and the servers have loaded. onConnectedView clears swipeOpensServers; the
                // connecting and disconnected views set it again.
                if (swipeOpensServers.equals(true) && !isDrawerOpen) {
                if (serversData != null){
                    openServerLocationsActivity(serversData!!)
                }
                }

                return true
            }

            override fun onSwipingDown(event: MotionEvent) {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
            }

            override fun onSwipedDown(event: MotionEvent): Boolean {
                if (Timber.treeCount() > 0) { Timber.d(" ") }
                return true
            }
        })


        // RAPI
        val header: MutableMap<String, String> = WeakHashMap()
        // The map holds the access token as read at this moment; a token stored in pref later is
        // not reflected in it.
        header["Authorization"] = pref.getAccessToken()
        Rapi.init(this, "https://api.vpnapp.example/app/api/", header, 120)

        // The connect animation starts out unclickable. The setOnClickListener call in
        // onDisconnectedView, reached further down, makes it clickable again.
        binding.lottieConnect.setClickable(false)


        // A non-null response is passed to ServersResponseHandler and kept. The id and icon come
        // from the saved current server if there is one, otherwise from the optimal server. The
        // label always shows the optimal server's nasIdentifier with "_" replaced by " #", so
        // "de_3" reads "de #3". The loading overlay is hidden whether or not a response arrived.
        viewModel.servers { response -> // ON COMPLETE //

            if (response != null) {
                ServersResponseHandler(this)(response)
                serversData = response

                // pref.currentServer is asserted non-null; only an empty string selects the
                // optimal server.
                if (pref.currentServer!!.isEmpty()){
                    lastSelectedServerId = serversData!!.data!!.optimal!!.id.toString()
                    lastSelectedServerIco = serversData!!.data!!.optimal!!.iconUrl.toString()
                }else{
                    lastSelectedServerId = pref.currentServer!!
                    lastSelectedServerIco = pref.currentServerIco!!
                }

                binding.txtCurrentServer.text = serversData!!.data!!.optimal!!.nasIdentifier.toString().replace("_", " #")
                // The icon path from the server data is appended to the files host to form the
                // image URL.
                Picasso.get().load("https://files.vpnapp.example/"+lastSelectedServerIco).into(binding.imgIcoWorld)

            }
            offLoading()

        }


        // Starts in the disconnected form: "select location" text, boost icon hidden, and the row
        // opens the server list.
        refreshOptimalText(0)


        // LEFT MENU CLICKS
        binding.imgIcoMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }

        drawerClicks()

        if (Timber.treeCount() > 0) {
            Timber.d("binding.clConnect.height: " + binding.clConnect.height)
        }

        // The "create" type gives the taller 420 animation, a 5 ms settle of the offsets and the
        // non-looping final_connect.json animation instead of the looping connect.json.
        onDisconnectedView("create")

        binding.slBoost.clickListener {
            onBoost()
        }

        binding.imgIcoWorld.clickListener {
            if (serversData != null){
                openServerLocationsActivity(serversData!!)
            }
        }

        binding.slCurrentServer.clickListener {
            if (serversData != null) {
                openServerLocationsActivity(serversData!!)
            }
        }

    }



    // SWIPE LIBRARY FUNCTIONS
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch goes to Swipe for gesture detection first, then to normal dispatch, whose
        // result is returned. Views therefore still receive every event.
        swipe.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Closes the drawer if it is open. Otherwise it calls the framework back action directly,
     * because this class's own onBackPressed does nothing.
     */
    fun toggleLeftMenu() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }


    // ANIMATIONS AND VIEWS

    fun onConnectingView() {
        // Scrolls the connect area to its top and locks the animation against taps while a
        // connection is set up. The new touch listener replaces the one set by onDisconnectedView.
        binding.bncConnect.smoothScrollTo(0, 0)
        binding.lottieConnect.setAnimation("connecting.json")
        binding.lottieConnect.playAnimation()
        binding.lottieConnect.setClickable(false)

        // Any non-zero type makes the row depend on the premium type.
        refreshOptimalText(1)
        binding.lottieConnect.margin(top = 25f)
        binding.lottieConnect.setWidth(320)
        binding.lottieConnect.setHeight(320)
        binding.txtVpnStatusText.setText(getString(R.string.connecting))

        onConnectedCreate = 0
        // While connecting, swipe up still opens the server list.
        swipeOpensServers = true
        binding.bncConnect.setOnTouchListener(OnConnectingTouchListener)

    }

    var onConnectedCreate = 0
    fun onConnectedView() {
        // Both totals restart for each connection, so setLimitModels later adds only this
        // session's download.
        uploadTotal = 0.1
        downloadTotal = 0.1
        binding.txtVpnDownloadSpeed.setText(downloadTotal.toString())
        binding.txtVpnUploadSpeed.setText(uploadTotal.toString())
        binding.txtDownloadSpeed.setText(getString(R.string.downloaded_speed, "KB/s"))
        binding.txtUploadedSpeed.setText(getString(R.string.uploaded_speed, "KB/s"))

        // Any earlier measurer is stopped before a new one is created, so only one measures at a
        // time. The listener is the same instance that onPause removes and onResume adds back.
        mTrafficSpeedMeasurer?.stopMeasuring()
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
        mTrafficSpeedMeasurer?.startMeasuring()

        binding.llVpnFailure.gone()

        binding.bncConnect.setOnTouchListener(null)

        swipeOpensServers = false
        binding.bncConnect.smoothScrollTo(0, 0)

        if (Timber.treeCount() > 0) { Timber.d("onConnectedView1") }
        // Also set in updateView. onActivityResult reads it to decide whether a change of server
        // has to disconnect first.
        isConnected = true
        // The offsets are applied after the next layout pass, once clConnect has its size; the
        // listener removes itself on its first call.
        binding.clConnect.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Once per view change, so listeners of earlier changes don't pile up
                    binding.clConnect.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.lottieConnect.animate().translationY(30f)
                        .setDuration(500).start()
                    binding.txtVpnStatusText.animate().translationY(30f)
                        .setDuration(500).start()
                    binding.txtConnectedTimer.animate().translationY(10f)
                        .setDuration(500).start()
                    binding.txtVpnStop.animate().translationY(10f)
                        .setDuration(500).start()
                }
            }
        )
            // The animation is chosen from the ISO code that selectedVpn saved, upper-cased, so
            // "jp" gives loc_japan.json. Any code not listed, an empty one included, gives
            // loc_world.json.
            binding.lottieLocation.setAnimation(
                "loc_" + when (lastCountryIso.uppercase(Locale.getDefault())) {
                    "JP" -> "japan"
                    "NL" -> "netherlands"
                    "FR" -> "france"
                    "USA" -> "usa"
                    "SG" -> "singapore"
                    "CA" -> "canada"
                    "IE" -> "ireland"
                    "TR" -> "turkey"
                    "IN" -> "india"
                    else -> "world"
                } + ".json"
            )
            binding.lottieLocation.playAnimation()

            // Runs after 500 ms, the same length as the translations above.
            Handler().postDelayed(OnConnectedViewRunnable(this), 500)

        refreshOptimalText(1)

    }

    /**
     * True from onStart until updateView sees a CONNECTING, DISCONNECTING or CONNECTED state;
     * while it is true, a DISABLED state shows no rating prompt.
     */
    private var disableOnstart = false

    /**
     * Counts calls to onDisconnectedView, including the one made from onCreatedFinished.
     */
    var disconnectedViewCount = 0

    /**
     * Moves each view to the offset onDisconnectedView uses: the height divided by 6 in integer
     * arithmetic, then multiplied by 1.5. A 1000 px height gives 166 × 1.5 = 249 px, animated over
     * 500 ms.
     */
    fun animateTranslationY(type: String, vararg views: View) {
        for (view in views) {
            view.animate().translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                .setDuration(500).start()
        }
    }

    /**
     * Uses the same offset as animateTranslationY but a 10 ms duration, so the views land almost
     * at once.
     */
    fun jumpTranslationY(type: String, vararg views: View) {
        for (view in views) {
            view.animate().translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                .setDuration(10).start()
        }
    }
    /**
     * Returns the screen to the ready-to-connect state. The disconnected touch listener replaces
     * the connecting one, and swipe up opens the server list again.
     */
    fun onDisconnectedView(type: String) {
        binding.bncConnect.setOnTouchListener(OnDisconnectedTouchListener)

        swipeOpensServers = true
        binding.bncConnect.smoothScrollTo(0, 0)

        if (Timber.treeCount() > 0) {
            Timber.d("type: $type")
        }
        binding.txtVpnStatusText.visible()
        binding.txtConnectedTimer.gone()
        binding.txtVpnStop.gone()
        binding.clVpnConnectedView.invisibleAlpha()
        binding.lottieConnect.setHeight(if(type=="create") 420 else 320)
        // The offset depends on clConnect's height, so it is applied after layout; a 1000 px
        // height gives 249 px. "create" uses 5 ms, so the first screen appears already in place.
        binding.clConnect.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Once per view change, so listeners of earlier changes don't pile up
                    binding.clConnect.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.lottieConnect.animate()
                        .translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                        .setDuration(if (type == "create") 5 else 500).start()
                    binding.txtVpnStatusText.animate()
                        .translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                        .setDuration(if (type == "create") 5 else 500).start()
                    binding.txtConnectedTimer.animate()
                        .translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                        .setDuration(if (type == "create") 5 else 500).start()
                    binding.txtVpnStop.animate()
                        .translationY(((binding.clConnect.height / 6).toDouble() * 1.5).toFloat())
                        .setDuration(if (type == "create") 5 else 500).start()
                }
            }
        )
        binding.txtVpnStatusText.setText(getString(R.string.connect))

        // Every call records one finished session in the usage records, so the connection counts
        // grow by one per disconnected view.
        setLimitModels()


        // After 500 ms the connect animation is shown and started; it plays once for "create" and
        // loops for other types. The same block switches the connected timer off.
        Handler().postDelayed({
            binding.lottieConnect.visible()
            binding.lottieConnect.setAnimation(
                if (type == "create") "final_connect.json"
                else "connect.json"
            )
            binding.lottieConnect.loop(type != "create")
            binding.lottieConnect.playAnimation()

            isTimerRun=false
        }, 500)

        // Setting a click listener also makes the animation clickable again after onConnectingView
        // disabled it.
        binding.lottieConnect.setOnClickListener {
            onConnectVpn()
        }

        refreshOptimalText(0)

        disconnectedViewCount++

    }



    /**
     * After a successful earlier server response, it reconnects to that response's connectionInfo
     * id through selectedVpn; after an unsuccessful one it does nothing. With no response at all,
     * it shows the failure message and tries a random free server.
     */
    fun onConnectVpn() {
        if (serverWithLocationResponse != null) {
            if (serverWithLocationResponse!!.success == true) {
                selectedVpn(serverWithLocationResponse!!.data?.connectionInfo?._id.toString())
            }
        } else {
            onConnectingView()

            with(binding) {
                llVpnFailure.visible()
                txtVpnFailureText.setText(getString(R.string.vpn_failure_text_1))
                txtGoPremium.gone()

                // Categories and countries are merged into one list. Each country is wrapped in a
                // CategoriesItem that carries its servers, timestamps, name and id, so both kinds
                // can be scanned the same way.
                if (serversData?.data != null) {
                    val freeServers = arrayListOf<ServersResponse.ServersItem>()
                    val categoriesAndCountries = arrayListOf<ServersResponse.CategoriesItem?>()

                    serversData!!.data!!.categories?.let {
                        for (category in it) {
                            categoriesAndCountries.add(category)
                        }
                    }

                    serversData!!.data!!.countries?.let {
                        for (country in it) {
                            categoriesAndCountries.add(
                                ServersResponse.CategoriesItem(
                                    country?.servers,
                                    country?.updatedAt,
                                    country?.name,
                                    country?.createdAt,
                                    country?.id
                                )
                            )
                        }
                    }

                    // Collect the free servers of every category and country
                    for (category in categoriesAndCountries) {
                        if (category != null && category.servers != null)
                            for (server in category.servers!!) {
                                // Only servers whose premiumType is exactly "BW1" are collected. A
                                // server listed under both a category and a country is added
                                // twice, which weights the random pick toward it.
                                if (server!!.premiumType.equals("BW1"))
                                    freeServers.add(server)
                            }
                    }

                    if (freeServers.size>0) {
                        // Picks a uniform index: with 5 free servers, one of 0 to 4.
                        val freeServer = freeServers[(0 until freeServers.size).random()]
                        if (Timber.treeCount()>0) { Timber.d(freeServers.size.toString()+" tane free server bulundu ve bağlantı isteği atılıyor: "+freeServer.nasIdentifier) }
                        selectedVpn(freeServer.id.toString())

                    }else{
                        // With no free server at all, the message changes and a go-premium link
                        // appears; the connecting view set above stays on screen.
                        txtVpnFailureText.setText(getString(R.string.vpn_failure_text_3))
                        txtGoPremium.visible()
                        txtGoPremium.clickListener {
                            onPremium()
                        }
                    }

                }

                }
            }

        }


    /**
     * Locks or unlocks the connect animation, the menu icon and the globe icon together.
     */
    fun fullClickable(locked: Boolean) {
        if (locked) {
            binding.lottieConnect.setClickable(false)
            binding.imgIcoMenu.setClickable(false)
            binding.imgIcoWorld.setClickable(false)
        } else {
            binding.lottieConnect.setClickable(true)
            binding.imgIcoMenu.setClickable(true)
            binding.imgIcoWorld.setClickable(true)
        }
    }

    /**
     * Sends a score with the literal value "like" for the given nasIdentifier.
     */
    fun vpnLike(nasIdentifier: String){
        viewModel.score("like", nasIdentifier)
    }

    /**
     * Sends a score with the literal value "disslike" for the given nasIdentifier.
     */
    fun vpnUnlike(nasIdentifier: String){
        viewModel.score("disslike", nasIdentifier)
    }

    /**
     * Type 0 is the disconnected form. Any other value chooses by premium type: BW3 keeps the
     * location picker, BW2 shows the boost icon and opens BoostActivity, and BW1 asks for premium
     * with premiumPage 2. Any other premium type leaves the row as it was.
     */
    fun refreshOptimalText(type: Int){

        if (type==0){
            binding.imgBoostIco.gone()
            binding.txtOptimalLocation.setText(getString(R.string.select_location))

            binding.clOptimalLocation.setOnClickListener {
                if (serversData != null){
                    openServerLocationsActivity(serversData!!)
                }
            }

        }else {

            if(pref.premiumType == PREMIUM_TYPE.BW3){
                binding.imgBoostIco.gone()
                binding.txtOptimalLocation.setText(getString(R.string.select_location))

                binding.clOptimalLocation.setOnClickListener {
                    if (serversData != null){
                        openServerLocationsActivity(serversData!!)
                    }
                }

            }else if(pref.premiumType == PREMIUM_TYPE.BW2){
                binding.imgBoostIco.visible()
                binding.txtOptimalLocation.setText(getString(R.string.boost_your_speed))

                binding.clOptimalLocation.setOnClickListener {
                    onBoost()
                }

            }else if(pref.premiumType == PREMIUM_TYPE.BW1){

                binding.imgBoostIco.gone()
                binding.txtOptimalLocation.setText(getString(R.string.get_more_the_premium))

                binding.clOptimalLocation.setOnClickListener {
                    // premiumPage is set just before onPremium, which resets it to 0 after opening
                    // Premium2Activity.
                    premiumPage = 2
                    onPremium()
                }

            }
        }
    }


    /**
     * Passes the whole servers response as the "servers_data" extra and waits for a result under
     * request code 1111. onActivityResult acts on the result code only, not on this request code.
     */
    fun openServerLocationsActivity(serverResponse: ServersResponse) {
        val intent = Intent(this, ServerLocationsActivity::class.java)
        intent.putExtra("servers_data", serverResponse)
        startActivityForResult(intent, 1111)
        this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }


/**
 * Accessors for the timer flag; connectedTimer keeps running only while the flag is true.
 */
fun isTimerRun():Boolean{ return isTimerRun}
fun setTimerRun(running:Boolean){isTimerRun=running}
    /**
     * Shows the time elapsed since the last stored connect date and reschedules itself every 1000
     * ms while isTimerRun is true. A second call made while it is running starts a second chain of
     * updates.
     */
    fun connectedTimer() {
        if (isTimerRun) {
            binding.txtConnectedTimer.setText(
                timeString(Date().time - pref.getLastVpnConnectDate())
            )
            Handler().postDelayed({
                connectedTimer()
            }, 1000)

        }
    }

    /**
     * Badges are repainted first, so they match the premium type as stored when this screen
     * returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        paintBadge()

        // Result 1000 carries the chosen server, and data is asserted non-null. 1001 opens the
        // premium flow and 1002 opens the boost screen.
        if (resultCode == 1000) {
            onLoading()

            val isFreeServer: Boolean = data!!.getBooleanExtra("free", false)
            val selectedServer =
                data.getParcelableExtra<ServersResponse.ServersItem>("selected_server")
            val selectedCategory = data.getStringExtra("selected_category_id")

            if (Timber.treeCount() > 0) {
                Timber.d("getSelectedServer: $selectedServer")
            }
            if (Timber.treeCount() > 0) {
                Timber.d("selectedCategory: $selectedCategory")
            }

            // The old id is kept so that switching to a different server while connected
            // disconnects the service first; picking the same server again skips the disconnect. A
            // missing server extra makes the id the string "null", because Kotlin turns a null
            // receiver's toString into "null".
            val previousServerId = lastSelectedServerId
            lastSelectedServerIco = selectedServer?.iconUrl.toString()
            lastSelectedServerId = selectedServer?.id.toString()

                if(isConnected){ if (selectedServer?.id.toString() != previousServerId) { mService?.disconnect() } }

                // selectedVpn runs in both cases and checks the limits again.
                selectedVpn(lastSelectedServerId)

        }
        else if (resultCode == 1001) {
            onPremium()
        }
        else if (resultCode == 1002) {
            onBoost()
        }

    }


    /**
     * Adds downloadTotal to today's and this month's records and counts one connection. A record
     * whose date no longer matches is replaced by one that starts from this session. Example: a
     * daily record {ds=500, today, connection=2} with downloadTotal 120.7 becomes {620, today, 3}.
     */
    fun setLimitModels(){
        val currentDateandTime: String =
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        val mouthDateandTime: String =
            SimpleDateFormat("yyyy-MM").format(Date())

        try {
            val dailyJson = NewUtils.getSharedPreferencesHelperJson("daily", this)
            val adapter = Moshi.Builder().build().adapter(UsageModel::class.java)
            userDaily = adapter.fromJson(dailyJson)

            // Daily records are keyed by "yyyy-MM-dd" and monthly records by "yyyy-MM", so each
            // restarts when its period changes.
            if (userDaily!!.date==currentDateandTime){
                userDaily = UsageModel(userDaily!!.ds+downloadTotal.toLong(), currentDateandTime, userDaily!!.connection+1)
            }else{
                userDaily = UsageModel(downloadTotal.toLong(), currentDateandTime, 1)
            }

            val monthlyJson = NewUtils.getSharedPreferencesHelperJson("monthly", this)
            val adapter2 = Moshi.Builder().build().adapter(UsageModel::class.java)
            userMonthly = adapter2.fromJson(monthlyJson)

            if (userMonthly!!.date==mouthDateandTime){
                userMonthly = UsageModel(userMonthly!!.ds+downloadTotal.toLong(), mouthDateandTime, userMonthly!!.connection+1)
            }else{
                userMonthly = UsageModel(downloadTotal.toLong(), mouthDateandTime, 1)
            }

                // Both records are written back only when the whole read and update succeeded.
                val adapter3 = Moshi.Builder().build().adapter(UsageModel::class.java)
                val userDailyJson = adapter3.toJson(userDaily)
                val userMonthlyJson = adapter3.toJson(userMonthly)
                NewUtils.sharedPreferencesHelperJson("daily", userDailyJson, this)
                NewUtils.sharedPreferencesHelperJson("monthly", userMonthlyJson, this)

        } catch (e: Exception) {
            e.printStackTrace()
            userDaily = UsageModel(downloadTotal.toLong(), currentDateandTime, 1)
            userMonthly = UsageModel(downloadTotal.toLong(), currentDateandTime, 1)
        }
    }

    // True when a free user has reached both the usage and the connection limit
    fun getControlLimits(): Boolean {
        val currentDateandTime: String =
            SimpleDateFormat("yyyy-MM-dd").format(Date())
        val mouthDateandTime: String =
            SimpleDateFormat("yyyy-MM").format(Date())

        // Only premium type BW1 is checked; every other type returns false. Within a period, both
        // limits must be reached. With a daily usage limit of 3000000000 and a daily connection
        // limit of 50, it needs ds ≥ 3000000000 and at least 50 connections. Either the daily pair
        // or the monthly pair alone is enough to return true.
        return if (pref.premiumType==PREMIUM_TYPE.BW1) {
            var control = false
            try {
                val userDailyJson = NewUtils.getSharedPreferencesHelperJson("daily", this)
                val adapter = Moshi.Builder().build().adapter(UsageModel::class.java)
                userDaily = adapter.fromJson(userDailyJson)

                val userMonthlyJson = NewUtils.getSharedPreferencesHelperJson("monthly", this)
                val adapter2 = Moshi.Builder().build().adapter(UsageModel::class.java)
                userMonthly = adapter2.fromJson(userMonthlyJson)

                // A record from an earlier day counts as zero here; the reset stays in memory and
                // is not saved.
                if (userDaily!!.date!=currentDateandTime) {
                    userDaily = UsageModel(0,currentDateandTime,0)
                }

                if (userDaily!!.ds >= usageLimit!!.dailyLimit!!) {
                    if (userDaily!!.connection.toLong() >= connectionLimit!!.dailyLimit!!) {
                        control = true
                    }
                }

                // The monthly record is reset in memory in the same way when its month differs.
                if (userMonthly!!.date!=mouthDateandTime) {
                    userMonthly = UsageModel(0,mouthDateandTime,0)
                }

                if (userMonthly!!.ds >= usageLimit!!.monthlyLimit!!) {
                    if (userMonthly!!.connection.toLong() >= connectionLimit!!.monthlyLimit!!) {
                        control = true
                    }
                }

                control
            } catch (e: Exception) {
                e.printStackTrace()
                control
            }
        } else{
            false
        }
    }


    var emergencyLimit: ConfigApiModel? = null
    /**
     * Filled by remoteConfig, which multiplies the usage values by 1000000000, so they are
     * compared with UsageModel.ds on that scale.
     */
    var usageLimit: ConfigApiModel? = null

    /**
     * Icon path shown in imgIcoWorld. It comes from the saved current server, the optimal server
     * or the server last chosen in onActivityResult.
     */
    var lastSelectedServerIco = ""
    var lastSelectedServerId = ""
    /**
     * ISO code from the last server response; onConnectedView picks its location animation from
     * it.
     */
    var lastCountryIso = ""

    /**
     * Gates swipe up: true while disconnected or connecting, false once connected.
     */
    var swipeOpensServers = true

    /**
     * Once getControlLimits reports the free limits reached, it opens Premium2Activity instead of
     * connecting. Otherwise it shows the connecting view and asks the view model for the server's
     * details.
     */
    fun selectedVpn(serverId: String) {
        if (!getControlLimits()) {
            onConnectingView()
            lastSelectedServerId = serverId
            viewModel.getServer(serverId
            ) { response -> // ON COMPLETE //

                mCertEntry = null
                // Clears the profile and certificate left from any earlier attempt before the new
                // one starts.
                profile = null

                if (response != null) {
                    // The status is converted with toIntOrNull, so a non-numeric status becomes
                    // null.
                    serverWithLocationResponse = ServerWithLocationResponse(response.data, response.date, response.error, response.message, response.status?.toIntOrNull(), response.success)

                    if (response.data?.connectionInfo != null) {
                        // The connection starts 1500 ms later. The server address is passed as
                        // both server and name, so the profile's name and gateway match. The
                        // server address, username and password are asserted non-null.
                        Handler().postDelayed({
                            vpnConnect(
                                response.data?.connectionInfo?.server!!,
                                response.data?.connectionInfo?.server!!,
                                response.data?.connectionInfo?.username!!,
                                response.data?.connectionInfo?.password!!,
                            ) { status, _ ->
                                // -1: the profile could not be stored or started
                                if (status == -1) {
                                    // The callback can come from the worker thread started in
                                    // vpnConnect, so the view change is posted to the UI thread.
                                    runOnUiThread { onDisconnectedView("recreate") }
                                }
                            }
                        }, 1500)

                        // The ISO code and server data are saved, and the current server
                        // persisted, only when connection info is present; a response without it
                        // leaves them unchanged.
                        lastCountryIso = response.data?.countryIso!!
                        lastSelectedServerData = response.data
                        pref.currentServer = lastSelectedServerId


                        if (Timber.treeCount()>0) { Timber.d("serverWithLocationResponse.data: "+ serverWithLocationResponse!!.data.toString()) }




                    }

                }

                // Hides the loading overlay for every response, a null one included.
                offLoading()

            }
        }else{
            // premiumPage 2 makes onPremium open Premium2Activity and then reset the page to 0.
            premiumPage = 2
            onPremium()
        }
    }

    /**
     * One listener instance, so the same object can be removed in onPause and added back in
     * onResume.
     */
    private val mStreamSpeedListener: ITrafficSpeedListener = StreamSpeedListener(this)
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null

    internal var profile: VpnProfile? = null
    private var mDataSource: VpnProfileDataSource? = null
    internal var mCertEntry: TrustedCertificateEntry? = null
    internal var mService: VpnStateService? = null
    /**
     * True between onStart and onStop. onServiceConnected registers this activity only while it is
     * true; otherwise onStart does it later.
     */
    private var mVisible = false
    var lastProfileUuid: String? = null

    var leftDrawerMenuBinding: LeftDrawerMenuBinding? = null

    /**
     * Last server response. onConnectVpn reuses it to reconnect, and its absence triggers the
     * free-server fallback.
     */
    var serverWithLocationResponse: ServerWithLocationResponse? = null

    /**
     * Binds VpnStateService with BIND_AUTO_CREATE so that state callbacks reach updateView, builds
     * an IKEv2 EAP profile from the arguments and hands the rest to VpnConnectRunnable on a new
     * thread. A failure here is reported as onComplete(-1, "").
     */
    fun vpnConnect(server:String, name:String, username:String, password:String, onComplete: (Int,String) -> Unit) {

        if (Timber.treeCount()>0) { Timber.d("profile null") }

                this.bindService(Intent(this, VpnStateService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)

                val dataSource = VpnProfileDataSource(this)
                dataSource.open()

                profile = dataSource.getVpnProfile(1)
                profile = VpnProfile()
                profile!!.setName(name)
                profile!!.setUsername(username)
                profile!!.setPassword(password)
                profile!!.setVpnType(VpnType.IKEV2_EAP)
                // The gateway is the name argument, which selectedVpn sets to the server address.
                profile!!.setGateway(name)
                profile!!.setFlags(0)


                try {
                    // Prefers the "BC" provider's X.509 factory and falls back to the platform
                    // default; the catch blocks below report -1 when neither is available.
                    val certificateFactory: CertificateFactory = try { CertificateFactory.getInstance("X.509","BC") } catch (e: Exception) { CertificateFactory.getInstance("X.509") }

                    // The runnable receives the open data source and the callback, and runs off
                    // the UI thread.
                    Thread(VpnConnectRunnable(this, server,certificateFactory,dataSource,onComplete)).start()

                } catch (e: CertificateException) { onComplete(-1,"")
                    e.printStackTrace() } catch (e: NoSuchProviderException) { onComplete(-1,"")
                    e.printStackTrace() }

    }



    /**
     * Adds the certificate to the "LocalCertificateStore" key store and then resets
     * TrustedCertificateManager. Returns true on success, or false after printing the stack trace
     * on any exception.
     */
    internal fun storeCertificate(certificate: X509Certificate): Boolean {
        try {
            val localStore = KeyStore.getInstance("LocalCertificateStore")
            localStore.load(null, null)
            localStore.setCertificateEntry(null, certificate)
            TrustedCertificateManager.getInstance().reset()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }



    /**
     * The bound service arrives asynchronously. Listener registration and the first updateView
     * happen here only while the activity is visible; onServiceDisconnected clears mService, so
     * later null checks skip it.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            mService = (service as VpnStateService.LocalBinder).service
            if (mVisible) {
                if (mService != null) {
                    mService!!.registerListener(this@MainActivity)
                }
                updateView()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) { mService = null
        }
    }


    /**
     * VpnStateService calls this on each state change; all handling lives in updateView.
     */
    override fun stateChanged() {
        updateView()
    }



    /**
     * Counts DISABLED states; the first one seen never shows the rating prompt.
     */
    var disabledStateCount = 0
    /**
     * updateView uses these flags so that each view transition runs once per change: isConnected
     * for CONNECTED, isConnecting for CONNECTING, and isDisconnected for DISCONNECTING and the
     * remaining states.
     */
    var isConnected = false
    var isConnecting = false
    var isDisconnected = true



    fun getDisableOnstart() : Boolean { return disableOnstart }
    fun setDisableOnstart(value : Boolean) { disableOnstart = value }

    /**
     * Latest usage records, rebuilt from preferences each time setLimitModels or getControlLimits
     * runs.
     */
    var userDaily: UsageModel? = null
    var userMonthly: UsageModel? = null

    /**
     * Marks the activity as visible and sets disableOnstart, so a DISABLED state reported right
     * after start shows no rating prompt.
     */
    override fun onStart() {
        super.onStart()

        paintBadge()

        mVisible = true
        disableOnstart = true

        // For a registered user it stores the server-side id and email, then switches the drawer
        // header between the login and account views depending on whether the stored email is
        // empty.
        viewModel.home { response -> // ON COMPLETE //

            if (response!= null){
                if (response.data!=null){
                    if (response.data!!.userType.equals("registered")){
                        pref.setServerDeviceId(response.data!!.id.toString())
                        pref.setMail(response.data!!.email.toString())

                        if (pref.getMail().isEmpty()) {
                            binding.leftDrawerMenu.clLoginSuccess.gone()
                            binding.leftDrawerMenu.slDrawerLogin.visible()
                        } else {
                            binding.leftDrawerMenu.slDrawerLogin.gone()
                            binding.leftDrawerMenu.clLoginSuccess.visible()
                        }
                    }
                }
            }
        }


        // If the service is already bound, registration happens here; otherwise onServiceConnected
        // does it once binding completes.
        if (mService != null) {
            mService!!.registerListener(this)
            updateView()
        }


        // LEFT MENU
        if (pref.getMail().isEmpty()) {
            // The drawer header is set from the stored email at once, before the home response can
            // refresh it.
            binding.leftDrawerMenu.clLoginSuccess.gone()
            binding.leftDrawerMenu.slDrawerLogin.visible()
        } else {
            binding.leftDrawerMenu.slDrawerLogin.gone()
            binding.leftDrawerMenu.clLoginSuccess.visible()
        }

        binding.leftDrawerMenu.llMyAccount.clickListener {
            binding.drawerLayout.closeDrawer(Gravity.START)
            this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
            startActivity(Intent(this, MyAccountActivity::class.java))
        }

        binding.leftDrawerMenu.txtDrawerMail.setText(pref.getMail())

        binding.leftDrawerMenu.clLoginSuccess.clickListener {
            this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
            start(MyAccountActivity::class.java)
        }

        binding.leftDrawerMenu.slDrawerLogin.clickListener {
            this@MainActivity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
            start(SignInActivity::class.java)
        }

        binding.leftDrawerMenu.llRestore.clickListener {
            restore()
        }

        binding.leftDrawerMenu.llSettings.clickListener {
            this@MainActivity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
            start(SettingsActivity::class.java)
        }

        binding.leftDrawerMenu.llAboutSoldemex.clickListener {
            this@MainActivity.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left)
            start(AboutUsActivity::class.java)
        }

        binding.leftDrawerMenu.llQuestion.clickListener {
            startWebView(this@MainActivity, getString(R.string.contactus),"https://vpnapp.example/contact/")
        }

        binding.leftDrawerMenu.llShareSoldeMex.clickListener {
            start(WelcomeActivity::class.java)
        }


        // Device ids are stored as a set, so duplicate ids collapse into one entry, and a null
        // device becomes the string "null".
        viewModel.getDevices { response -> // ON COMPLETE //

            if (response!= null){
                if (response.data!=null){
                    val deviceIds= arrayListOf<String>()
                    for (device in response.data!!){
                        deviceIds.add(device?.id.toString())
                    }
                    pref.setDevices(deviceIds.toSet())
                }
            }
        }

        paintBadge()

        }


    /**
     * Must be assigned in onCreatedFinished before dispatchTouchEvent reads it; reading an
     * unassigned lateinit property throws.
     */
    lateinit var swipe: Swipe


    /**
     * Stops state callbacks while the activity is not visible; the service binding itself is kept
     * until onDestroy.
     */
    override fun onStop() {
        super.onStop()


        mVisible = false

        if (mService != null) {
            mService!!.unregisterListener(this)
        }

    }

    /**
     * Unbinds only while the service reference is set, then stops the traffic measurer and closes
     * the profile data source opened in onCreatedFinished.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mService != null) {
            unbindService(mServiceConnection)
        }

        mTrafficSpeedMeasurer?.stopMeasuring()
        mDataSource?.close()
    }

    override fun onPause() {
        super.onPause()
        // The speed listener is detached while paused; onResume attaches it again.
        mTrafficSpeedMeasurer?.removeListener(mStreamSpeedListener)
    }

    override fun onResume() {
        super.onResume()

        paintBadge()

        // Re-attaches only when a measurer exists, that is, after a connected view has created
        // one.
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }


    /**
     * Maps the service state, which is null when no service is bound, onto the views. CONNECTING,
     * CONNECTED and DISCONNECTING each clear disableOnstart.
     */
    private fun updateView() {

        val state = mService?.state
        if (Timber.treeCount()>0) {
            Timber.wtf("VpnStateService-${state?.name}")
        }
        when (state) {
            VpnStateService.State.CONNECTING -> {
                // Only the first CONNECTING after a reset runs onConnectingView; DISCONNECTING and
                // the fallback branch clear isConnecting.
                if (!isConnecting) {
                        onConnectingView()
                        isConnecting = true
                    }
                   disableOnstart = false
            }
            VpnStateService.State.DISCONNECTING -> {
                isConnecting = false
                isConnected = false
                // The disconnected view runs once per disconnect; CONNECTED clears isDisconnected
                // so that the next disconnect can run it again.
                if (!isDisconnected) {
                    onDisconnectedView("recreate")
                    isDisconnected = true
                }
                disableOnstart = false
            }
            VpnStateService.State.CONNECTED -> {
                if (!isConnected) {
                        onConnectedView()
                        isConnected = true
                        isDisconnected = false
                }

                disableOnstart = false
            }
            VpnStateService.State.DISABLED -> {

                // DISABLED changes no view and no flag except through the rating prompt. The first
                // DISABLED is skipped, and so is any DISABLED seen while disableOnstart is set.
                if (disabledStateCount>0) {

                    if (!disableOnstart) {
                        // Occasionally ask for a store rating after a disconnect
                        val ratingRoll = (0..4).random()
                        // (0..4).random() yields one of five values, and % 4 == 0 holds for 0 and
                        // 4, so the prompt shows on 2 of 5 eligible disconnects until "voted" is
                        // set.
                        if (!NewUtils.getSharedPreferencesHelperBoolean("voted", this)) {
                            if (ratingRoll % 4 == 0) {
                                // Clearing isDisconnected lets the next DISCONNECTING or fallback
                                // state run onDisconnectedView again.
                                isDisconnected = false
                                binding.clLastVpnConnectionLikeUnlike.animate()
                                    .translationY(0f)
                                    .setDuration(500).start()
                                binding.viewLastVpnConnectionLikeUnlikeBg.visibleAlpha2()
                                // Like and unlike both set "voted", which ends future prompts, and
                                // open the store page; tapping the background only slides the
                                // panel away and leaves the flag unset.
                                binding.imgIcoLike.clickListener {
                                    NewUtils.sharedPreferencesHelperBoolean("voted", true, this)
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.example.vpnapp")
                                        )
                                    )
                                    binding.viewLastVpnConnectionLikeUnlikeBg.invisible()
                                    binding.clLastVpnConnectionLikeUnlike.animate().translationY(2000f)
                                        .setDuration(800).start()
                                }
                                binding.imgIcoUnlike.clickListener {
                                    NewUtils.sharedPreferencesHelperBoolean("voted", true, this)
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=com.example.vpnapp")
                                        )
                                    )
                                    binding.viewLastVpnConnectionLikeUnlikeBg.invisible()
                                    binding.clLastVpnConnectionLikeUnlike.animate()
                                        .translationY(2000f)
                                        .setDuration(800).start()
                                }
                                binding.viewLastVpnConnectionLikeUnlikeBg.setOnClickListener {
                                    binding.clLastVpnConnectionLikeUnlike.animate()
                                        .translationY(2000f)
                                        .setDuration(800).start()
                                }
                            }
                        }

                    }
                }
                disabledStateCount++
            }
            else -> {
                // Any other state, null included, is treated as a disconnect.
                isConnecting = false
                isConnected = false
                if (!isDisconnected) {
                    onDisconnectedView("recreate")
                    isDisconnected = true
                }
            }
        }
    }


    override fun getLayoutRes(): Int { return R.layout.activity_main
    }

    override fun getViewModel(): Class<MainViewModel> {
        return MainViewModel::class.java
    }




    /**
     * Builds a new billing client on each call and shows the loading overlay; once setup succeeds,
     * in-app purchase history is queried. Each subscription purchase found is consumed through
     * RestoreConsumeListener; a null or empty list goes to didNotRestore.
     */
    fun restore() {
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(RestorePurchasesListener).build()
        onLoading()

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP,PurchaseHistoryLogger)
                }
            }

            override fun onBillingServiceDisconnected() {
                if (Timber.treeCount() > 0) {
                    Timber.wtf("onBillingServiceDisconnected")
                }
            }
        })

        if (billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList != null) {
            val purchasesList = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
            if (purchasesList != null) {
                if (purchasesList.size > 0) {
                    billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList?.let {
                        for (item in it) {
                            val consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(item.purchaseToken)
                                .build()
                            billingClient.consumeAsync(consumeParams,RestoreConsumeListener(item,this))
                        }
                    }
                } else { didNotRestore() }
            }
        } else { didNotRestore() }
    }
    /**
     * After 2000 ms it hides the loading overlay and shows the restore alert.
     */
    fun didNotRestore() {
        Handler().postDelayed({
            offLoading()
            JakaPopup.alert(this, getString(R.string.restore_purchases), getString(R.string.the_purchases_restored))
        }, 2000)
    }

   /**
    * Marks the user as premium. The boost SKU gives BW3 and any other SKU gives BW2, then the
    * badges are repainted. This method shows the loading overlay but does not hide it.
    */
   fun purchaseCompleted(i: Int, purchase: Purchase) {

       onLoading()

        pref.setPremium(true)
        pref.premiumType = if (purchase.sku == "com.fast.vpn.monthly.boost") PREMIUM_TYPE.BW3 else PREMIUM_TYPE.BW2
        paintBadge()
    }

    private lateinit var billingClient: BillingClient

    fun onLoading() {
        binding.clLoading.visibleAlpha()
    }

    fun offLoading() {
        binding.clLoading.invisibleAlpha()
    }

    /**
     * Page 0 opens the slider and stays 0, pages 1 to 3 open their screens and reset to 0, and any
     * other value opens the slider and resets to 0. A page set before onPremium therefore applies
     * to one call only.
     */
    var premiumPage = 0
    fun onPremium() {
        when (premiumPage) {
            0 -> { start(PremiumSliderActivity::class.java) }
            1 -> {start(Premium1Activity::class.java)
                premiumPage = 0 }
            2 -> { start(Premium2Activity::class.java) // Data Limit Exceeded
                premiumPage = 0 }
            3 -> { start(Premium3Activity::class.java)
                premiumPage = 0 }
            else -> {start(PremiumSliderActivity::class.java)
            premiumPage = 0 }
        }
    }
    fun onBoost() {
        start(BoostActivity::class.java)
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE under request code 402, and only while it is currently
     * denied.
     */
    private fun writeExternalPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 402)
        }
    }

    /**
     * The result is passed to the base class and not handled here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Parsed in remoteConfig and compared with UsageModel.connection in getControlLimits.
     */
    var connectionLimit: ConfigApiModel? = null

    /**
     * Reads the limits from the Remote Config values available at this moment; setDefaultsAsync is
     * asynchronous and no fetch happens here. Usage limits are multiplied by 1000000000, so a
     * daily limit of 3 becomes 3000000000. If reading or parsing throws, fixed fallback values
     * already on that scale are used.
     */
    fun remoteConfig(){
        try {
            val remoteConfig = Firebase.remoteConfig

            remoteConfig.setDefaultsAsync(R.xml.remote_config_default)

            val connectionLimitJson= remoteConfig.getString("connection_limit")
            val usageLimitJson= remoteConfig.getString("usage_limit")
            val emergencyLimitJson= remoteConfig.getString("emergency_limit")

            connectionLimit = Moshi.Builder().build().adapter(ConfigApiModel::class.java).fromJson(connectionLimitJson)
            usageLimit = Moshi.Builder().build().adapter(ConfigApiModel::class.java).fromJson(usageLimitJson)

            try {
                // A failure while scaling one field leaves that field and the ones after it
                // unscaled. The parsed values stay in place, and the fallback below is not used in
                // that case.
                usageLimit!!.dailyLimit = usageLimit!!.dailyLimit!! * 1000000000
                usageLimit!!.monthlyLimit = usageLimit!!.monthlyLimit!! * 1000000000
                usageLimit!!.totalLimit = usageLimit!!.totalLimit!! * 1000000000
                }catch (e:Exception){
                    e.printStackTrace()
                }

            } catch (e: Exception) { e.printStackTrace()
                // Fallback limits: usage 3000000000 daily, 15000000000 monthly and 50000000000 in
                // total; connections 50 daily, 800 monthly and 1800 in total.
                usageLimit = ConfigApiModel(null,null,null)
                connectionLimit = ConfigApiModel(null,null,null)

                usageLimit!!.dailyLimit = 3000000000
                usageLimit!!.monthlyLimit = 15000000000
                usageLimit!!.totalLimit = 50000000000

                connectionLimit!!.dailyLimit = 50
                connectionLimit!!.monthlyLimit = 800
                connectionLimit!!.totalLimit = 1800
        }


    }

    fun paintBadge(){
        // BW1 hides all four badges, BW3 shows only the boosted ones, and any other type shows
        // only the premium ones.
        if (pref.premiumType== PREMIUM_TYPE.BW1){
            binding.slPremium.gone()
            binding.slBoosted.gone()
            binding.leftDrawerMenu.slDrawerPremium.gone()
            binding.leftDrawerMenu.slDrawerBoost.gone()
        }
        else if (pref.premiumType== PREMIUM_TYPE.BW3){
            binding.slPremium.gone()
            binding.slBoosted.visible()
            binding.leftDrawerMenu.slDrawerPremium.gone()
            binding.leftDrawerMenu.slDrawerBoost.visible()
        }
        else{
            binding.slPremium.visible()
            binding.slBoosted.gone()
            binding.leftDrawerMenu.slDrawerPremium.visible()
            binding.leftDrawerMenu.slDrawerBoost.gone()
        }
    }



    fun drawerClicks() {

    }

    /**
     * The back key does nothing on this screen; toggleLeftMenu calls the framework back action
     * directly instead.
     */
    override fun onBackPressed() {

    }


}
