package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Stand-in for the IGN WMTS tile servers, which can't be had here: an HTTP server on 127.0.0.1 that
 * answers GetTile with a PNG made for the tile asked, or an error for a tile outside the tile
 * matrix. Tile URLs of https hosts are routed to it.
 */
public final class TileServer {

	/** A GetTile request: its query parameters and its User-Agent. */
	public record Request(Map<String, String> query, String userAgent) {
	}

	public static final List<Request> requests = new CopyOnWriteArrayList<>();

	private static HttpServer server;

	/** Starts the server once per JVM and routes https URLs to it. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", TileServer::handle);
		server.start();
		int port = server.getAddress().getPort();
		URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
			}
		});
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], parts.length > 1 ? parts[1] : "");
		}
		requests.add(new Request(query, exchange.getRequestHeaders().getFirst("User-Agent")));

		int zoom = Integer.parseInt(query.get("TILEMATRIX"));
		int row = Integer.parseInt(query.get("TILEROW"));
		int col = Integer.parseInt(query.get("TILECOL"));
		byte[] body;
		if (row < 0 || col < 0 || row >= 1 << zoom || col >= 1 << zoom) {
			body = "TileOutOfRange".getBytes();
			exchange.sendResponseHeaders(400, body.length);
		}
		else {
			BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < 256; x++)
				for (int y = 0; y < 256; y++)
					image.setRGB(x, y, (zoom * 20 << 16) | (row % 256 << 8) | col % 256);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			body = png.toByteArray();
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			exchange.sendResponseHeaders(200, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

}
