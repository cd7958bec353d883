package com.soldemex.appx.model

import com.soldemex.appx.ui.main.servers.ServerAdapter

/**
 * Holder for event classes posted on the event bus; it carries no state.
 */
class EventBusDataEvent {
    class selectedLocation(val allHolder: List<ServerAdapter.ServerViewHolder>)

    class initHolder(val initHolder: Boolean)
}
