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
    public final byte[] buffer = new byte[200];
    public final BufferedInputStream stream;

    public String phone;

    public CallFileReader(String phone, BufferedInputStream stream, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.phone = phone;
        this.stream = stream;
        this.fileName = fileName;
    }

    /**
     * Looks up this.phone in the stream and returns a short code as a string. "0" means not found
     * or a read failure. The stream is read forward once, so each instance handles one lookup.
     */
    public final String lookup() {
        // Mutates this.phone in place. Longer numbers keep their first 14 characters, and that
        // truncated value is what the end-of-file logs show.
        if (this.phone.length() > 14) {
            String substring = this.phone.substring(0, 14);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            this.phone = substring;
        }
        String substring2 = this.phone.substring(3);
        Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
        // This runs outside the try, so a phone shorter than 3 characters or with non-digits after
        // the third throws to the caller instead of returning "0".
        long parseLong = Long.parseLong(substring2);
        String substring3 = this.phone.substring(3);
        Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String).substring(startIndex)");
        String lastRead = "";
        long fileSize = 0;
        // The file size is read only for the diagnostic bundle. An empty name or any failure
        // leaves it at 0.
        if (!Intrinsics.areEqual(this.fileName, "")) {
            try {
                File file = new File(this.fileName);
                fileSize = file.length();
            } catch (Exception unused) {
            }
        }
        try {
            System.currentTimeMillis();
            // Header: "ZI" magic, record count, then a format flag byte
            String readString = readString(this.stream, 2);
            if (!StringsKt.startsWith(readString, "ZI", false)) {
                throw new InvalidObjectException("Invalid header!");
            }
            // The record count is a 4-byte little-endian int widened to long.
            long readLong = readLong$default(this, this.stream, null, 2);
            // Flag 1 means each record is a 4-byte number plus 1 value byte. The byte is returned
            // signed, so 0xFF gives "-1". The first matching record wins.
            if (readByte(this.stream) == 1) {
                while (readLong > 0) {
                    long readLong2 = readLong$default(this, this.stream, null, 2);
                    byte readByte = readByte(this.stream);
                    if (!(readLong2 == parseLong)) {
                        readLong--;
                    } else {
                        return String.valueOf((int) readByte);
                    }
                }
                // The whole count was read without a match.
                return "0";
            }
            String str3 = substring3;
            // Other formats split the key: up to the first 9 digits are compared with the record
            // int, and the digits after that give a code compared with the record's second byte.
            // At most 9 digits always fit in a positive int.
            String substring6 = str3.length() > 8 ? str3.substring(0, 9) : str3;
            Intrinsics.checkNotNullExpressionValue(substring6, "this as java.lang.String…ing(startIndex, endIndex)");
            long parseLong2 = Long.parseLong(substring6);
            // A key of fewer than 10 digits gives code 0.
            int parseInt = str3.length() < 10 ? 0 : str3.length() < 11 ? Intrinsics.areEqual(StringsKt.takeLast(str3, 1), "0") ? 100 : Integer.parseInt(StringsKt.takeLast(str3, 1)) : Intrinsics.areEqual(StringsKt.takeLast(str3, 2), "00") ? 200 : Intrinsics.areEqual(StringsKt.take(StringsKt.takeLast(str3, 2), 1), "0") ? Integer.parseInt("10" + StringsKt.takeLast(StringsKt.takeLast(str3, 2), 1)) : Integer.parseInt("0" + StringsKt.takeLast(str3, 2));
            for (long counter = readLong; counter > 0; counter--) {
                DebugBundle debugBundle = new DebugBundle(0, 0, 0, null, null, 31);
                debugBundle.allNumbers = readLong;
                debugBundle.counter = counter;
                String str4 = this.fileName;
                Intrinsics.checkNotNullParameter(str4, "<set-?>");
                debugBundle.fileName = str4;
                debugBundle.fileSize = fileSize;
                Intrinsics.checkNotNullParameter(lastRead, "<set-?>");
                debugBundle.lastRead = lastRead;
                // The bundle is filled before each read so an end-of-file log shows the position
                // (counter of allNumbers) and the previous record.
                long readInt = (long) readInt(this.stream, debugBundle);
                byte readByte2 = readByte(this.stream);
                byte[] emptyBytes = q7.c.a;
                int readByteValue = readByte2 & 255;
                int readSingleByte = readSingleByte(this.stream) & 255;
                // Concatenated without separators, e.g. 12345, 7 and 42 give "12345742". This is
                // kept only for the next record's diagnostics.
                lastRead = "" + readInt + readByteValue + readSingleByte;
                // Both sides are plain comparisons, so the non-short-circuit & changes nothing.
                if ((readInt == parseLong2) & (readByteValue == parseInt)) {
                    String valueOf = String.valueOf(readSingleByte);
                    String str6 = "1";
                    // The third byte is unsigned (0-255). A three-digit value gives "1" plus its
                    // middle digit, e.g. 157 gives "15". A shorter value gives "2" plus its first
                    // digit, e.g. 42 gives "24".
                    String substring7 = valueOf.length() == 3 ? valueOf.substring(1, 2) : valueOf.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(substring7, "this as java.lang.String…ing(startIndex, endIndex)");
                    if (valueOf.length() != 3) {
                        str6 = "2";
                    }
                    return str6 + substring7;
                }
            }
            return "0";
        } catch (Exception e) {
            e_2.a().c(e);
            return "0";
        }
    }

    /**
     * Reads exactly 4 bytes as a little-endian int. A short read is treated as end of file: the
     * bundle is logged and an IOException is thrown. All readers share this.buffer, so one
     * instance must not be read from concurrently.
     */
    public final int readInt(BufferedInputStream bufferedInputStream, DebugBundle debugBundle) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        Intrinsics.checkNotNullParameter(debugBundle, "bundle");
        if (bufferedInputStream.read(this.buffer, 0, 4) == 4) {
            byte b = this.buffer[3];
            byte[] emptyBytes = q7.c.a;
            // Little-endian 32-bit integer
            return ((b & 255) << 24) | (this.buffer[0] & 255) | ((this.buffer[1] & 255) << 8) | ((this.buffer[2] & 255) << 16);
        }
        byte[] bArr = this.buffer;
        int length = bArr.length;
        bArr.toString();
        e_2.a().b(Intrinsics.stringPlus("All:", Long.valueOf(debugBundle.allNumbers)));
        e_2.a().b(Intrinsics.stringPlus("Current:", Long.valueOf(debugBundle.counter)));
        e_2.a().b(Intrinsics.stringPlus("fileName:", debugBundle.fileName));
        e_2.a().b(Intrinsics.stringPlus("fileSize:", Long.valueOf(debugBundle.fileSize)));
        e_2.a().b(Intrinsics.stringPlus("lastRead:", debugBundle.lastRead));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }

    /**
     * Bit 2 of i selects a blank DebugBundle. Without it, null is passed, which readInt's argument
     * check receives.
     */
    public static int readLong$default(CallFileReader callFileReader, BufferedInputStream bufferedInputStream, DebugBundle debugBundle, int i) throws IOException {
        return callFileReader.readInt(bufferedInputStream, (i & 2) != 0 ? new DebugBundle(0, 0, 0, null, null, 31) : null);
    }

    /**
     * Same as readSingleByte. A short read logs the buffer size and phone, then throws.
     */
    public final byte readByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read(this.buffer, 0, 1) == 1) {
            return this.buffer[0];
        }
        byte[] bArr = this.buffer;
        int length = bArr.length;
        String bArr2 = bArr.toString();
        e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(length)));
        e_2.a().b(Intrinsics.stringPlus("Read: ", bArr2));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }

    /**
     * Decodes exactly i bytes as UTF-8. i must not exceed the 200-byte buffer. A null stream or a
     * short read throws IOException.
     */
    public final String readString(BufferedInputStream bufferedInputStream, int i) throws IOException {
        if (bufferedInputStream == null) {
            throw new IOException("BufferedInputStream is null");
        } else if (bufferedInputStream.read(this.buffer, 0, i) == i) {
            byte[] bArr = this.buffer;
            Charset charset = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
            return new String(bArr, 0, i, charset);
        } else {
            byte[] bArr2 = this.buffer;
            int length = bArr2.length;
            String bArr3 = bArr2.toString();
            e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(length)));
            e_2.a().b(Intrinsics.stringPlus("Read: ", bArr3));
            e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
            throw new IOException("Unexpected end of file");
        }
    }

    public final byte readSingleByte(BufferedInputStream bufferedInputStream) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedInputStream, "bufferedInputStream");
        if (bufferedInputStream.read(this.buffer, 0, 1) == 1) {
            return this.buffer[0];
        }
        byte[] bArr = this.buffer;
        int length = bArr.length;
        String bArr2 = bArr.toString();
        e_2.a().b(Intrinsics.stringPlus("Size:: ", Integer.valueOf(length)));
        e_2.a().b(Intrinsics.stringPlus("Read: ", bArr2));
        e_2.a().b(Intrinsics.stringPlus("Unexpected end of file, phone: ", this.phone));
        throw new IOException("Unexpected end of file");
    }
}
