/*
 * Two launcher icon choices, stored as pref.appIcon by the settings screen.
 */
package com.soldemex.appx.ui.settings

enum class APPICON {
    DARK, LIGHT
}
