// Stands in for the crash reporter's model of a thread: its name, importance and frames.
package com.google.firebase.crashlytics.internal.model;

import model.ImmutableList;

public final class q_2 {
    public final String name;
    public final int importance;
    public final ImmutableList frames;

    public q_2(String name, Integer importance, ImmutableList frames, Void unused) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
