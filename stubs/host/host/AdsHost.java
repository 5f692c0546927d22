/* Stand-in for the ads host: a static-file HTTP server on this machine that serves the files of a
 * folder by the request's path. The launcher and the tests point the JVM's HTTP proxy at it, so
 * the app's own URL reaches it unchanged. */
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class AdsHost {
	private final HttpServer server;

	public AdsHost(final File root) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** Points the JVM's HTTP proxy at this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}
}
