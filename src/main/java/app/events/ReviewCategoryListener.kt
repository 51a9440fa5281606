/*
 * Dispatches clicks for many screens, with `type` naming both the action and the class that
 * `target` is cast to. Most branches open another screen, a browser or an email composer. Type 2
 * saves the user's agreement and returns a result to the caller. Type 5 saves a call review
 * locally: it updates the RecentCalls row for the phone, then adds a CallsCache row carrying the
 * same type data. Any unmatched type falls through to the StatusFragment branch.
 */
package app.events

import android.app.Activity
import android.app.job.JobScheduler
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PersistableBundle
import android.view.View
import android.widget.EditText
import android.widget.Toast

import app.calls.CallsCacheHelper
import app.calls.RecentCallsDatabase

import callfilter.app.CoinActivity
import callfilter.app.DbUpdateSetActivity
import callfilter.app.HelpDefaultApp10
import callfilter.app.HelpPrivacy
import callfilter.app.MainActivity
import callfilter.app.R
import callfilter.app.Second4Fragment
import callfilter.app.addReview_final
import callfilter.app.addReview_negative
import callfilter.app.addReview_positive
import callfilter.app.addReview_question
import callfilter.app.ui.status.StatusFragment

import com.google.android.material.switchmaterial.SwitchMaterial
import androidx.navigation.fragment.NavHostFragment

class ReviewCategoryListener (val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as CoinActivity).apply {
                    // A mailto URI with ACTION_SENDTO limits the handlers to email apps; the
                    // subject is preset and the body is left empty.
                    val emailIntent = Intent(
                        Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + "info@support.example")
                    )
                    emailIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "[Android] Coin activation issue"
                    )
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "")

                    startActivity(Intent.createChooser(emailIntent, ""))
                }
            }
            1 -> { // open coins screen
                (target as DbUpdateSetActivity).apply {
                    val intent = Intent(applicationContext, CoinActivity::class.java)
                    startActivity(intent)
                }
            }
            2 -> { // agreement
                (target as HelpDefaultApp10).apply {
                    // The isAgreed flag is written with apply, which saves in the background,
                    // before result "ok" is sent back and the screen finishes.
                    val sharedPref = getSharedPreferences("agreement", Activity.MODE_PRIVATE)
                    sharedPref?.edit()?.run {
                        putBoolean("isAgreed", true)
                        apply()
                    }
                    val data = Intent()
                    data.putExtra("result", "ok")
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
            }
            3 -> { // privacy
                (target as HelpPrivacy).apply {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.sHelpRulesUrl)))
                    startActivity(browserIntent)
                }
            }
            4 -> { // to First5Fragment
                // Works only if the Second4Fragment is hosted inside a NavHostFragment.
                NavHostFragment.findNavController(target as Second4Fragment).navigate(R.id.action_Second4Fragment_to_First5Fragment, null, null)
            }
            5 -> { // add review final
                (target as addReview_final).apply {
                    val extras = PersistableBundle()
                    // Missing extras fall back to phone "0", type "1" and category "1".
                    val phone = intent.getStringExtra("phone") ?: "0"
                    val type = intent.getStringExtra("type") ?: "1"
                    val category = intent.getStringExtra("category") ?: "1"
                    // A checked switch gives who "1" and an unchecked one gives "2".
                    val who = if (findViewById<SwitchMaterial>(R.id.switchIsHuman).isChecked) "1" else "2"
                    extras.apply {
                        putString("phone", phone)
                        putString("category", category)
                        putString("type", type)
                        putString("who", who)
                        putString("text", findViewById<EditText>(R.id.editText).text.toString())
                    }
                    val jobScheduler = this.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                    Toast.makeText(this, getString(R.string.sAddRewiewSuccessToast), Toast.LENGTH_SHORT).show()
                    val recentCallsDbHelper = RecentCallsDatabase(this)
                    val callsCacheHelper = CallsCacheHelper(this)
                    // The four codes are joined as strings, so type "1", who "2" and category "3"
                    // give "1231".
                    val type_info = type + who + category + "1"
                    var values = ContentValues().apply {
                        if ("" != "") put("company", "")
                        put("type", type)
                        put(
                            "type_data",
                            type_info
                        )
                    }

                    // Rows are matched on the exact phone string; if no RecentCalls row matches,
                    // nothing changes there and no row is added.
                    val selection = "phone=?"

                    recentCallsDbHelper.writableDatabase.update(
                        "RecentCalls",
                        values,
                        selection,
                        arrayOf(phone)
                    )
                    // This helper is closed before the cache database is opened, so at most one of
                    // the two is open at a time.
                    recentCallsDbHelper.close()

                    val db = callsCacheHelper.writableDatabase
                    values = ContentValues().apply {
                        put(
                            "phone",
                            phone
                        )
                        put(
                            "timestamp",
                            System.currentTimeMillis() / 1000
                        )
                        put("date", "")
                        put("company", "")
                        put(
                            "type",
                            type
                        )
                        put(
                            "type_data",
                            type_info
                        )
                    }
                    // Each submission adds a new cache row stamped in Unix seconds, with empty
                    // date and company.
                    db.insert("CallsCache", null, values)

                    values.clear()
                    db.close()
                    // Old calls are pruned only after this handle is closed and after the new row
                    // has been inserted.
                    callsCacheHelper.deleteOldCalls()

                    finish()
                }
            }
            6 -> { // add review bad link
                (target as addReview_negative).openFinalReview(4)
            }
            7 -> { // add review good link
                (target as addReview_positive).startFinalReview(7)
            }
            8 -> { // add review question link
                (target as addReview_question).apply {
                    // The phone must be read here because the local `intent` declared next hides
                    // the activity's own intent.
                    val phone = intent.getStringExtra("phone")
                    val intent = Intent(
                        this,
                        addReview_negative::class.java
                    )
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                }
            }
            else -> { // set default
                ((target as StatusFragment).activity as MainActivity).requestDefaultDialer()
            }
        }
    }
}
