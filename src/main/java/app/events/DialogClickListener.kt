/*
 * Handles clicks for three owners, chosen by kind, with the meaning of owner and extra set by that
 * kind. Kind 0 opens the add screen from BlackList with the current list type. Kind 1 starts a
 * purchase through BillingHelper for DbUpdateSetActivity. Any other kind forwards the click, with
 * its BlockItem, to a BwListHolder.
 */
package app.events

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast

import app.billing.BillingHelper
import app.bwlist.BwListHolder
import app.calls.BlockItem

import callfilter.app.BlackList
import callfilter.app.DbUpdateSetActivity
import callfilter.app.R
import callfilter.app.ui.bwlist.addBWActivity

import kotlin.jvm.internal.Ref

class DialogClickListener(private val owner: Any, private val extra: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner as BlackList
                // The IntRef is read when the click happens, so the current list type is sent, not
                // the one held when the listener was built. Request code 86 identifies this result
                // in BlackList.
                val typ = extra as Ref.IntRef

                val intent = Intent(activity, addBWActivity::class.java)
                intent.putExtra("type", typ.element)
                activity.startActivityForResult(intent, 86)
            }

            1 -> {
                val billingHelper = owner as BillingHelper
                val activity = extra as DbUpdateSetActivity

                // A state of 0 starts a connection, but the code below does not wait for it, so
                // skuDetails is whatever BillingHelper holds at that moment.
                if (billingHelper.state == 0) {
                    billingHelper.startConnection(activity.applicationContext)
                }

                val skuDetails = billingHelper.skuDetails
                if (skuDetails != null) {
                    val result = billingHelper.launchBillingFlow(skuDetails, activity)
                    // Only a result of 0 counts as a started purchase; any other code is appended
                    // to the error toast text.
                    if (result == 0) {
                        activity.onPurchaseStarted()
                    } else {
                        Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.helpus_toast_error_with_code) + result,
                            Toast.LENGTH_SHORT,
                        )
                            .show()
                        activity.onPurchaseFailed()
                    }
                } else {
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.helpus_toast_gp_not_connected),
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                Log.d("ExampleDialer", "querySkuDetails result: " + null)
            }

            else -> {
                val fragment = owner as BwListHolder
                val item = extra as BlockItem

                fragment.onItemClick(v, item)
            }
        }
    }
}
