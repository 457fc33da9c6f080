/*
 * Stand-in for the ad network's server, for local runs and tests. It listens on 127.0.0.1 and
 * answers as an HTTP proxy for adserver.example: start the MIDlet with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>.
 *
 *   java stubs/adserver/AdServer.java <port> <appId>...
 */
package adserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AdServer {

	/** Ads-enabled checks, launch and report requests seen so far. */
	public volatile int checks, launches, reports;
	/** The height of the ads served; 0 serves the height asked for. */
	public volatile int adHeight;
	/** How many of the next ad requests are refused. */
	public volatile int refuseAds;
	private volatile int ads;
	private final List<String> appIds;
	private final HttpServer server;

	public AdServer(int port, String... appIds) throws IOException {
		this.appIds = Arrays.asList(appIds);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
	}

	public void start() {
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public int getAdRequests() {
		return ads;
	}

	/** Handlers run one at a time on the server's thread, so the counters need no lock. */
	private void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath();
		String query = x.getRequestURI().getRawQuery();
		Map<String, String> p = params(query);
		byte[] in = read(x.getRequestBody());
		byte[] out = new byte[0];
		int code = 200;
		if (path.equals("/vAppAdsController")) {
			checks++;
			String id = x.getRequestHeaders().getFirst("smAppId");
			x.getResponseHeaders().set("VservAppAdsEnabled", appIds.contains(id) ? "Yes" : "No");
		} else if (path.equals("/ad") && refuseAds > 0) {
			refuseAds--;
			code = 503;
		} else if (path.equals("/ad")) {
			int n = ++ads;
			out = png(Integer.parseInt(p.get("w")), adHeight > 0 ? adHeight : Integer.parseInt(p.get("h")), n);
			x.getResponseHeaders().set("Content-Type", "image/png");
			x.getResponseHeaders().set("X-Ad-Link", "http://adserver.example/click?n=" + n);
		} else if (path.equals("/status")) {
			out = (appIds.contains(p.get("appId")) ? "ON" : "OFF").getBytes("UTF-8");
		} else if (path.equals("/launch") || path.equals("/report")) {
			int n = path.equals("/launch") ? ++launches : ++reports;
			System.out.println(path + " #" + n + " " + (query == null ? "" : query) + " " + new String(in, "UTF-8"));
		} else {
			code = 404;
		}
		x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(out);
		}
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (query != null) {
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					m.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		return m;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}

	/** A light ad with its number in the middle. */
	private static byte[] png(int w, int h, int n) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xffeeaa));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.BLUE);
		g.drawRect(0, 0, w - 1, h - 1);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, Math.min(h / 2, 24))));
		String s = "Ad " + n;
		g.drawString(s, (w - g.getFontMetrics().stringWidth(s)) / 2, (h + g.getFontMetrics().getAscent()) / 2 - 2);
		g.dispose();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(img, "png", b);
		return b.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		AdServer s = new AdServer(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		s.start();
		System.out.println("AdServer on 127.0.0.1:" + s.getPort() + " for app ids " + s.appIds);
	}
}
