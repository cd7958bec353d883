/*
 * Callback that ServerAdapter calls for a clicked or already-selected server, with its category
 * and row.
 */
package com.soldemex.appx.ui.main.servers

import com.soldemex.appx.model.ServersResponse.ServersItem

interface ServerListener {
    fun selectedServer(data: ServersItem, selectedCategoryId: String, serverViewHolder: ServerAdapter.ServerViewHolder)
}
