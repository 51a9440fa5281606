/*
 * Turns button clicks into screen actions, choosing the action by an integer kind fixed at
 * construction and casting the owner to the screen or service that kind expects. Kinds 0 to 8 each
 * open a screen or URL, or call one method on the owner. Any other kind treats the owner as
 * StatusFragment and runs a manual database refresh. That refresh reschedules the periodic
 * AutoUpdateService job and locks the refresh button. Then, unless UpdateState already marks an
 * update in progress, it launches UpdateTask on a coroutine. A kind paired with the wrong owner
 * type throws ClassCastException on click, not at construction.
 */
package app.events

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.net.toUri

import app.billing.LicenseChecker
import app.state.UpdateState
import app.update.UpdateChecker

import callfilter.app.AskActivity
import callfilter.app.CoinActivity
import callfilter.app.DbUpdateSetActivity
import callfilter.app.DisableSecurityActivity
import callfilter.app.HelpDefaultApp10
import callfilter.app.HelpPrivacy
import callfilter.app.R
import callfilter.app.UnsafeSettings
import callfilter.app.addReview_negative
import callfilter.app.services.AlertService
import callfilter.app.services.AutoUpdateService
import callfilter.app.ui.CacheManagement
import callfilter.app.ui.bwlist.addBWActivity
import callfilter.app.ui.status.StatusFragment
import callfilter.app.ui.status.UpdateTask

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The owner is untyped because each branch casts it to a different class, so whoever builds this
 * listener must pair each kind with the matching owner.
 */
class ActionClickListener2(private val owner: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = owner as AskActivity
                // The number is taken from AskActivity's own "phone" extra and forwarded
                // unchanged, so it is null if that extra was never set; type 1 is the same value
                // ListMenuListener uses for black-list entries.
                val number = activity.intent.getStringExtra("phone")
                val intent = Intent(activity, addBWActivity::class.java)
                intent.putExtra("phone", number)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            }

            1 -> {
                val activity = owner as CoinActivity

                // The market: URI needs an installed store app to handle it; without one,
                // ActivityNotFoundException switches to the https search page, and that second
                // start is not guarded.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://search?q=pub:ExampleDialer".toUri()
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/search?q=pub:ExampleDialer".toUri()
                        )
                    )
                }
            }

            2 -> {
                val activity = owner as DbUpdateSetActivity

                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        activity.getString(R.string.db_help_link).toUri()
                    )
                )
            }

            3 -> {
                val activity = owner as DisableSecurityActivity

                // 1440 minutes times 60,000 ms gives 86,400,000 ms, a 24-hour period.
                activity.disableFor(1440L * 60_000L)
            }

            4 -> {
                val activity = owner as HelpDefaultApp10

                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        activity.getString(R.string.sHelpPrivacyUrl).toUri()
                    )
                )
            }

            5 -> {
                val activity = owner as HelpPrivacy

                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        activity.getString(R.string.sHelpPrivacyUrl).toUri()
                    )
                )
            }

            6 -> {
                val activity = owner as UnsafeSettings

                activity.startActivity(
                    Intent(activity, CacheManagement::class.java)
                )
            }

            7 -> {
                val activity = owner as addReview_negative

                activity.openFinalReview(userFeedback = 5)
            }

            8 -> {
                val service = owner as AlertService

                service.dismissAlert()
            }

            else -> {
                val fragment = owner as StatusFragment

                // With a detached fragment the context is null, so both lookups fall back to 24
                // hours; a stored updateTime of 6 gives 6 * 60 * 60 * 1000L = 21,600,000 ms.
                val context = fragment.context
                val freqHourDef = 24
                val freqHourInt = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                val freqHour = freqHourInt?.getInt("updateTime", freqHourDef) ?: freqHourDef
                val freqMillis = freqHour * 60 * 60 * 1000L

                val cancelJobScheduler = fragment.requireContext()
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                // Job ID 89 is cancelled and then scheduled again under the same ID, so the
                // periodic job always runs with the interval just read.
                cancelJobScheduler.cancel(89)

                val jobScheduler = fragment.requireContext()
                    .getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val cn = ComponentName(fragment.requireContext(), AutoUpdateService::class.java)
                val builder = JobInfo.Builder(
                    89,
                    cn
                )
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                builder.setPeriodic(freqMillis)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The scheduler gets an estimate of 2,409,600 bytes down and 1 byte up; that
                    // call exists only from API 28, and the battery-not-low constraint only from
                    // API 26.
                    builder.setEstimatedNetworkBytes(2409600L, 1L)
                }
                builder.setPersisted(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setRequiresBatteryNotLow(true)
                }
                jobScheduler.schedule(builder.build())

                // The button is locked before the in-progress check so a fast second tap can't
                // start another refresh; the non-null assertions throw if the fragment has no
                // view.
                fragment.view?.findViewById<Button>(R.id.buttonRefresh)!!.isEnabled = false
                fragment.view?.findViewById<Button>(R.id.buttonRefresh)!!.isClickable = false

                // If an update is already running, the button is unlocked again and only a message
                // is shown; otherwise the flag is set before anything slow starts, so later clicks
                // take this branch.
                if (UpdateState.isUpdating) {
                    fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)
                        ?.setText(fragment.getString(R.string.sStatusAlreadyUpdating))
                    fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isEnabled = true
                    fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isClickable = true
                } else {
                    UpdateState.isUpdating = true
                    // The random suffix ranges from 0 to 10000 inclusive, for example
                    // "tempData4821".
                    val resourceFile = "tempData" + (0..10000).random()
                    // If the context is null, the interpolation produces "null/" and filesDir
                    // becomes the text "null".
                    val destinationFile = "${fragment.context?.cacheDir}/"
                    val dataDir = fragment.context?.filesDir.toString()
                    val filesDir = fragment.context?.filesDir

                    if (fragment.context != null) {
                        val licenza = LicenseChecker(fragment.requireContext())
                        val act = fragment.requireContext().getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("isSubscribed", false)
                        // runs regardless of the subscription flag
                        if (act || true) {
                            val sp = fragment.requireContext()
                                .getSharedPreferences("Settings", Context.MODE_PRIVATE)
                            // A missing token or order is passed to the license check as an empty
                            // string.
                            val token = sp.getString("token", "") ?: ""
                            val order = sp.getString("order", "") ?: ""
                            licenza.check(token, order, 1)
                        }
                    }

                    val update = UpdateChecker(fragment.requireContext(), 1)
                    // The extended flag picks both the archive and its folder: true gives
                    // iidata780.zip into zzdata, false gives dddata.zip into dddata.
                    val skl = update.isExtended()

                    val fromHost = if (skl) "${update.host()}/iidata780.zip"
                    else "${update.host()}/dddata.zip"
                    val folderName = if (skl) "zzdata" else "dddata"

                    if (fragment.context == null) {
                        fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)
                            ?.setText(fragment.getString(R.string.sStatusAlreadyUpdating))
                        fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isEnabled = true
                        fragment.view?.findViewById<Button>(R.id.buttonRefresh)?.isClickable = true
                    } else {
                        fragment.view?.findViewById<TextView>(R.id.textUpdateStatus)
                            ?.setText(fragment.getString(R.string.sStatusConecting))
                        // The progress texts are resolved here, on the click thread, and are
                        // handed to UpdateTask as plain strings.
                        val sLoading = fragment.getString(R.string.sAutoUpdateLoading)
                        val sOf = fragment.getString(R.string.sAutoUpdateOf)
                        val sKbytes = fragment.getString(R.string.sAutoUpdateKbytes)
                        val dbVersion = 1053
                        // This gives language and country joined by a dash, for example "en-US"
                        // for an English, United States default locale.
                        val appLanguage = Locale.getDefault().language + "-" + Locale.getDefault().country
                            ?: "nn"
                        // The key and locale are joined with "--", for example "abc--en-US", and
                        // passed as one argument.
                        val identKey = fragment.requireContext()
                            .getSharedPreferences("Security", Context.MODE_PRIVATE)
                            ?.getString("key", "") ?: ""

                        // GlobalScope ties the download to the process rather than to the
                        // fragment's lifecycle, so it keeps running after the screen is left;
                        // UpdateTask receives the fragment so it can report progress.
                        GlobalScope.launch(
                            block = UpdateTask(
                                fromHost, destinationFile, resourceFile, dbVersion,
                                identKey + "--" + appLanguage,
                                sLoading, sOf, sKbytes, fragment, filesDir, folderName, dataDir, skl, update
                            )
                        )
                    }

                }
            }
        }
    }
}
