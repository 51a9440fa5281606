package app.calls;

import androidx.activity.result.a_2;

import e3.f2_2;

public final class AnswerInfo {
    public final int status;
    public final String who;

    /**
     * who is not checked for null here, but hashCode needs it non-null.
     */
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
        if (!f2_2.b(this.who, answerInfo.who)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike.
        return this.who.hashCode() + (Integer.hashCode(this.status) * 31);
    }

    @Override
    public String toString() {
        StringBuilder d = a_2.d("BwAnswer(status=");
        d.append(this.status);
        d.append(", who=");
        d.append(this.who);
        d.append(')');
        return d.toString();
    }
}
