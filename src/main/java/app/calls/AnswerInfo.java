/*
 * Immutable value pairing an integer status with a who string, with value equality over both
 * fields and a readable text form.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerInfo {
    public final int status;
    public final String who;

    public AnswerInfo(int i, String str) {
        this.status = i;
        this.who = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerInfo)) {
            return false;
        }
        AnswerInfo answerInfo = (AnswerInfo) obj;
        if (this.status != answerInfo.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.who, answerInfo.who)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // who must be non-null here, though equals tolerates null through areEqual; e.g. status 1
        // and who "a" give 97 + 1 * 31 = 128.
        return this.who.hashCode() + (Integer.hashCode(this.status) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BwAnswer(status=");
        builder.append(this.status);
        builder.append(", who=");
        builder.append(this.who);
        builder.append(')');
        return builder.toString();
    }
}
