/*
 * Mutable holder for the context that CallFileReader passes to readInt: total record count,
 * remaining counter, file size, file name and the digits of the last record read. readInt reads it
 * only when a read fails. Value equality and hashCode cover all five fields, and toString prints
 * them in declaration order.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

public final class DebugBundle {
    public long allNumbers;
    public long counter;
    /**
     * fileName and lastRead must stay non-null; the constructor checks them and hashCode
     * dereferences both.
     */
    public String fileName;
    public long fileSize;
    public String lastRead;

    /**
     * Bits of mask pick defaults: 1, 2 and 4 zero the longs, and 8 and 16 make fileName and lastRead
     * "". The passed strings are never used, so a clear bit 8 or 16 yields null, which the
     * following checks receive. Callers pass 31.
     */
    public DebugBundle(long allNumbers, long counter, long fileSize, String fileName, String lastRead, int mask) {
        allNumbers = (mask & 1) != 0 ? 0 : allNumbers;
        counter = (mask & 2) != 0 ? 0 : counter;
        fileSize = (mask & 4) != 0 ? 0 : fileSize;
        fileName = (mask & 8) != 0 ? "" : null;
        lastRead = (mask & 16) != 0 ? "" : null;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(lastRead, "lastRead");
        this.allNumbers = allNumbers;
        this.counter = counter;
        this.fileSize = fileSize;
        this.fileName = fileName;
        this.lastRead = lastRead;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebugBundle)) {
            return false;
        }
        DebugBundle debugBundle = (DebugBundle) obj;
        if (this.allNumbers != debugBundle.allNumbers) {
            return false;
        }
        if (this.counter != debugBundle.counter) {
            return false;
        }
        if (this.fileSize != debugBundle.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, debugBundle.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastRead, debugBundle.lastRead)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = Long.hashCode(this.allNumbers) * 31;
        int i1 = (Long.hashCode(this.counter) + i) * 31;
        int i2 = (Long.hashCode(this.fileSize) + i1) * 31;
        int i3 = (this.fileName.hashCode() + i2) * 31;
        return this.lastRead.hashCode() + i3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DbDebugBundle(allNumbers=");
        builder.append(this.allNumbers);
        builder.append(", counter=");
        builder.append(this.counter);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", fileName=");
        builder.append(this.fileName);
        builder.append(", lastRead=");
        builder.append(this.lastRead);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Same as mask 31: all three numbers 0 and both strings empty.
     */
    public DebugBundle() {
        this(0, 0, 0, null, null, 31);
    }
}
