/*
 * Writes a small UTF-8 file into the app's cache directory and turns its path into a Uri with
 * FileProviderUtil. It then queries that Uri through the content resolver, checking that it is a
 * content Uri whose provider reports the file's name and byte size.
 */
package fileprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A local file is handed on as a content Uri of the app's provider, which names the file. */
@RunWith(RobolectricTestRunner.class)
public class FileProviderUtilTest {

    @Test
    public void aFileIsHandedOnAsAContentUriOfTheFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "note.txt");
        // The two CJK characters take 3 bytes each in UTF-8, so the file is 6 bytes long and the
        // SIZE column must equal that.
        Files.write(file.toPath(), "你好".getBytes(StandardCharsets.UTF_8));

        Uri uri = FileProviderUtil.getUriForFile(app, file.getPath());
        assertEquals("content", uri.getScheme());
        // try-with-resources closes the cursor. moveToFirst must succeed, so the provider answers
        // with at least one row.
        try (Cursor row = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("note.txt", row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
