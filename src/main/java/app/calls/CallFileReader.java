/*
 * Looks up one phone number in a binary data file read from a buffered stream and returns a short
 * code string, or "0" when nothing matches or reading fails. lookup reads a header and a format
 * flag, then scans records in order through readInt, readByte and readSingleByte. Each helper
 * fills the shared 200-byte buffer, and on a short read it passes context strings to e_2.a().b and
 * throws IOException. The stream is only consumed forward, so a second lookup on the same instance
 * would start mid-stream. fileName serves only to report the file size when a read fails.
 */
package app.calls;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import x4.e_2;

public final class CallFileReader {

    public final String fileName;
    /**
     * Reused by every read, so each value is decoded before the next read overwrites it.
     */
    public final byte[] buffer = new byte[200];
    public final BufferedInputStream stream;

    /**
     * Not final: lookup shortens it to 14 characters, and the read helpers put it in their failure
     * messages.
     */
    public String phone;

    public CallFileReader(String phone, BufferedInputStream stream, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.phone = phone;
        this.stream = stream;
        this.fileName = fileName;
    }

    public final String lookup() {
        // Keeps at most 14 characters, then the key drops the first 3; e.g. "+001234567890123"
        // becomes "+0012345678901" and its key "12345678901".
        if (this.phone.length() > 14) {
            String shortened = this.phone.substring(0, 14);
            Intrinsics.checkNotNullExpressionValue(shortened, "this as java.lang.String…ing(startIndex, endIndex)");
            this.phone = shortened;
        }
        String digits = this.phone.substring(3);
        Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String).substring(startIndex)");
        // Runs before the try block, so a phone shorter than 3 characters, or one with non-digits
        // after the third, throws out of lookup instead of yielding "0".
        long number = Long.parseLong(digits);
        String key = this.phone.substring(3);
        Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).substring(startIndex)");
        String lastRead = "";
        long fileSize = 0;
        // An empty fileName skips the size probe and leaves fileSize at 0; File.length also gives
        // 0 for a missing file.
        if (!Intrinsics.areEqual(this.fileName, "")) {
            try {
                File file = new File(this.fileName);
                fileSize = file.length();
            } catch (Exception unused) {
            }
        }
        try {
            // Header: "ZI" magic, record count, then a format flag byte
            String header = readString(this.stream, 2);
            if (!StringsKt.startsWith(header, "ZI", false)) {
                throw new InvalidObjectException("Invalid header!");
            }
            // The record count is a signed 32-bit value; a count of zero or below means no record
            // is scanned and "0" is returned.
            long count = readInt$default(this, this.stream, null, 2);
            // Flag byte 1 selects the short layout: a 4-byte number and then one byte, compared
            // against the whole key number.
            if (readByte(this.stream) == 1) {
                while (count > 0) {
                    long recordNumber = readInt$default(this, this.stream, null, 2);
                    byte value = readByte(this.stream);
                    // Only a mismatch uses up one from count, and a match returns at once, so at
                    // most count records are read.
                    if (!(recordNumber == number)) {
                        count--;
                    } else {
                        // The byte is signed, so a stored byte above 127 comes out negative; e.g.
                        // 0xC8 gives "-56".
                        return String.valueOf((int) value);
                    }
                }
                return "0";
            }
            // Any other flag uses a 6-byte layout, keyed by the first 9 key digits plus a one-byte
            // code taken from the digits after the ninth.
            String keyHead = key.length() > 8 ? key.substring(0, 9) : key;
            Intrinsics.checkNotNullExpressionValue(keyHead, "this as java.lang.String…ing(startIndex, endIndex)");
            long keyNumber = Long.parseLong(keyHead);
            // keyCode: fewer than 10 digits gives 0; exactly 10 gives the last digit, with "0"
            // mapped to 100; 11 digits uses the last two, where "00" gives 200, a leading "0"
            // gives 100 plus the last digit, and anything else gives their value. E.g. key
            // "12345678901" has head 123456789 and last two "01", so keyCode is 101, while
            // "12345678947" gives 47.
            int keyCode = key.length() < 10 ? 0 : key.length() < 11 ? Intrinsics.areEqual(StringsKt.takeLast(key, 1), "0") ? 100 : Integer.parseInt(StringsKt.takeLast(key, 1)) : Intrinsics.areEqual(StringsKt.takeLast(key, 2), "00") ? 200 : Intrinsics.areEqual(StringsKt.take(StringsKt.takeLast(key, 2), 1), "0") ? Integer.parseInt("10" + StringsKt.takeLast(StringsKt.takeLast(key, 2), 1)) : Integer.parseInt("0" + StringsKt.takeLast(key, 2));
            for (long counter = count; counter > 0; counter--) {
                // A fresh bundle for each record carries the total count, the remaining counter,
                // the file name and size, and the previous record's digits, which readInt reports
                // only if this read comes up short.
                DebugBundle debugBundle = new DebugBundle(0, 0, 0, null, null, 31);
                debugBundle.allNumbers = count;
                debugBundle.counter = counter;
                Intrinsics.checkNotNullParameter(this.fileName, "<set-?>");
                debugBundle.fileName = this.fileName;
                debugBundle.fileSize = fileSize;
                Intrinsics.checkNotNullParameter(lastRead, "<set-?>");
                debugBundle.lastRead = lastRead;
                long recordNumber = readInt(this.stream, debugBundle);
                int recordCode = readByte(this.stream) & 255;
                int recordValue = readSingleByte(this.stream) & 255;
                // Concatenates without separators; e.g. number 123456789, code 5 and value 153
                // give "1234567895153".
                lastRead = "" + recordNumber + recordCode + recordValue;
                // Uses the non-short-circuit &, so both comparisons always run; the number and the
                // code must both match.
                if ((recordNumber == keyNumber) & (recordCode == keyCode)) {
                    String valueText = String.valueOf(recordValue);
                    String prefix = "1";
                    // A 3-digit value yields "1" plus its middle digit, and a shorter one yields
                    // "2" plus its first digit: 153 gives "15", 42 gives "24", 7 gives "27".
                    String digit = valueText.length() == 3 ? valueText.substring(1, 2) : valueText.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(digit, "this as java.lang.String…ing(startIndex, endIndex)");
                    if (valueText.length() != 3) {
                        prefix = "2";
                    }
                    return prefix + digit;
                }
            }
            return "0";
        } catch (Exception e) {
            e_2.a().c(e);
            return "0";
        }
    }

    public final int readInt(BufferedInputStream bufferedInputStream, DebugBundle debugBundle) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        Intrinsics.checkNotNullParameter(debugBundle, "bundle");
        // Any count other than 4, whether at end of stream or on a short read, is treated as end
        // of file. E.g. bytes 0x10 0x27 0x00 0x00 give 10000, and a last byte of 0x80 or more
        // gives a negative result.
        if (bufferedInputStream.read(this.buffer, 0, 4) == 4) {
            // Little-endian 32-bit integer
            return ((this.buffer[3] & 255) << 24) | (this.buffer[0] & 255) | ((this.buffer[1] & 255) << 8) | ((this.buffer[2] & 255) << 16);
        }
        // Reports each field of the bundle before the throw, so the counter shows how many records
        // were left when the data ran out.
        e_2.a().b(Intrinsics.stringPlus("All:", Long.valueOf(debugBundle.allNumbers)));
        e_2.a().b(Intrinsics.stringPlus("Current:", Long.valueOf(debugBundle.counter)));
        e_2.a().b(Intrinsics.stringPlus("fileName:", debugBundle.fileName));
        e_2.a().b(Intrinsics.stringPlus("fileSize:", Long.valueOf(debugBundle.fileSize)));
        e_2.a().b(Intrinsics.stringPlus("lastRead:", debugBundle.lastRead));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }

    /**
     * Bit 2 of mask selects a blank DebugBundle. Without it, null is passed, which readInt's argument
     * check receives.
     */
    public static int readInt$default(CallFileReader callFileReader, BufferedInputStream bufferedInputStream, DebugBundle debugBundle, int mask) throws IOException {
        return callFileReader.readInt(bufferedInputStream, (mask & 2) != 0 ? new DebugBundle(0, 0, 0, null, null, 31) : null);
    }

    /**
     * Returns the byte signed; lookup masks it with 255 where it needs the range 0..255.
     */
    public final byte readByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read(this.buffer, 0, 1) == 1) {
            return this.buffer[0];
        }
        e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(this.buffer.length)));
        e_2.a().b(Intrinsics.stringPlus("Read: ", this.buffer.toString()));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }

    /**
     * Decodes exactly length bytes as UTF-8. length must not exceed the 200-byte buffer. A null stream or a
     * short read throws IOException.
     */
    public final String readString(BufferedInputStream bufferedInputStream, int length) throws IOException {
        if (bufferedInputStream == null) {
            throw new IOException("BufferedInputStream is null");
        } else if (bufferedInputStream.read(this.buffer, 0, length) == length) {
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            return new String(this.buffer, 0, length, charset);
        } else {
            e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(this.buffer.length)));
            e_2.a().b(Intrinsics.stringPlus("Read: ", this.buffer.toString()));
            e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
            throw new IOException("Unexpected end of file");
        }
    }

    /**
     * Reads the same way as readByte; lookup uses it for the value byte of the 6-byte layout.
     */
    public final byte readSingleByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read(this.buffer, 0, 1) == 1) {
            return this.buffer[0];
        }
        e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(this.buffer.length)));
        e_2.a().b(Intrinsics.stringPlus("Read: ", this.buffer.toString()));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }
}
