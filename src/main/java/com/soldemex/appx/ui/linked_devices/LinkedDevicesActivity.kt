/*
 * Shows the user's linked devices in a list and lets them switch a device between active and
 * inactive or remove it. The view model's getDevices, updateDevices and deleteDevice calls return
 * results through callbacks. Those callbacks rebuild the adapter from the shared dataList, sorted
 * by status. The device ids are mirrored into devices and pref, and the size of that list decides
 * whether delete is allowed.
 */
package com.soldemex.appx.ui.linked_devices

import android.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.appx.R
import com.soldemex.appx.base.BaseActivity
import com.soldemex.appx.databinding.ActivityLinkedDevicesBinding
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.visible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The activity acts as the adapter's click listener, so row taps on a device come back here as
 * update or delete.
 */
class LinkedDevicesActivity :
    BaseActivity<LinkedDevicesViewModel, ActivityLinkedDevicesBinding>(),
    LinkedDeviceClickListener {


    /**
     * Supplied by Koin and passed to setViewModel before any request is made.
     */
    val linkedDevicesViewModel: LinkedDevicesViewModel by viewModel()
    var dataList: MutableList<LinkedResponse.Data>? = mutableListOf()
    var adapter: LinkedDeviceAdapter? = null
    /**
     * Holds the listed device ids as strings and is written to pref on load and on delete. Its
     * size limits deletion to when more than one device is listed.
     */
    var devices = mutableListOf<String>()

    override fun getLayoutRes(): Int = R.layout.activity_linked_devices

    override fun getViewModel(): Class<LinkedDevicesViewModel> =
        LinkedDevicesViewModel::class.java

    override fun onCreatedFinished() {


        setViewModel(viewModel = linkedDevicesViewModel)

        binding.imgIcoBack.clickListener {
            finish()
        }

        // Each branch of the callback hides the loader again, whether the response is null, has no
        // data or has an empty list.
        loadingShow()
        viewModel.getDevices {
            if (it != null) {
                if (it.data != null) {
                    if (it.data != null) {
                        // The adapter lists dataList itself, so update and delete index the rows
                        // they were tapped on.
                        dataList = it.data.toMutableList()
                        if (it.data.isNotEmpty()) {

                            // Sorts by natural string order, so ["inactive", "active"] becomes
                            // ["active", "inactive"] and active devices are listed first.
                            dataList?.sortBy { c -> c.activeStatus }

                            adapter =
                                LinkedDeviceAdapter(dataList!!, pref = pref, this)
                            binding.recyclerLinkedDevices.adapter = adapter
                            binding.recyclerLinkedDevices.layoutManager =
                                LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            adapter?.notifyDataSetChanged()
                            // The ids are added to whatever devices already holds.
                            it.data.forEach { data ->
                                devices.add(data.id.toString())
                            }
                            pref.setDevices(devices.toSet())
                        } else {
                            // An empty list is treated like a missing response: the list is hidden
                            // and the not-found view is shown.
                            binding.scrollData.gone()
                            binding.slNotFoundData.visible()

                        }
                    }
                } else {
                    binding.scrollData.gone()
                    binding.slNotFoundData.visible()
                }
                loadingHide()
            } else {
                binding.scrollData.gone()
                binding.slNotFoundData.visible()
                loadingHide()
            }

        }


    }

    /**
     * Sends the opposite of the status the row shows: "inactive" becomes "active", and any other
     * value, shown as active, becomes "inactive".
     */
    override fun update(data: LinkedResponse.Data, position: Int) {
        loadingShow()
        viewModel.updateDevices(
            activeStatus = if (data.activeStatus == "inactive") "active" else "inactive",
            data = data
        ) {
            if (it != null) {
                if (it.data != null) {

                    // The local status is flipped only after a response that carries data, using
                    // the same rule as the request. The position refers to dataList in its current
                    // sorted order.
                    dataList!![position].activeStatus =
                        if (data.activeStatus == "inactive") "active" else "inactive"

                    dataList?.sortBy { c -> c.activeStatus }

                    // A fresh adapter is built because the re-sort can move the changed row to a
                    // different place.
                    adapter = LinkedDeviceAdapter(
                        dataList!!,
                        pref = pref,
                        this
                    )
                    binding.recyclerLinkedDevices.adapter = adapter
                    binding.recyclerLinkedDevices.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    adapter?.notifyDataSetChanged()
                }
                loadingHide()
            } else {
                loadingHide()
            }

        }
    }

    override fun delete(data: LinkedResponse.Data, position: Int) {

        // The device in use and the last remaining device can't be removed
        if (pref.getDeviceId() != data.deviceId && devices.size > 1) {
            loadingShow()
            // The request is keyed by data.id, while the guard above compares deviceId.
            viewModel.deleteDevice(data.id.toString()) {
                // A refused or failed delete leaves the row in place.
                if (!it) return@deleteDevice loadingHide()
                // The row is removed from dataList and its id from devices and pref, so the count
                // used by the guard stays matched to the list.
                dataList?.removeAt(position)
                devices.remove(data.id.toString())
                pref.setDevices(devices.toSet())
                adapter = LinkedDeviceAdapter(
                    dataList!!,
                    pref = pref,
                    this
                )
                binding.recyclerLinkedDevices.adapter = adapter
                binding.recyclerLinkedDevices.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                adapter?.notifyDataSetChanged()

                loadingHide()
            }
        } else {
            // The same message is shown in both refused cases: when the device is the current one
            // and when it is the only one.
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.su_anda_kullanidiginiz_cihazi_silemezsiniz))
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            val alert: AlertDialog = builder.create()
            alert.show()
        }
    }


}
