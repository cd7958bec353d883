/*
 * Binds a mutable list of linked devices to RecyclerView rows, showing each device's id, type and
 * active state. The row whose device id matches the one stored in preferences is marked as the
 * current device and gets no actions. Every other row shows deactivate and delete controls, which
 * report the device and its position to the supplied listener. add and remove change the list and
 * notify the adapter of the one changed position.
 */
package com.soldemex.appx.ui.linked_devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.appx.R
import com.soldemex.appx.databinding.RowLinkedDevicesBinding
import com.soldemex.appx.model.LinkedResponse
import com.soldemex.appx.util.PreferencesHelper
import com.soldemex.appx.util.clickListener
import com.soldemex.appx.util.gone
import com.soldemex.appx.util.visible

class LinkedDeviceAdapter(
    val devices: MutableList<LinkedResponse.Data>,
    val pref: PreferencesHelper,
    val linkedDeviceClickListener: LinkedDeviceClickListener
) :
    RecyclerView.Adapter<LinkedDeviceAdapter.LinkedDeviceViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder, so it holds only the binding of the most recently
     * created row.
     */
    var rowLinkedDevicesBinding: RowLinkedDevicesBinding? = null
    var allHolderView: MutableList<LinkedDeviceAdapter.LinkedDeviceViewHolder> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedDeviceAdapter.LinkedDeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_linked_devices, parent, false)
        rowLinkedDevicesBinding = DataBindingUtil.bind(view)
        return LinkedDeviceViewHolder(view)
    }

    override fun getItemCount() = devices.size

    fun add(item: LinkedResponse.Data, position: Int) {
        devices.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * indexOf finds the first element equal to item. If none matches it returns -1 and removeAt
     * throws, so the item must already be in the list.
     */
    fun remove(item: LinkedResponse.Data) {
        val position = devices.indexOf(item)
        devices.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: LinkedDeviceViewHolder, position: Int) {
        val data: LinkedResponse.Data = devices[position]

        // The !! assertions mean each of these ids must exist in row_linked_devices, or binding
        // throws.
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.txt_linked_devices_title)!!
        val tvContent = holder.itemView.findViewById<TextView>(R.id.txt_linked_devices_content)!!
        val tvCurrentDevice = holder.itemView.findViewById<TextView>(R.id.txt_linked_devices_current_device)!!
        val tvResult = holder.itemView.findViewById<TextView>(R.id.txt_linked_devices_result)!!
        val llActiveReport = holder.itemView.findViewById<LinearLayout>(R.id.ll_active_report)!!
        val llDeactive = holder.itemView.findViewById<LinearLayout>(R.id.ll_linked_devices_deactive)!!
        val llDelete = holder.itemView.findViewById<LinearLayout>(R.id.ll_linked_devices_delete)!!

        tvTitle.text = data.deviceId.toString()
        tvContent.text = data.deviceType.toString()
        // Only the exact value "inactive" shows the deactive text; any other status, null
        // included, shows active.
        tvResult.text = holder.itemView.context.getString(if (data.activeStatus == "inactive") R.string.deactive else R.string.active)

        // The current device's row hides the action block and attaches no click handlers.
        if (pref.getDeviceId() == data.deviceId) {
            visible(tvCurrentDevice)
            gone(llActiveReport)
        } else {
            gone(tvCurrentDevice)
            gone(tvCurrentDevice)
            visible(llActiveReport)

            // The handlers capture the position given at bind time, and that value is what update
            // and delete receive.
            llDeactive.clickListener {
                linkedDeviceClickListener.update(data, position)
            }

            llDelete.clickListener {
                linkedDeviceClickListener.delete(data, position)
            }
        }
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position makes each position its own view type, so a holder is reused only for
     * the same position.
     */
    override fun getItemViewType(position: Int) = position

    class LinkedDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
