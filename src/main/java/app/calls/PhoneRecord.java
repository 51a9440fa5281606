/*
 * Mutable record of one phone number's lookup data: phone, date, company, type and typeData, plus
 * an optional contact name, SIM number and timestamp. Its phone, timestamp, date, company, type
 * and typeData fields line up with the CallsCache table columns. Every field is public, and every
 * field but date is writable; only the setters for company, type and typeData reject null, while
 * direct assignment bypasses them. equals and hashCode cover all eight fields.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneRecord {
    /**
     * Final and never null-checked; the constructor accepts null here, but hashCode then throws.
     */
    public final String date;
    public String type;
    public String typeData;
    public String contactName;
    public String company;
    public String phone;
    public String simNum;
    public String timestamp;

    /**
     * Bit 32 of mask forces contactName to null, and bit 128 forces timestamp to null. simNum always
     * starts null whatever is passed.
     */
    public PhoneRecord(String phone, String date, String company, String type,
            String typeData, String contactName, String simNum, String timestamp,
            int mask) {
        // E.g. mask 160 (32 + 128) sets both to null, while mask 0 keeps the passed values.
        contactName = (mask & 32) != 0 ? null : contactName;
        timestamp = (mask & 128) != 0 ? null : timestamp;
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeData, "typeData");
        this.phone = phone;
        this.date = date;
        this.company = company;
        this.type = type;
        this.typeData = typeData;
        this.contactName = contactName;
        this.simNum = null;
        this.timestamp = timestamp;
    }

    /**
     * Rejects null by throwing; the type and typeData setters work the same way.
     */
    public final void setCompany(String company) {
        Intrinsics.checkNotNullParameter(company, "<set-?>");
        this.company = company;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setTypeData(String typeData) {
        Intrinsics.checkNotNullParameter(typeData, "<set-?>");
        this.typeData = typeData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneRecord)) {
            return false;
        }
        PhoneRecord phoneRecord = (PhoneRecord) obj;
        if (!Intrinsics.areEqual(this.phone, phoneRecord.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, phoneRecord.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.company, phoneRecord.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, phoneRecord.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeData, phoneRecord.typeData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactName, phoneRecord.contactName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simNum, phoneRecord.simNum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, phoneRecord.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // phone, date, company, type and typeData are dereferenced, so if any of them is null this
        // throws. The three nullable fields count as 0 each, so when all three are null the hash
        // comes from the first five fields followed by three multiplications by 31.
        int i = this.phone.hashCode() * 31;
        int i2 = (this.date.hashCode() + i) * 31;
        int i3 = (this.company.hashCode() + i2) * 31;
        int i4 = (this.type.hashCode() + i3) * 31;
        int p = (this.typeData.hashCode() + i4) * 31;
        String str = this.contactName;
        int i1 = 0;
        int hashCode = (p + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.simNum;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.timestamp;
        if (str3 != null) {
            i1 = str3.hashCode();
        }
        return hashCode2 + i1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PhoneClass(phone=");
        builder.append(this.phone);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", company=");
        builder.append(this.company);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", typeData=");
        builder.append(this.typeData);
        builder.append(", contactName=");
        builder.append(this.contactName);
        builder.append(", simNum=");
        builder.append(this.simNum);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(')');
        return builder.toString();
    }
}
