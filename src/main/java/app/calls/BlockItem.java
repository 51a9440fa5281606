/*
 * Holds one entry of a number list: a phone, an integer type, a mutable name and a comment that
 * both constructors leave null. equals and hashCode cover all four fields, so two items match only
 * when phone, type and name are the same.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

public final class BlockItem {
    public final String comment;
    /**
     * name is mutable yet part of equals and hashCode, so renaming an item kept in a hash set or
     * used as a map key leaves it filed under its old hash.
     */
    public String name;
    public final String phone;
    public final int type;

    /**
     * comment is always null, and the comment argument is not used.
     */
    public BlockItem(String phone, int type, String name, String comment) {
        this.phone = phone;
        this.type = type;
        this.name = name;
        this.comment = null;
    }

    /**
     * Same as the 4-argument constructor but phone and name are checked. comment and mask are ignored.
     */
    public BlockItem(String phone, int type, String name, String comment, int mask) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(name, "name");
        this.phone = phone;
        this.type = type;
        this.name = name;
        this.comment = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockItem)) {
            return false;
        }
        BlockItem blockItem = (BlockItem) obj;
        if (!Intrinsics.areEqual(this.phone, blockItem.phone)) {
            return false;
        }
        if (this.type != blockItem.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, blockItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, blockItem.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences phone and name, so an item built through the unchecked 4-argument
        // constructor with either of them null throws NullPointerException here; comment always
        // adds 0.
        int i = this.phone.hashCode() * 31;
        int i1 = (Integer.hashCode(this.type) + i) * 31;
        int p = (this.name.hashCode() + i1) * 31;
        String str = this.comment;
        return p + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BwItemClass(phone=");
        builder.append(this.phone);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", comment=");
        builder.append(this.comment);
        builder.append(')');
        return builder.toString();
    }
}
