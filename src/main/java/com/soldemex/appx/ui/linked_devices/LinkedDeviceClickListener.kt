/*
 * Callback for a row's delete and deactivate actions, passing the device and its position.
 */
package com.soldemex.appx.ui.linked_devices

import com.soldemex.appx.model.LinkedResponse

interface LinkedDeviceClickListener {
    fun delete(data: LinkedResponse.Data, position: Int)
    fun update(data: LinkedResponse.Data, position: Int)
}
