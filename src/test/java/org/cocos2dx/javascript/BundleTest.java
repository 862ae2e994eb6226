/*
 * Serves a real zip from a local HTTP server at the address in bundle_base_url. It checks that
 * downloadBundle unpacks it into the app's files directory and emits success, and that
 * setCachePath hands the script that same directory. It also checks that an unknown name emits
 * failure, and that with no network only a toast appears.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BundleTest extends GameTest {

    private HttpServer server;

    // The bundle server: serves level1.zip, with two files, on the address that bundle_base_url names.
    @Before
    public void serveBundle() throws IOException {
        launch(new Intent());
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("level.json"));
            out.write("{\"level\":1}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("art/tile.txt"));
            out.write("tile".getBytes(StandardCharsets.UTF_8));
        }
        URI base = URI.create(activity.getString(R.string.bundle_base_url));
        // Binds to the host and port of the configured base URL, so that resource must name a
        // local address that is free during tests.
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        // Only this path is served, so any other name, like nosuch, gets HttpServer's 404, which
        // the task turns into a failure.
        server.createContext(base.getPath() + "level1.zip", exchange -> {
            // The body length is known up front, so it is sent as a fixed length rather than
            // chunked.
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                zip.writeTo(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of zero stops the server at once and frees the port for the next test.
        server.stop(0);
    }

    @Test
    public void downloadBundleAndCachePath() throws Exception {
        AppActivity.downloadBundle("level1");
        // The download runs off the main thread; waitFor idles the main looper until its result
        // event arrives.
        waitFor(() -> scripts().size() == 1);
        assertEquals(emit("DOWNLOAD_Success", "level1"), scripts().get(0));
        File bundle = new File(activity.getFilesDir(), "assets/level1");
        assertEquals("{\"level\":1}", new String(Files.readAllBytes(new File(bundle, "level.json").toPath()), StandardCharsets.UTF_8));
        assertEquals("tile", new String(Files.readAllBytes(new File(bundle, "art/tile.txt").toPath()), StandardCharsets.UTF_8));

        AppActivity.setCachePath();
        assertEquals(emit("CK_androidCachePathCallback", activity.assetsDirectoryPath), scripts().get(1));
    }

    @Test
    public void missingBundleOrNetworkFails() throws Exception {
        AppActivity.downloadBundle("nosuch");
        waitFor(() -> scripts().size() == 1);
        assertEquals(emit("DOWNLOAD_Fail", "nosuch"), scripts().get(0));

        // With no active network, the download is refused before any request is made, and only a
        // toast shows.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppActivity.downloadBundle("level1");
        assertEquals("No internet connection available, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
