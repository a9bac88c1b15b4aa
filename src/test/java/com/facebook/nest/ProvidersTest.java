package com.facebook.nest;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Browser job 13: the manifest's two providers answer query, insert, bulk insert and the expiry
 * call through the content resolver. The cache provider's table names are hidden (empty) strings, so each table
 * lookup finds none and the calls answer so.
 */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {
    @Test
    public void providersAnswerThroughTheResolver() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri cache = Uri.parse("content://com.peltalio.browser.mvcache/");
        assertNull(resolver.query(cache, null, null, null, null));
        assertNull(resolver.insert(cache, new ContentValues()));
        assertEquals(-1, resolver.bulkInsert(cache, new ContentValues[]{new ContentValues()}));
        resolver.call(cache, MVCacheProvider.EXPIRY_METHOD, "1000", null);

        // DatabaseProvider is registered, but its database name is hidden too: SQLiteOpenHelper
        // can't open a database named "", so it is not queried here.
        assertNotNull(resolver.acquireContentProviderClient("com.peltalio.browser_data"));
    }
}
