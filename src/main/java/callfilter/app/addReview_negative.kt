package callfilter.app

import androidx.appcompat.app.AppCompatActivity

class addReview_negative : AppCompatActivity() {

    companion object { const val NONE = 0 }

    fun openFinalReview(userFeedback: Int) {
    }
}
