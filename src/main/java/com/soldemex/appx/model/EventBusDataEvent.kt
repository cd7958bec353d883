/*
 * Wraps either a list of server view holders or a single boolean flag.
 */
package com.soldemex.appx.model

import com.soldemex.appx.ui.main.servers.ServerAdapter

class EventBusDataEvent {
    class SelectedLocation(val allHolder: List<ServerAdapter.ServerViewHolder>)

    class InitHolder(val initHolder: Boolean)
}
