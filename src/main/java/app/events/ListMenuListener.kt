/*
 * Serves two roles through untyped constructor arguments whose meaning changes with the callback.
 * As a swipe-refresh listener on BlackList, holder is an ObjectRef for the list data, source is
 * the CallListDatabase, and ref is the list type. As a popup-menu listener on a recent-call row,
 * holder is the PhoneRecord, source is the clicked view, and ref is the RecentCallHolder. A
 * refresh reloads the entries and switches between the list and the empty-list text. Menu items
 * open a site, the number's history or a review screen, add the number to the white or black list,
 * or delete the record, and then reload the recent-calls adapter.
 */
package app.events

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import callfilter.app.BlackList
import callfilter.app.R
import callfilter.app.addReview_negative
import callfilter.app.addReview_positive
import callfilter.app.addReview_question
import callfilter.app.ui.recent.NumberHistory

import app.bwlist.BwListAdapter
import app.calls.BlockItem
import app.calls.CallListDatabase
import app.calls.PhoneRecord
import app.calls.RecentCallsDatabase
import app.recent.RecentCallHolder

import kotlin.jvm.internal.Ref

class ListMenuListener(private val holder: Any, private val source: Any, private val ref: Any, private val context: Context) :
    SwipeRefreshLayout.OnRefreshListener, PopupMenu.OnMenuItemClickListener {

    override fun onRefresh() {
        // The loaded list is written back into the shared ObjectRef, so the activity holding that
        // reference sees the new data.
        val newListData = holder as Ref.ObjectRef<Any?>
        val db = source as CallListDatabase
        val typ = ref as Ref.IntRef
        val activity = context as BlackList

        newListData.element = db.getEntriesByType(typ.element)
        // A fresh adapter replaces the old one on each refresh, instead of the old adapter being
        // updated.
        activity.findViewById<RecyclerView>(R.id.viewBW).adapter = BwListAdapter(newListData.element as MutableList<Any?>)
        activity.findViewById<RecyclerView>(R.id.viewBW).adapter?.notifyDataSetChanged()

        // An empty result hides the list and shows the empty-list text; any entries do the
        // reverse.
        if (activity.findViewById<RecyclerView>(R.id.viewBW).adapter?.itemCount == 0) {
            activity.findViewById<RecyclerView>(R.id.viewBW).visibility = View.GONE
            activity.findViewById<TextView>(R.id.textEmptyBList).visibility = View.VISIBLE
        } else {
            activity.findViewById<RecyclerView>(R.id.viewBW).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.textEmptyBList).visibility = View.GONE
        }
        // The spinner is stopped only after the list and visibility are updated.
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val recent = holder as PhoneRecord
        val call = source as View
        // This local holder hides the constructor property of the same name, so from here on it
        // means the RecentCallHolder.
        val holder = ref as RecentCallHolder

        when (item.itemId) {
            R.id.goToSite -> {
                var numero = holder.numberView?.text.toString()
                // A leading plus is removed before the number goes into the URL path, so "+123"
                // becomes "123".
                if(numero[0].toString() == "+"){
                    //clean from prefix
                    numero = numero.substring(1)
                }
                val url = "https://dialer.example/${numero}"
                val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                call.context.startActivity(browserIntent)
            }

            R.id.history -> {
                val intent = Intent(call.context, NumberHistory::class.java)
                intent.putExtra("phone", holder.numberView?.text)
                call.context.startActivity(intent)
            }

            R.id.whiteButton -> {
                // The positive and negative review screens are opened with edit set to true; the
                // question screen gets no edit flag.
                val int = Intent(call.context, addReview_positive::class.java)
                int.putExtra("edit", true)
                int.putExtra("phone", holder.numberView?.text)
                call.context.startActivity(int)
            }

            R.id.blockButton -> {
                val int = Intent(call.context, addReview_negative::class.java)
                int.putExtra("edit", true)
                int.putExtra("phone", holder.numberView?.text)
                call.context.startActivity(int)
            }

            R.id.questionButton -> {
                val int = Intent(call.context, addReview_question::class.java)
                int.putExtra("phone", holder.numberView?.text)
                call.context.startActivity(int)
            }

            R.id.whiteList -> {
                val db = CallListDatabase(call.context)
                // Type 2 marks a white-list entry and type 1 a black-list entry, matching the two
                // toast texts.
                val data = BlockItem(holder.numberView?.text.toString(), 2, "", null)
                val queryResult = db.addToList(data, call.context)
                // The toast and the reload happen only when addToList returns true; on false the
                // menu closes with no feedback.
                if (queryResult) {
                    Toast.makeText(call.context, context.getString(R.string.sRecentAddedWhite), Toast.LENGTH_SHORT)
                        .show()
                    val db2 = RecentCallsDatabase(call.context)
                    holder.adapter.updateData(db2.getRecents(1))
                    holder.adapter.notifyDataSetChanged()
                }
            }

            R.id.blackList -> {
                val db = CallListDatabase(call.context)
                val data = BlockItem(holder.numberView?.text.toString(), 1, "", null)
                val queryResult = db.addToList(data, call.context)
                if (queryResult) {
                    Toast.makeText(call.context, context.getString(R.string.sRecentAddedBlack), Toast.LENGTH_SHORT)
                        .show()
                    val db2 = RecentCallsDatabase(call.context)
                    holder.adapter.updateData(db2.getRecents(1))
                    holder.adapter.notifyDataSetChanged()
                }
            }

            R.id.deleteButton -> {
                if (recent.timestamp != null) {
                    val db = RecentCallsDatabase(call.context)
                    // Rows are matched by timestamp alone, so every RecentCalls row with that
                    // timestamp is deleted; the reload plus notifyItemRemoved at the holder's
                    // position then animates the row away.
                    db.writableDatabase.delete("RecentCalls", "timestamp" + "=?", arrayOf(recent.timestamp!!))
                    holder.adapter.updateData(db.getRecents(1))
                    holder.adapter.notifyItemRemoved(holder.adapterPosition)
                }
            }
        }
        // True is returned for every item, including IDs this when does not handle, so the menu
        // always treats the click as consumed.
        return true
    }
}
