/*
 * Outer list of the servers screen. Each bind sets a category's name and gives the row's nested
 * RecyclerView a new vertical LinearLayoutManager and ServerAdapter. A recycled row therefore
 * carries nothing over from the category it showed before.
 */
package com.soldemex.appx.ui.main.servers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldemex.appx.databinding.RowCategoriesBinding
import com.soldemex.appx.model.ServersResponse.CategoriesItem
import com.soldemex.appx.model.ServersResponse.ServersItem

/**
 * Lists the server categories; each row shows the category's title and its servers through a
 * ServerAdapter of its own.
 */
class CategoryAdapter(val categories: List<CategoriesItem>,
                      val serverListener: ServerListener) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    class CategoryViewHolder(val binding: RowCategoriesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(RowCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.txtRowCategoriesTitle.text = category.name
        holder.binding.recyclerRowCategoriesServers.layoutManager =
            LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        // A null server list becomes empty and a null id becomes "". The adapter gets its own
        // mutable copy, not the category's list, and the same serverListener goes to every row.
        holder.binding.recyclerRowCategoriesServers.adapter =
            ServerAdapter((category.servers ?: emptyList()).toMutableList<ServersItem?>(), serverListener, category.id ?: "")
    }
}
