package com.soldemex.appx.model

/**
 * The user's plan: BW1 free, BW2 premium, BW3 boost.
 */
enum class PREMIUM_TYPE {
    /**
     * valueOf matches these names exactly, so renaming a constant changes which strings parse.
     */
    BW1, BW2, BW3
}
