/*
 * Positive-review screen: it sets up the toolbar up button and wires five buttons to app.events
 * listeners, each built with this activity and an integer. startFinalReview opens addReview_final,
 * passing on the phone number this screen was started with, the chosen category and a fixed type.
 */
package callfilter.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.events.ActionClickListener;
import app.events.ActivityClickListener;
import app.events.ReviewCategoryListener;
import app.events.ReviewClickListener;

public final class addReview_positive  extends androidx.appcompat.app.AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review_positive);
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) actionBar2.setDisplayShowHomeEnabled(true);

        // ReviewClickListener is built twice, with 0 here and 1 for button13, so the integer
        // separates the two instances.
        findViewById(R.id.button9).setOnClickListener(new ReviewClickListener(this, 0));
        findViewById(R.id.button10).setOnClickListener(new ReviewCategoryListener(this, 7));
        findViewById(R.id.button11).setOnClickListener(new ActionClickListener(this, 8));

        findViewById(R.id.button12).setOnClickListener(new ActivityClickListener(this, 7));
        findViewById(R.id.button13).setOnClickListener(new ReviewClickListener(this, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The category is sent as a decimal string, so 3 arrives as "3". A missing phone extra is
     * passed on as null, and type is always "5" from this screen.
     */
    public final void startFinalReview(int category) {
        String stringExtra = getIntent().getStringExtra("phone");
        Intent intent = new Intent(this, addReview_final.class);
        intent.putExtra("category", String.valueOf(category));
        intent.putExtra("phone", stringExtra);
        intent.putExtra("type", "5");
        startActivity(intent);
    }
}
