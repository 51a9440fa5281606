/*
 * Drives the ask screen opened for "+300" and the review screens after it. Each button either
 * starts a next screen that must carry the same phone extra, or adds the number to a list and
 * closes. At the end of the review chain, a type code is written to both the recent-calls row and
 * the CallsCache table.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;

import app.calls.BlockItem;
import app.calls.CallListDatabase;
import app.calls.CallsCacheHelper;
import app.calls.PhoneRecord;
import app.calls.RecentCallsDatabase;

import callfilter.app.ui.bwlist.addBWActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AskActivityTest {

    /**
     * getNextStartedActivity takes the oldest intent not yet read; if the click starts nothing it
     * returns null, and the test fails at getComponent.
     */
    private Intent click(android.app.Activity screen, int button, Class<?> opened) {
        screen.findViewById(button).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        assertEquals("+300", intent.getStringExtra("phone"));
        return intent;
    }

    /**
     * Each call builds a fresh ask screen, since some answers finish the one they are clicked on.
     */
    private AskActivity ask() {
        return Robolectric.buildActivity(AskActivity.class, new Intent().putExtra("phone", "+300")).setup().get();
    }

    @Test
    public void answersListTheNumberOrClose() {
        AskActivity ask = ask();
        // The black answer hands type 1 to the add screen, while the white answer stores type 2
        // directly and closes.
        assertEquals(1, click(ask, R.id.buttonAskBlack, addBWActivity.class).getIntExtra("type", 0));
        ask.findViewById(R.id.buttonAskWhite).performClick();
        assertTrue(ask.isFinishing());
        // The list is compared by BlockItem equality, so the stored name must be empty and the
        // last field null.
        assertEquals(Arrays.asList(new BlockItem("+300", 2, "", null)), new CallListDatabase(ask).getEntriesByType(2));
        click(ask(), R.id.buttonAskClose, MainActivity.class);
    }

    @Test
    public void reviewChainStoresTheTypeOfTheCall() {
        RecentCallsDatabase recent = new RecentCallsDatabase(ask());
        // This seeded recent call is the row whose typeData is checked at the end of the chain.
        recent.insertRecent(new PhoneRecord("+300", "", "", "0", "0", null, null, null, 0), 0);
        Intent positive = click(ask(), R.id.buttonAskGood, addReview_positive.class);
        addReview_positive good = Robolectric.buildActivity(addReview_positive.class, positive).setup().get();
        assertEquals("5", click(good, R.id.button10, addReview_final.class).getStringExtra("type"));

        Intent negative = click(ask(), R.id.buttonAskBad, addReview_negative.class);
        addReview_negative bad = Robolectric.buildActivity(addReview_negative.class, negative).setup().get();
        Intent end = click(bad, R.id.buttonNegative3, addReview_final.class);
        assertEquals("1", end.getStringExtra("type"));
        // Type and category travel as string extras, not ints.
        assertEquals("2", end.getStringExtra("category"));
        addReview_final last = Robolectric.buildActivity(addReview_final.class, end).setup().get();
        last.findViewById(R.id.button8).performClick();
        assertTrue(last.isFinishing());
        // The same code must land in the recent-calls row and in the CallsCache row for the phone.
        assertEquals("1221", recent.getRecentsByPhone("+300").get(0).typeData);
        Cursor cache = new CallsCacheHelper(last).getReadableDatabase().rawQuery("SELECT phone, type_data FROM CallsCache", null);
        assertTrue(cache.moveToFirst());
        assertEquals("+300", cache.getString(0));
        assertEquals("1221", cache.getString(1));
    }

    @Test
    public void questionButtonsOpenTheAnswerTheyName() {
        addReview_question question = Robolectric.buildActivity(addReview_question.class, new Intent().putExtra("phone", "+300")).setup().get();
        assertEquals(question.getString(R.string.sReviewGood), ((Button) question.findViewById(R.id.button15)).getText().toString());
        click(question, R.id.button15, addReview_positive.class);
        assertEquals(question.getString(R.string.sReviewBad), ((Button) question.findViewById(R.id.button14)).getText().toString());
        click(question, R.id.button14, addReview_negative.class);
    }
}
