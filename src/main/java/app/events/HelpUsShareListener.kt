/*
 * Handles the help-us share buttons. Type 0 copies the app id stored under "key" in the "Security"
 * preferences to the clipboard and confirms it with a toast. Any other type sends the app's store
 * page link as plain text.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

import callfilter.app.HelpUsActivity
import callfilter.app.R

class HelpUsShareListener (val target: HelpUsActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                target.apply {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val sharedPreferences = getSharedPreferences("Security", Context.MODE_PRIVATE)
                    // A missing id becomes an empty string, so the clipboard then holds empty text
                    // instead of the copy failing.
                    val appId = sharedPreferences?.getString("key", "")?:""
                    val clip = ClipData.newPlainText("ID", appId)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(v?.context,getString(R.string.settings_toast_app_id_copied), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                target.apply {
                    // No chooser is wrapped around this ACTION_SEND intent, so the system picks or
                    // asks for the receiving app; startActivity throws if no app accepts
                    // text/plain.
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=callfilter.app")
                    intent.type = "text/plain"
                    startActivity(intent)
                }
            }
        }
    }
}
