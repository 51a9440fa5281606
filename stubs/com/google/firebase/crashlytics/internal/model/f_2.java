// Stands in for the crash reporter's model of a file in a report: its name and contents.
package com.google.firebase.crashlytics.internal.model;

public final class f_2 {
    public final String filename;
    public final byte[] contents;

    public f_2(String filename, byte[] contents, Void unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
