package callfilter.app.ui.bwlist;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.calls.BlockItem;
import app.calls.CallListDatabase;

import callfilter.app.R;

/**
 * Adds a number to the list of the "type" extra; returns RESULT_OK once it is stored.
 */
public final class addBWActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bw);
        EditText phone = findViewById(R.id.editBwPhone);
        EditText name = findViewById(R.id.editBwName);
        // The field is prefilled from the "phone" extra and stays empty if the extra is missing.
        phone.setText(getIntent().getStringExtra("phone"));
        findViewById(R.id.buttonSaveBw).setOnClickListener(v -> {
            // The type defaults to 1 when the caller sets none. The name may be empty text.
            BlockItem item = new BlockItem(phone.getText().toString(), getIntent().getIntExtra("type", 1), name.getText().toString(), null);
            // addToList refuses a number listed before and says so in a toast.
            if (new CallListDatabase(this).addToList(item, this)) {
                // On refusal no result is set and the screen stays open. If the user then leaves,
                // the caller gets RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
