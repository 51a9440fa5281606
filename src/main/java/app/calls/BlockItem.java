package app.calls;

import androidx.activity.result.a_2;

import e3.f2_2;

public final class BlockItem {
    public final String comment;
    /**
     * name is mutable and part of equals and hashCode. Changing it while the item is in a hashed
     * collection makes the item unfindable there.
     */
    public String name;
    public final String phone;
    public final int type;

    /**
     * comment is always null, and the str3 argument is not used.
     */
    public BlockItem(String str, int i, String str2, String str3) {
        this.phone = str;
        this.type = i;
        this.name = str2;
        this.comment = null;
    }

    /**
     * Same as the 4-argument constructor but phone and name are checked. str3 and i2 are ignored.
     */
    public BlockItem(String str, int i, String str2, String str3, int i2) {
        f2_2.f(str, "phone");
        f2_2.f(str2, "name");
        this.phone = str;
        this.type = i;
        this.name = str2;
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
        if (!f2_2.b(this.phone, blockItem.phone)) {
            return false;
        }
        if (this.type != blockItem.type) {
            return false;
        }
        if (!f2_2.b(this.name, blockItem.name)) {
            return false;
        }
        if (!f2_2.b(this.comment, blockItem.comment)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.phone.hashCode() * 31;
        int i1 = (Integer.hashCode(this.type) + i) * 31;
        int p = (this.name.hashCode() + i1) * 31;
        String str = this.comment;
        // comment may be null; it hashes as 0.
        return p + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder d = a_2.d("BwItemClass(phone=");
        d.append(this.phone);
        d.append(", type=");
        d.append(this.type);
        d.append(", name=");
        d.append(this.name);
        d.append(", comment=");
        d.append((Object) this.comment);
        d.append(')');
        return d.toString();
    }
}
