/*
 * Provides helpers for tests of the database download. serve zips the given pairs in memory and
 * serves them from a JDK HttpServer on a free local port, storing that address as "updateHost" in
 * Settings. await keeps the main looper running while background work finishes. The caller owns
 * the returned server and must stop it.
 */
package callfilter.app;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Serves /dddata.zip (name, text pairs; a name ending in / is a folder) on 127.0.0.1 and points "updateHost" at it. */
public final class ZipServer {

    public static HttpServer serve(String... entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the zip, so its central directory is written before the bytes
        // are served.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Entries are read in pairs; an odd count throws ArrayIndexOutOfBoundsException at
            // entries[i + 1]. For example, serve("ccounter.dat", "7") yields one file holding the
            // single byte for '7'.
            for (int i = 0; i < entries.length; i += 2) {
                zip.putNextEntry(new ZipEntry(entries[i]));
                zip.write(entries[i + 1].getBytes());
            }
        }
        // Port 0 lets the system pick a free port, which is read back through getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dddata.zip", exchange -> {
            // The declared length is the full archive size, and every request receives the same
            // bytes.
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        // commit is synchronous, so code started after serve returns already reads the new host.
        RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                .putString("updateHost", "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        return server;
    }

    /** Runs the main looper until done, for at most 10 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms add up to about 10 s. On timeout the method returns silently, and
        // the caller's assertions report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
