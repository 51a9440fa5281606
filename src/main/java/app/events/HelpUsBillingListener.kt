/*
 * Handles clicks from the help-us screen, with `type` choosing what a click does. Type 0 reads the
 * saved token and order and asks LicenseChecker to verify them. Any other type drives a purchase
 * through the shared BillingHelper: it creates the helper on first use, reconnects it if it is
 * disconnected, then launches the billing flow with its cached sku details. The result is reported
 * back to the activity through onPurchaseStarted or onPurchaseFailed.
 */
package app.events

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

import callfilter.app.HelpUsActivity
import callfilter.app.R

import com.android.billingclient.api.BillingClient

import app.billing.BillingHelper
import app.billing.LicenseChecker

/**
 * `target` supplies the context, the strings and the purchase callbacks; `type` 0 means verify and
 * every other value means buy.
 */
class HelpUsBillingListener (val target: HelpUsActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target.apply {
                    val sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    // A missing preferences file or key falls back to an empty string, so check
                    // always gets non-null arguments.
                    val token = sharedPreferences?.getString("token", "")?:""
                    val order = sharedPreferences?.getString("order", "")?:""
                    // The same call with the same third argument 2 is made by
                    // LongClickActionListener type 0.
                    LicenseChecker(this).check(token, order, 2)
                    Toast.makeText(v?.context,getString(R.string.db_toast_verification_requested), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                target.apply {
                    // BillingHelper.instance is a shared static slot, so the first click builds it
                    // around this activity and later clicks reuse that helper.
                    if (BillingHelper.instance == null) {
                        BillingHelper.instance = BillingHelper(this)
                    }
                    val bp = BillingHelper.instance!!
                    // Only the DISCONNECTED state triggers a reconnect, so a connection that is
                    // already opening or open is left alone.
                    if (bp.state == BillingClient.ConnectionState.DISCONNECTED) {
                        bp.startConnection(applicationContext)
                    }
                    val skuDetails = bp.skuDetails
                    // Without sku details no flow is launched and neither purchase callback runs;
                    // the user only sees the not-connected toast.
                    if (skuDetails != null) {
                        val responseCode = bp.launchBillingFlow(skuDetails, this)
                        // Any code other than OK, for example 3, is appended to the error text,
                        // giving text followed by "3", before onPurchaseFailed is called.
                        if (responseCode == BillingClient.BillingResponseCode.OK) onPurchaseStarted()
                        else {
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.helpus_toast_error_with_code) + responseCode,
                                Toast.LENGTH_SHORT
                            ).show()
                            onPurchaseFailed()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.helpus_toast_gp_not_connected),
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.d("Callfilter", "Google Play Store is not connected!")
                    }
                    Log.d(
                        "Callfilter", "querySkuDetails result: " + null
                    )
                }

            }
        }
    }
}
