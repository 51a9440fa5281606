// Stands in for the crash reporter's model of a key/value entry of a report.
package com.google.firebase.crashlytics.internal.model;

public final class Entry {
    public final String key;
    public final String value;

    public Entry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
