/*
 * Handles long presses for two screens, with `type` deciding how the untyped `target` is cast.
 * Type 0 expects a DbUpdateSetActivity and requests license verification, just as
 * HelpUsBillingListener type 0 does. Every other value expects a SettingsFragment and copies the
 * app id, as HelpUsShareListener type 0 does. A target of the wrong class throws
 * ClassCastException.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.Toast

import callfilter.app.DbUpdateSetActivity
import callfilter.app.R
import callfilter.app.ui.settings.SettingsFragment

import app.billing.LicenseChecker

class LongClickActionListener (val target: Any, val type: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (type) {
            0 -> {
                (target as DbUpdateSetActivity).apply {
                    val sharedPreferences = getSharedPreferences("Settings", Context.MODE_PRIVATE)
                    val token = sharedPreferences?.getString("token", "")?:""
                    val order = sharedPreferences?.getString("order", "")?:""
                    LicenseChecker(this).check(token, order, 2)
                    Toast.makeText(v?.context,getString(R.string.db_toast_verification_requested), Toast.LENGTH_SHORT).show()
                }
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true
            }
            else -> { // copy app id
                (target as SettingsFragment).apply {
                    // The fragment must be attached, or `context!!` throws.
                    val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The preferences are reached through the context of textView14, so the
                    // fragment's view must already exist and contain that view, or this line
                    // throws.
                    val sharedPreferences = view?.findViewById<TextView>(R.id.textView14)!!.context.getSharedPreferences("Security", Context.MODE_PRIVATE)
                    val appId = sharedPreferences?.getString("key", "")?:""
                    val clip = ClipData.newPlainText("ID", appId)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(v?.context,getString(R.string.settings_toast_app_id_copied), Toast.LENGTH_SHORT).show()
                }
                return true
            }
        }
    }
}
