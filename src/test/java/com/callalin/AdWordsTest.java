/*
 * Checks the plugin's ad conversion report end to end under Robolectric: a local HttpServer plays
 * the ad server, a JVM-wide URL handler sends every https request to it over loopback, and a
 * Binder answers as the advertising-id service. The setup method builds the server and handler
 * once, then clears the shared request log and launches MainActivity before each test. Each test
 * calls reportAdWords and polls the log through waitFor, which also drains the main looper, before
 * asserting on the recorded requests and the stored track.
 */
package com.callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWordsTest {
    private static final String AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";
    private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";

    // The ad server, played on this machine: https requests are sent to it over loopback.
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Static and built only once, because URL.setURLStreamHandlerFactory may be called just once
     * per JVM and throws an Error on a second call; the handler it installs reads this server's
     * port on every connection.
     */
    private static HttpServer server;

    private MainActivity activity;

    @Before
    public void launchWithPlayServicesAndTheAdServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, read back later through getAddress(); a
            // backlog of 0 takes the system default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                requests.add(exchange.getRequestURI().toString());
                // Only the conversion path gets a 302 to /track?c=1 on this same server, so a
                // client that follows the redirect leaves a second entry in the request log.
                if (exchange.getRequestURI().getPath().startsWith("/pagead/conversion/")) {
                    exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + server.getAddress().getPort() + "/track?c=1");
                    exchange.sendResponseHeaders(302, -1);
                } else {
                    // Any other path, including the redirect target, gets an empty 204; a length
                    // of -1 means no body is sent.
                    exchange.sendResponseHeaders(204, -1);
                }
                exchange.close();
            });
            server.start();
            // Returning null for every protocol but https keeps the JDK's own handlers; an https
            // URL is rebuilt as plain http on loopback, and getFile() carries over both the path
            // and the query.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", server.getAddress().getPort(), url.getFile()).openConnection();
                }
            });
        }
        // The log is static and outlives each test, so it is emptied here, before the activity
        // launches and could send anything.
        requests.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Google Play services' advertising-id service, as its binder answers.
    private void playAdvertisingIdService() {
        // Each call must carry the interface token or enforceInterface throws. The reply opens
        // with the no-exception header; code 1 gets the id string and any other code gets the int
        // 1, which the first test expects back as lat=1.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString(AD_ID);
                } else {
                    reply.writeInt(1); // limit ad tracking on
                }
                return true;
            }
        };
        // After this, a bindService for the given action and package connects to the binder above
        // rather than failing.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(SERVICE_ACTION).setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), service);
    }

    /**
     * Polls at most 80 times at 25 ms each (about 2 s), running main-looper work between checks,
     * and gives up without failing; the closing 100 ms lets a request beyond the count arrive so
     * that a later size check can see it.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 80 && requests.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Thread.sleep(100);
    }

    @Test
    public void conversionIsReportedOnceAndItsRedirectStoredAsTheTrack() throws Exception {
        playAdvertisingIdService();

        RdxPlugin.instance().reportAdWords("987654321", "spin", "1.99", false, "358240051111110");
        // Two requests are expected: the conversion itself and the followed redirect to /track.
        waitFor(2);

        // The server records the path and query exactly as the plugin sent them, and the
        // conversion arrives first, ahead of the redirect it triggers.
        Uri conversion = Uri.parse(requests.get(0));
        assertEquals("/pagead/conversion/987654321/", conversion.getPath());
        assertEquals("com.callalin.fruitmachine", conversion.getQueryParameter("bundleid"));
        assertEquals("1.0", conversion.getQueryParameter("appversion"));
        assertEquals(AD_ID, conversion.getQueryParameter("rdid"));
        assertEquals("1", conversion.getQueryParameter("lat"));
        assertEquals("spin", conversion.getQueryParameter("label"));
        assertEquals("1.99", conversion.getQueryParameter("value"));
        // The redirect's Location with unique_id added, its value taken from the last argument of
        // reportAdWords.
        String track = "http://127.0.0.1:" + server.getAddress().getPort() + "/track?c=1&unique_id=358240051111110";
        assertEquals(track, RdxPlugin.instance().getAdWordsTrack());
        assertEquals(2, requests.size());

        // The same report a second time must send nothing; waiting for a third request only times
        // out, and the size stays at 2.
        RdxPlugin.instance().reportAdWords("987654321", "spin", "1.99", false, "358240051111110");
        waitFor(3);
        assertEquals(2, requests.size());
    }

    @Test
    public void nothingIsReportedWithoutPlayServices() throws Exception {
        // Binding to the advertising-id action now fails, which is the case of a device without
        // Play services.
        shadowOf(activity.getApplication()).declareActionUnbindable(SERVICE_ACTION);

        RdxPlugin.instance().reportAdWords("987654321", "spin", "1.99", false, "358240051111110");
        // No request is ever expected here, so this simply waits out the full polling time before
        // checking the log.
        waitFor(1);

        assertTrue(requests.isEmpty());
        assertEquals("", RdxPlugin.instance().getAdWordsTrack());
    }
}
