package callfilter.app.ui.recent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calls.RecentCallsDatabase;
import app.recent.RecentCallsAdapter;

/**
 * The calls of the number in the "phone" extra, in the rows of the Recent tab.
 */
public final class NumberHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built in code with no layout file. The whole history is read on the UI
        // thread here.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // String.valueOf turns a missing extra into the text "null", and that text is then looked
        // up as a number.
        list.setAdapter(new RecentCallsAdapter(new RecentCallsDatabase(this).getRecentsByPhone(String.valueOf(getIntent().getCharSequenceExtra("phone")))));
        setContentView(list);
    }
}
