package com.normeria.smartfinance.a1sdtrial;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Paths;

import stubs.MarketServer;

/**
 * Test setting that points every http/https request of the app at the stand-in server on
 * 127.0.0.1, keeping path and query. The URL handler factory can be set once per JVM, so its
 * guard and the port live in System properties (each Robolectric sandbox has its own statics).
 */
public final class LocalNetwork {
    private static MarketServer server;

    private LocalNetwork() {
    }

    /** Starts the stand-in server (once per sandbox) and sends the app's requests to it. */
    public static MarketServer start() {
        try {
            if (server == null) {
                server = new MarketServer(0, Paths.get("stubs", "data"));
            }
            System.setProperty("stub.port", String.valueOf(server.port()));
            if (System.getProperty("stub.installed") == null) {
                System.setProperty("stub.installed", "true");
                final URLStreamHandler jdkHttp = (URLStreamHandler) Class
                        .forName("sun.net.www.protocol.http.Handler").getDeclaredConstructor().newInstance();
                URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") || protocol.equals("https")
                        ? new URLStreamHandler() {
                            @Override
                            protected URLConnection openConnection(URL u) throws IOException {
                                return new URL("http", "127.0.0.1", Integer.getInteger("stub.port"), u.getFile(), jdkHttp)
                                        .openConnection();
                            }
                        } : null);
            }
            return server;
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
