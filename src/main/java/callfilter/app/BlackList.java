/*
 * Shows the number list picked by the "type" extra, which defaults to 1. A single
 * ListMenuListener, given the list database and a shared type holder, fills the list on creation,
 * on a swipe-to-refresh and when request 86 returns OK. The add button's DialogClickListener gets
 * the same type holder.
 */
package callfilter.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.calls.CallListDatabase;
import app.events.DialogClickListener;
import app.events.ListMenuListener;

import kotlin.jvm.internal.Ref;

/**
 * The black (type 1) or white (type 2) list. ListMenuListener fills it, on start, on a pull and
 * after a number was added.
 */
public final class BlackList extends AppCompatActivity {

    private ListMenuListener reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        // Ref.IntRef lets the reload listener and the add-button listener share one mutable type
        // value.
        Ref.IntRef type = new Ref.IntRef();
        type.element = getIntent().getIntExtra("type", 1);
        ((RecyclerView) findViewById(R.id.viewBW)).setLayoutManager(new LinearLayoutManager(this));
        reload = new ListMenuListener(new Ref.ObjectRef<Object>(), new CallListDatabase(this), type, this);
        ((SwipeRefreshLayout) findViewById(R.id.swipeContainer)).setOnRefreshListener(reload);
        findViewById(R.id.buttonAddBw).setOnClickListener(new DialogClickListener(this, type, 0));
        // Fills the list at once instead of waiting for the first pull.
        reload.onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result code leaves the list as it was.
        if (requestCode == 86 && resultCode == RESULT_OK) reload.onRefresh();
    }
}
