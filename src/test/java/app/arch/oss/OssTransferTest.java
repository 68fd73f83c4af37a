/*
 * Exercises OssTransfer's signed object calls against a local OssServer, created fresh for each
 * test with bucket "bucket" and credentials "ak" and "secret". The one test runs these steps in
 * order: it uploads a six-byte file under two keys, then compares ETags through headObject, then
 * downloads to a file and to a buffer, then pages a listing one key at a time, and finally expects
 * a wrong secret to fail. The server is stopped after every test so no objects or port carry over.
 */
package app.arch.oss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.accounts.NetworkErrorException;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import oss.OssServer;

/** Signed upload, head, download and paged listing against the OSS stand-in (stubs/oss). */
@RunWith(RobolectricTestRunner.class)
public class OssTransferTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private OssServer server;

    @Before
    public void start() throws Exception {
        server = new OssServer("bucket", "ak", "secret");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void signedTransfersRoundTrip() throws Exception {
        OssTransfer oss = OssTransfer.INSTANCE;
        String url = server.url();
        File src = folder.newFile("src.txt");
        Files.write(src.toPath(), "sudoku".getBytes(StandardCharsets.UTF_8));
        // A one-element array lets the anonymous listener record the last progress call, since a
        // captured local must be effectively final.
        String[] acked = new String[1];
        OssTransfer.ProgressListener progress = new OssTransfer.ProgressListener() {
            @Override public boolean onProgress(long current, long max) {
                acked[0] = current + "/" + max;
                return true;
            }
        };

        String etag = oss.uploadFile(url, "bucket", "ak", "secret", true, "dir/a.txt", src.getPath(), progress).getEtag();
        // "sudoku" is six UTF-8 bytes, so the last progress call must report 6 of 6.
        assertEquals("6/6", acked[0]);
        oss.uploadFile(url, "bucket", "ak", "secret", true, "dir/b.txt", src.getPath(), null);
        assertEquals(etag, oss.headObject(url, "bucket", "ak", "secret", true, "dir/a.txt").getEtag());
        // A key with no object yields null rather than an exception.
        assertNull(oss.headObject(url, "bucket", "ak", "secret", true, "dir/none.txt"));

        File dst = new File(folder.getRoot(), "dst.txt");
        oss.downloadFile(url, "bucket", "ak", "secret", true, "dir/a.txt", dst.getPath(), null);
        assertEquals("sudoku", new String(Files.readAllBytes(dst.toPath()), StandardCharsets.UTF_8));
        // This call passes false and the server URL joined with the key instead of the bare key,
        // and still reads back the same six bytes.
        ByteBuffer buffer = oss.downloadBuffer(url, "bucket", "ak", "secret", false, url + "dir/b.txt", null);
        assertArrayEquals("sudoku".getBytes(StandardCharsets.UTF_8), buffer.array());

        // one key a page: the listing follows NextMarker, a key with "&" included
        oss.uploadFile(url, "bucket", "ak", "secret", true, "dir/a&b.txt", src.getPath(), null);
        // The listing runs on its own thread so that a listing that never ends fails the get after
        // 20 seconds instead of hanging the test.
        Future<TreeSet<String>> listing = Executors.newSingleThreadExecutor().submit(
                () -> oss.listAllObjects(url, "bucket", "ak", "secret", true, "?prefix=dir/&max-keys=1", false));
        // The TreeSet sorts "dir/a&b.txt" before "dir/a.txt" because '&' sorts below '.', so this
        // order also shows the key with "&" survived every page intact.
        assertEquals(Arrays.asList("dir/a&b.txt", "dir/a.txt", "dir/b.txt"),
                Arrays.asList(listing.get(20, TimeUnit.SECONDS).toArray()));
        // Signing with the wrong secret must surface as NetworkErrorException.
        assertThrows(NetworkErrorException.class,
                () -> oss.uploadFile(url, "bucket", "ak", "wrong", true, "dir/c.txt", src.getPath(), null));
    }
}
