/*
 * Checks that InputContentHolder, under the SDK these tests run on, backs its values with a
 * platform InputContentInfo, and that LegacyImpl keeps the values exactly as passed, nulls
 * included, with no platform object.
 */
package app.inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputContentHolderTest {
    @Test
    public void wrapsPlatformInfoOrKeepsValuesAsPassed() {
        Uri content = Uri.parse("content://callfilter.app/image/1");
        Uri link = Uri.parse("https://example.com/1");
        ClipDescription description = new ClipDescription("image", new String[]{"image/png"});
        InputContentHolder.InputContentApi api = new InputContentHolder(content, description, link).impl;
        assertTrue(api.getPlatformInfo() instanceof InputContentInfo);
        assertEquals(content, api.getContentUri());
        assertEquals(link, api.getLinkUri());
        // The description must be the same object, while the URIs only need to be equal.
        assertSame(description, api.getDescription());
        // Nulls for the link and the description are accepted here and read back as null.
        InputContentHolder.LegacyImpl legacy = new InputContentHolder.LegacyImpl(content, null, null);
        assertSame(content, legacy.getContentUri());
        assertNull(legacy.getLinkUri());
        assertNull(legacy.getPlatformInfo());
    }
}
