/*
 * Shows the negative review screen with a toolbar and wires six buttons to four listener classes
 * from app.events, each built with this activity and an integer code. The toolbar's up arrow
 * closes the screen. openFinalReview passes on the "phone" extra this activity was started with,
 * along with the category and type "1", to addReview_final.
 */
package callfilter.app

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import app.events.ActionClickListener2
import app.events.ReviewCategoryListener
import app.events.ReviewNegativeClickListener
import app.events.ReviewNegativeOptionListener

/**
 * Review step for a bad call: each category button opens the final review with its category.
 */
class addReview_negative : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_review_negative)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Both display calls are needed for the up arrow to show; its clicks arrive in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Buttons 1 and 2 and buttons 3 and 4 reuse the codes 0 and 1 with different listener
        // classes, so the listener class together with the code picks the action.
        findViewById<Button>(R.id.buttonNegative1).setOnClickListener(ReviewNegativeOptionListener(this, 0))
        findViewById<Button>(R.id.buttonNegative2).setOnClickListener(ReviewNegativeOptionListener(this, 1))
        findViewById<Button>(R.id.buttonNegative3).setOnClickListener(ReviewNegativeClickListener(this, 0))
        findViewById<Button>(R.id.buttonNegative4).setOnClickListener(ReviewNegativeClickListener(this, 1))
        findViewById<Button>(R.id.buttonNegative5).setOnClickListener(ReviewCategoryListener(this, 6))
        findViewById<Button>(R.id.buttonNegative6).setOnClickListener(ActionClickListener2(this, 7))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After finish() the super call still runs and its result is returned, because this method
        // never returns true by itself.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    /** Opens the final review with this category, the black-list type "1" and the "phone" extra. */
    fun openFinalReview(userFeedback: Int) {
        val intent = Intent(this, addReview_final::class.java)
        // The category is sent as a String, so 3 travels as "3" and not as an Int extra.
        intent.putExtra("category", userFeedback.toString())
        // If this activity was started without "phone", getStringExtra gives null and null is
        // forwarded.
        intent.putExtra("phone", getIntent().getStringExtra("phone"))
        intent.putExtra("type", "1")
        startActivity(intent)
    }
}
