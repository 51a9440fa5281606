package app.billing;

import android.content.Context;

public final class LicenseChecker {

    private final Context context;

    public LicenseChecker(Context context) {
        this.context = context;
    }

    public final void check(String token, String order, int mode) {
    }
}
