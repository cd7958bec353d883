/*
 * Shows server categories received through the launching intent and returns the chosen server to
 * the caller as an activity result. onCreatedFinished reads the parcelled ServersResponse, builds
 * a category list headed by a synthetic "Optimal Servers" group, and hands it to adapterRefresh.
 * adapterRefresh binds a CategoryAdapter that gets this activity as its ServerListener. Taps
 * arrive in selectedServer, which uses the previously tapped row and id to show or hide the
 * connect panel. selectedData sets up that panel so its click stores the choice in preferences,
 * sets a result code and finishes. Touch events go from dispatchTouchEvent into a Swipe instance
 * created during onCreatedFinished.
 */
package com.soldemex.appx.ui.server_locations

import android.content.Intent
import android.view.MotionEvent
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityServerLocationsBinding
import com.soldemex.appx.model.EventBusDataEvent
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.model.ServersResponse.CategoriesItem
import com.soldemex.appx.model.ServersResponse.ServersItem
import com.soldemex.appx.ui.main.servers.CategoryAdapter
import com.soldemex.appx.ui.main.servers.ServerAdapter
import com.soldemex.appx.ui.main.servers.ServerListener
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.visible
import com.github.pwittchen.swipe.library.rx2.Swipe
import com.github.pwittchen.swipe.library.rx2.SwipeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ServerLocationsActivity : BaseActivity<ServerLocationsViewModel, ActivityServerLocationsBinding>(), ServerListener {
    val serverLocationsViewModel: ServerLocationsViewModel by viewModel()

    /**
     * Parcelled payload from the intent extra "servers_data"; it stays null when the intent has no
     * extras.
     */
    var serversData: ServersResponse? = null
    /**
     * Id of the server whose connect panel was last set up. It is "-1" until the first selection
     * and is compared with ServersItem.id in selectedServer.
     */
    var lastSelectedId = "-1"

    override fun getLayoutRes(): Int = R.layout.activity_server_locations
    override fun getViewModel(): Class<ServerLocationsViewModel> = ServerLocationsViewModel::class.java
    override fun onCreatedFinished() {
        viewModel = serverLocationsViewModel
        // swipe is lateinit and dispatchTouchEvent reads it, so it must be assigned here before
        // any touch is forwarded.
        swipe = Swipe()
        swipe.setListener(object : SwipeListener {
            override fun onSwipingLeft(event: MotionEvent?) {

            }

            override fun onSwipedLeft(event: MotionEvent?): Boolean {
                return false
            }

            override fun onSwipingUp(event: MotionEvent?) {

            }

            override fun onSwipedUp(event: MotionEvent?): Boolean {
                return true
            }

            override fun onSwipingRight(event: MotionEvent?) {

            }

            override fun onSwipedRight(event: MotionEvent?): Boolean {
                return true
            }

            override fun onSwipingDown(event: MotionEvent?) {

            }

            override fun onSwipedDown(event: MotionEvent?): Boolean {
                return true
            }
        })
        if (intent.extras != null) {
            serversData = intent?.extras?.getParcelable("servers_data")
            serversData?.let { servers ->
                Timber.d(" ")

                servers.data?.let { data ->
                    Timber.d(" ")
                    val categoryList = mutableListOf<CategoriesItem>()
                    val allServersList = mutableListOf<ServersItem?>()
                    val optimalServerList = mutableListOf<ServersItem>()
                    data.countries!!.forEach {
                        it!!.servers!!.forEach { server ->
                            try {
                                // A server joins the optimal group only if its name has at least
                                // seven characters and the first seven are "Optimal". Shorter
                                // names make substring throw; the exception is caught, so those
                                // servers are skipped.
                                val name = server!!.name!!.substring(0, 7)
                                if (name == "Optimal") {
                                    optimalServerList.add(server)
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                    // The synthetic Optimal group is added before the response's own categories,
                    // so it is the first entry even when it holds no servers.
                    categoryList.add(CategoriesItem(optimalServerList, "", "Optimal Servers", "", ""))
                    data.categories?.forEach { categoriesItem ->
                        categoriesItem?.let { categoryList.add(it) }
                    }
                    // allServersList is filled but never read in this method.
                    data.countries?.forEach { country ->
                        if (country != null) {
                            country.servers?.forEach { serverItem ->
                                allServersList.add(serverItem)
                            }
                        }
                    }
                    // Only categoryList reaches the adapter.
                    adapterRefresh(categoryList)
                }
                if (servers.data == null) {
                    Timber.d(" ")
                }
            }
        } else {
            Timber.wtf("extras boş geldi buradan serversData çekilsin")
        }
        binding.imgIcoArrowDown.clickListener {
            onBackPressed()
        }
    }

    var lastServerViewHolder: ServerAdapter.ServerViewHolder? = null
    /**
     * Starts at -2. It is set to -1 on the first tap and incremented each time the panel is hidden
     * for a repeated id.
     */
    var lastSelectedRepeatCount = -2
    /**
     * Sets up the connect panel for one server. Each call replaces the panel's click listener, so
     * only the latest server and category id are returned.
     */
    fun selectedData(data: ServersItem, selectedCategoryId: String) {


        lastSelectedId = "${data.id}"
        binding.slConnectTo.visible()
        binding.txtConnectTo.text = getString(R.string.connect_to_s, "${data.name}")
        Timber.d("data.name: ${data.name} ----- ${binding.txtConnectTo.text}")
        binding.slConnectTo.clickListener {
            val intent = Intent()
            pref.setLastSelectedServerId("${data.id}")
            pref.setLastSelectedServerCategoryId("$selectedCategoryId")
            intent.putExtra("selected_server", data)
            intent.putExtra("selected_category_id", selectedCategoryId)
            Timber.d("premiumType: ${data.isPremium}")
            // Result codes: a null isPremium gives 1001 and a free server gives 1000. For a
            // premium server, a BW3 user gets 1000. A BW2 user gets 1002 if the server's
            // premiumType equals "BW3" and 1000 otherwise. Any other user premium type gets 1001.
            if (data.isPremium != null) {
                if (data.isPremium == true) {
                    //server is premium
                    when (pref.premiumType) {
                        PREMIUM_TYPE.BW2 -> {
                            setResult(if (data.premiumType.equals("BW3")) 1002 else 1000, intent)
                        }
                        PREMIUM_TYPE.BW3 -> {
                            setResult(1000, intent)
                        }
                        else -> {
                            setResult(1001, intent)
                        }
                    }
                } else {
                    //server is free
                    setResult(1000, intent)
                }
            } else {
                setResult(1001, intent)
            }


            // setResult runs before finish so the caller receives the code and intent.
            finish()
        }
    }

    fun adapterRefresh(data: List<CategoriesItem>) {

        val adapterCategory = CategoryAdapter(data, this)
        binding.recyclerCategories.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.recyclerCategories.adapter = adapterCategory
        adapterCategory.notifyDataSetChanged()
        binding.recyclerCategories.scrollToPosition(-1)
        binding.recyclerCategories.isNestedScrollingEnabled = false
        // Posted as sticky, so subscribers that register after this call still receive the
        // InitHolder event.
        eventBus.postSticky(EventBusDataEvent.InitHolder(true))
    }

    override fun selectedServer(data: ServersItem, selectedCategoryId: String, serverViewHolder: ServerAdapter.ServerViewHolder) {
        Timber.d("selectedServer-data: ${data.name}")
        // Example: the first tap on id "5" finds no previous holder and sets the count to -1. In
        // Kotlin, -1 % 2 is -1, so the check fails and selectedData sets up the panel. A second
        // tap on "5" resets the old row's check icon, hides the panel and raises the count to 0.
        // Tapping a different id sets up the panel for that server instead.
        if (lastServerViewHolder != null) {
            lastServerViewHolder?.let {
                it.itemView.findViewById<ImageView>(R.id.img_check)?.also {
                    it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ico_server_select_non))
                }
                if (lastSelectedId == data.id) {
                    //hide slConnectTo
                    binding.slConnectTo.gone()
                    lastSelectedRepeatCount++
                } else {
                    selectedData(data, selectedCategoryId)
                }
            }
        } else {
            lastSelectedRepeatCount = -1
                Timber.d("lastSelectedId: $lastSelectedId --- data.id: ${data.id} ---- lastSelectedRepeatCount: $lastSelectedRepeatCount")

                if (lastSelectedId == data.id && lastSelectedRepeatCount % 2 == 0) {
                    //hide slConnectTo
                    binding.slConnectTo.gone()
                    lastSelectedRepeatCount++
                } else {
                    selectedData(data, selectedCategoryId)
                }

        }
        // Kept so the next tap can reset this row's check icon.
        lastServerViewHolder = serverViewHolder
    }

    override fun onBackPressed() {
        super.onBackPressed()
        binding.imgIcoArrowDown.run {
            rotation = 180f
        }
        finish()
        // Called after finish so the slide animation applies to this activity closing.
        overridePendingTransition(R.anim.slide_non, R.anim.slide_in_down)
    }
    lateinit var swipe: Swipe
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every event reaches the gesture detector before normal dispatch. Its return value is
        // ignored; super decides whether the event is consumed.
        swipe.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
