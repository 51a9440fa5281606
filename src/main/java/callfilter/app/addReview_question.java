/*
 * Question-review screen: it sets up the toolbar with an up button that finishes it, and gives
 * button14 a ReviewCategoryListener and button15 an ActionClickListener, built with this activity
 * and 8 and 9.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.events.ActionClickListener;
import app.events.ReviewCategoryListener;

public final class addReview_question  extends androidx.appcompat.app.AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review_question);
        setSupportActionBar((androidx.appcompat.widget.Toolbar) findViewById(R.id.toolbar));
        View toolbarView = findViewById(R.id.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) toolbarView;
        getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) actionBar2.setDisplayShowHomeEnabled(true);

        // The final and positive screens build ReviewCategoryListener with 5 and 7, so 8 marks
        // this screen's instance.
        findViewById(R.id.button14).setOnClickListener(new ReviewCategoryListener(this, 8));
        findViewById(R.id.button15).setOnClickListener(new ActionClickListener(this, 9));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Finishing is the only local handling, and the superclass result is returned.
        if (item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
