/*
 * Builds small little-endian call files in memory and checks what CallFileReader.lookup returns
 * for a phone: the record's value when its key matches, "0" when no key matches or when the
 * two-byte header is not "ZI".
 */
package app.calls;

import static org.junit.Assert.assertEquals;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallFileReaderTest {

    /** A base file: header, record count and format flag; the records follow. */
    private static ByteBuffer base(String header, int count, int flag) {
        // With flag 1 the tests write each record as a 4-byte key and a value byte, and with flag
        // 0 as a key, a code byte and a value byte. The 32 bytes exceed the most any test writes
        // (7 + 2 × 5 = 17), so the zero bytes after the records reach the reader too.
        return ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).put(header.getBytes()).putInt(count).put((byte) flag);
    }

    private static String lookup(String phone, ByteBuffer base) {
        // array() hands over the whole backing array whatever the buffer's position, so one buffer
        // can be looked up more than once.
        return new CallFileReader(phone, new BufferedInputStream(new ByteArrayInputStream(base.array())), "").lookup();
    }

    @Test
    public void flagOneGivesTheRecordsSignedByte() {
        ByteBuffer file = base("ZI", 2, 1).putInt(111111111).put((byte) 5).putInt(123456789).put((byte) -1);
        assertEquals("-1", lookup("+79123456789", file));
        assertEquals("0", lookup("+79123456788", file));
    }

    @Test
    public void splitKeyMatchesTheFirstNineDigitsAndTheCode() {
        // "12345678905": 123456789 and code 105; the value byte 157 gives "15".
        ByteBuffer file = base("ZI", 1, 0).putInt(123456789).put((byte) 105).put((byte) 157);
        assertEquals("15", lookup("+7912345678905", file));
        assertEquals("0", lookup("+7912345678906", file));
    }

    @Test
    public void headerOtherThanZiFindsNothing() {
        assertEquals("0", lookup("+79123456789", base("ZX", 1, 1).putInt(123456789).put((byte) 5)));
    }
}
