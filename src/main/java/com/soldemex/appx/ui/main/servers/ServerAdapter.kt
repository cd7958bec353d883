/*
 * Shows server rows in a RecyclerView with an icon, a name, a check mark for the stored selection
 * and a free, premium or boost badge. onCreateViewHolder keeps the Context that pref and Glide
 * need, so binding depends on a holder having been created first. Rows that match the stored
 * server and category ids, and rows that are tapped, are reported to the ServerListener. add and
 * remove change the backing list and notify the changed position.
 */
package com.soldemex.appx.ui.main.servers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldemex.appx.R
import com.soldemex.appx.databinding.RowServerBinding
import com.soldemex.appx.model.PREMIUM_TYPE
import com.soldemex.appx.model.ServersResponse
import com.soldemex.appx.model.ServersResponse.ServersItem
import com.soldemex.appx.util.PreferencesHelper
import com.soldemex.appx.util.visible
import timber.log.Timber

/**
 * Lists the servers of one category; categoryId tells the rows apart from same-id servers in
 * other categories.
 */
class ServerAdapter(val servers: MutableList<ServersItem?>?,
                    val serverListener: ServerListener,
                    var categoryId: String) : RecyclerView.Adapter<ServerAdapter.ServerViewHolder>() {
    var holderList: MutableList<RowServerBinding> = ArrayList()

    /**
     * Looked up on each access through context, so it can only be read after onCreateViewHolder
     * has set context.
     */
    val pref: PreferencesHelper
        get() = PreferencesHelper.getInstance(context)

    lateinit var lastCreatedBinding: RowServerBinding

    lateinit var context: Context

    var lastPosition = -1

    /**
     * servers must be non-null once the adapter is attached, and its size is the row count.
     */
    override fun getItemCount(): Int {
        return servers!!.size
    }

    class ServerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServerViewHolder { val v = LayoutInflater.from(parent.context).inflate(R.layout.row_server, parent, false)
        context = parent.context
        // Binding the inflated view also ties the binding to it, which is what
        // DataBindingUtil.getBinding finds in onBindViewHolder.
        lastCreatedBinding = RowServerBinding.bind(v)
        return ServerViewHolder(v)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position has its own view type.
    override fun getItemViewType(position: Int): Int { return position
    }

    fun add(item: ServersItem, position: Int) {
        servers?.add(position, item)
        notifyItemInserted(position)
    }


    fun remove(item: ServersItem) {
        // Removes the first item equal to the given one and notifies at its former index.
        servers?.indexOf(item)?.let { position ->
            servers.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: ServerViewHolder, position: Int) {
        // Any exception while binding is printed, and the row keeps whatever was set before it.
        try {
            // The bound row's own views, not those of the row created last
            val binding = DataBindingUtil.getBinding<RowServerBinding>(holder.itemView)!!
            val data = servers!![position]
            val imgCheck = holder.itemView.findViewById<ImageView>(R.id.img_check)!!
            Glide.with(context)
                .load(data?.iconUrl)
                .apply(RequestOptions().placeholder(R.drawable.optimalloc))
                .into(binding.imgRowServerPhoto)
            binding.txtRowServerTitle.text = data?.name
            val premiumType = pref.premiumType
            // Both ids must match, so a server with id 7 in two categories is checked only in the
            // stored category. The listener is called on each such bind, not only on taps.
            if (pref.getLastSelectedServerId() == data?.id && pref.getLastSelectedServerCategoryId() == categoryId) {
                imgCheck.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_server_select))
                serverListener.selectedServer(data!!, categoryId, holder)
            } else {
                imgCheck.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ico_server_select_non))
            }
            // A null isPremium shows no badge. For BW2 or BW3 users, items whose premiumType is
            // "BW3" get the boost badge, and other premium items, including those with a null
            // premiumType, get the premium badge. All other users see the premium badge.
            data?.isPremium?.let {
                if (!it) {
                    binding.slServerFree.visible()
                } else {
                    if (premiumType == PREMIUM_TYPE.BW2 || premiumType == PREMIUM_TYPE.BW3) {
                        if (!data.premiumType.equals("BW3")) {
                            binding.slServerPremium.visible()
                        } else {
                            binding.slServerBoost.visible()
                        }
                    } else {
                        binding.slServerPremium.visible()
                    }
                }
            }
            // Only this row's check icon is set here, and the adapter changes no other row.
            binding.clRowServerMain.setOnClickListener {
                if (Timber.treeCount() > 0) {
                    Timber.d(
                        "this_data ----> ${data?.name} " +
                            "+imgCheck.drawable --> ${imgCheck.drawable} " +
                            "----- R.drawable.ico_server_select --> ${ContextCompat.getDrawable(context, R.drawable.ico_server_select)}")
                }
                imgCheck.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    R.drawable.ico_server_select))
                serverListener.selectedServer(data!!, categoryId, holder)
            }
        } catch (e: Exception) { e.printStackTrace() }
    }
}
