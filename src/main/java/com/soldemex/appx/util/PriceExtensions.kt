package com.soldemex.appx.util

import com.android.billingclient.api.SkuDetails
import java.text.NumberFormat
import java.util.Currency

// Price texts for the purchase screens, worked out from a product's amount in micros and its
// currency code, in the device locale's currency format.

private fun priceText(micros: Long, currencyCode: String): String {
    // Digits and symbol placement follow the device locale; only the currency comes from the
    // product.
    val format = NumberFormat.getCurrencyInstance()
    // An unknown currency code throws IllegalArgumentException.
    format.currency = Currency.getInstance(currencyCode)
    // For example, 59_990_000 micros is 59.99.
    return format.format(micros / 1_000_000.0)
}

/** The product's price, e.g. "$59.99". */
fun getPrice(skuDetails: SkuDetails): String =
    priceText(skuDetails.priceAmountMicros, skuDetails.priceCurrencyCode)

/** The product's price less [percent] percent. */
fun getPriceDiscount(skuDetails: SkuDetails, percent: Int): String =
    priceText(skuDetails.priceAmountMicros * (100 - percent) / 100, skuDetails.priceCurrencyCode)

/** The product's price divided over [months], e.g. a yearly price per month. */
fun SkuDetails.getPriceMod(months: Int): String =
    priceText(priceAmountMicros / months, priceCurrencyCode)

/**
 * The extension and this function would compile to the same static JVM signature, so this one is
 * renamed.
 */
@JvmName("getPriceModOf")
fun getPriceMod(skuDetails: SkuDetails, months: Int) = skuDetails.getPriceMod(months)
