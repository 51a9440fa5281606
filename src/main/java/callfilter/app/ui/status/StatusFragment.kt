/*
 * Shows whether call protection is active and summarizes stored statistics on the status screen.
 * Once the view exists, onViewCreated checks whether the app holds the needed call role, switches
 * the action buttons and status images, and shows any remaining disable timer from the Settings
 * preferences. It then fills the counters through updateStats from the Main preferences,
 * configures the shared downloader components and attaches click listeners that receive this
 * fragment. updateStats writes into the fragment's current view, so it can be called again later
 * to refresh the counters.
 */
package callfilter.app.ui.status

import android.app.role.RoleManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.events.ActionClickListener
import app.events.ActionClickListener2
import app.events.ActivityClickListener
import app.events.ReviewCategoryListener

import callfilter.app.R

import downloader.DownloadQueue
import downloader.DownloaderComponents

import httpclient.DownloaderHttpClient

import statusmodel.StatusViewModel

import storage.NoOpDbHelper

class StatusFragment : Fragment() {

    /**
     * Default for counters missing from preferences; it also becomes the text "0" when no sync
     * date was ever stored.
     */
    companion object { const val ZERO_VALUE = 0 }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // bind view model
        val vViewModel =  ViewModelProvider(this).get(StatusViewModel::class.java)

        // link layout with respective fragment
        val vRoot = inflater.inflate(R.layout.fragment_status, container, false)
        // The layout is inflated without attaching it to container, because the fragment manager
        // adds the returned view itself.
        return vRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays false unless the version-specific check below confirms this app's role.
        var vIsDefaultScreener = false
        // check current default app of incoming phone call
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // (API Level < 29)
            val vSystemDefaultPhoneDialer: Any = activity?.applicationContext?.getSystemService(TelecomManager::class.java)?.defaultDialerPackage ?: false
            val vOwnPackageName = activity?.applicationContext?.packageName
            if (vSystemDefaultPhoneDialer == vOwnPackageName) {
                vIsDefaultScreener = true
            }
        } else {
            // (API Level 29+)
            val vSystemRoleManager = activity?.applicationContext?.getSystemService(Context.ROLE_SERVICE) as RoleManager
            // From API 29 on, whether this app holds the call screening role decides the state.
            if (vSystemRoleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                vIsDefaultScreener = true
            }
        }
        // Active state: both action buttons are hidden, with INVISIBLE keeping their layout space,
        // and the enabled image replaces the disabled one.
        if (vIsDefaultScreener) {
            view.findViewById<Button>(R.id.button21).visibility = View.INVISIBLE
            view.findViewById<Button>(R.id.button22).visibility = View.INVISIBLE
            view.findViewById<TextView>(R.id.text_status).text = getString(R.string.sStatusSecOn)
            view.findViewById<ImageView>(R.id.imageStatus).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imageStatusDisable).visibility = View.INVISIBLE
        }
        else {
            view.findViewById<Button>(R.id.button21).visibility = View.VISIBLE
            view.findViewById<Button>(R.id.button22).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imageStatus).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.imageStatusDisable).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.text_status).text = getString(R.string.sStatusSecOff)
            // Only the inactive branch sets a text color, a fixed red for the off message.
            view.findViewById<TextView>(R.id.text_status).setTextColor(Color.parseColor("#cf0000"))
        }

        // check if app is disabled on timer
        val vDisableState = context?.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // A missing "disable" key reads as 0, which is never in the future, so the timer line is
        // hidden; the value is null only when no context is available, and then the line is left
        // untouched.
        val vDisableTime = vDisableState?.getLong("disable",0)
        if (vDisableTime != null) {
            if (vDisableTime > System.currentTimeMillis()) {
                // app disabled on timer
                val vCurrentTime = vDisableTime - System.currentTimeMillis()
                val vMin: Long = (vCurrentTime / (1000*60)) % 60
                val vHour: Long = (vCurrentTime / (1000 * 60 * 60)) % 24
                val vText: String = getString(R.string.sStatusSecDisabledTimer) + " " + vHour + " " + getString(R.string.sStatusHours) + " " + vMin + " " + getString(R.string.sStatusMins)
                view.findViewById<TextView>(R.id.textView12).text = vText
                view.findViewById<TextView>(R.id.textView12).setTextColor(Color.RED)
            } else {
                // GONE, unlike INVISIBLE, removes the timer line from the layout entirely.
                view.findViewById<TextView>(R.id.textView12).visibility = View.GONE
            }
        }

        // update statistics of current period
        updateStats()

        // initialize fast downloader
        val vHttpClient = DownloaderHttpClient()
        // The shared component instance gets its timeouts, user agent, HTTP client and a
        // NoOpDbHelper before the queue is initialized; this setup repeats every time the view is
        // created.
        val vDownloaderConfig = DownloaderComponents.instance
        vDownloaderConfig.readTimeout = 20000
        vDownloaderConfig.connectTimeout = 20000
        vDownloaderConfig.userAgent = "PRDownloader"
        vDownloaderConfig.httpClient = vHttpClient
        vDownloaderConfig.dbHelper = NoOpDbHelper()
        DownloadQueue.initialize() // initialize download queue

        // register event listeners
        view.findViewById<Button>(R.id.button21).setOnClickListener(
                ReviewCategoryListener(this, 9)
        )
        // Like button21 above, each handler is built from this fragment and a fixed integer;
        // button21 and buttonRefresh both pass 9, but through different listener classes.
        view.findViewById<ImageButton>(R.id.imageButton2).setOnClickListener(
                ActionClickListener(this, 10)
        )
        view.findViewById<Button>(R.id.button22).setOnClickListener(
                ActivityClickListener(this, 8)
        )
        view.findViewById<Button>(R.id.buttonRefresh).setOnClickListener(
                ActionClickListener2(this, 9)
        )
    }

    /**
     * Rewrites the blocked-call, database-size and last-sync lines from the Main preferences into
     * the fragment's current view, so it can be called again to refresh them.
     */
    fun updateStats() {
        // get current values of statistics for current view
        val vAppStats = activity?.applicationContext?.getSharedPreferences("Main", Context.MODE_PRIVATE)

        // blocked calls
        var vBlocks = getString(R.string.callsBlocked) + " "
        // A missing key or unavailable preferences both yield 0, giving for example
        // "<callsBlocked> 0".
        vBlocks += vAppStats?.getInt("blockCounter", ZERO_VALUE) ?: ZERO_VALUE
        view?.findViewById<TextView>(R.id.blockedNums)?.text = vBlocks

        // database size
        var vDbSize = getString(R.string.dbSize) + " "
        val vDbCount = vAppStats?.getInt("dbSize", ZERO_VALUE) ?: ZERO_VALUE
        vDbSize += vDbCount
        view?.findViewById<TextView>(R.id.dbSize)?.text = vDbSize
        // An empty database leaves textView13 visible in red as a warning; any nonzero count hides
        // it.
        if (vDbCount == ZERO_VALUE) {
            view!!.findViewById<TextView>(R.id.textView13).setTextColor(Color.RED)
        }
        else {
            view!!.findViewById<TextView>(R.id.textView13).visibility = View.GONE
        }

        // database sync status
        var vStat2 = getString(R.string.lastSync) + " "
        // The date is stored as a string; when it is absent, the default "0" is appended instead.
        vStat2 += vAppStats?.getString("dbUpdateDate", ZERO_VALUE.toString()) ?: ZERO_VALUE
        view?.findViewById<TextView>(R.id.lastUpdate)?.text = vStat2
    }
}
