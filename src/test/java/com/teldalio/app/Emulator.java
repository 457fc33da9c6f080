package com.teldalio.app;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import adserver.AdServer;
import unnamed.Display;
import unnamed.Form;

/**
 * Starts the MIDlet in MicroEmulator's headless mode in the test's JVM, with the stand-in ad
 * server as the HTTP proxy, and drives it by keys and pointer.
 */
public final class Emulator {

	public static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
	public static AdServer server;
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * JAD lines given as "KEY: value" replace those of src/main/jad/Jokes.jad. Without app ids no
	 * server answers: the proxy port is closed.
	 */
	public static void start(String[] jadLines, String... enabledAppIds) throws Exception {
		int port;
		if(enabledAppIds.length > 0) {
			server = new AdServer(0, enabledAppIds);
			server.start();
			port = server.getPort();
		} else {
			try(java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
				port = closed.getLocalPort();
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new java.io.OutputStream() {
			public void write(int b) {
				console.write(b);
				synchronized(out) {
					out.write(b);
				}
			}
		}, true));
		String jad = new String(Files.readAllBytes(Paths.get("src/main/jad/Jokes.jad")), "UTF-8");
		for(String line : jadLines) {
			jad = jad.replaceAll("(?m)^" + line.substring(0, line.indexOf(':') + 1) + ".*$", line);
		}
		File file = File.createTempFile("jokes", ".jad");
		file.deleteOnExit();
		try(FileOutputStream f = new FileOutputStream(file)) {
			f.write(jad.getBytes("UTF-8"));
		}
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", file.getPath(), GameMidlet.class.getName()});
	}

	public static String output() {
		synchronized(out) {
			return out.toString();
		}
	}

	public static javax.microedition.lcdui.Display lcdui() {
		return javax.microedition.lcdui.Display.getDisplay(GameMidlet.instance);
	}

	/** Runs r on the emulator's event thread after the events queued before it, and waits. */
	public static void onUi(final Runnable r) throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		lcdui().callSerially(new Runnable() {
			public void run() {
				try {
					r.run();
				} finally {
					done.countDown();
				}
			}
		});
		done.await(10, TimeUnit.SECONDS);
	}

	public static DisplayAccess access() {
		return MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
	}

	/** Presses and releases a key, and waits until the MIDlet has handled it. */
	public static void key(int keyCode) throws InterruptedException {
		DisplayAccess access = access();
		access.keyPressed(keyCode);
		access.keyReleased(keyCode);
		onUi(() -> { });
	}

	public static void tap(int x, int y) throws InterruptedException {
		access().pointerPressed(x, y);
		access().pointerReleased(x, y);
		onUi(() -> { });
	}

	public static boolean closed() {
		return MIDletBridge.getMIDletContext(GameMidlet.instance) == null;
	}

	public static Form form() {
		return Display.getInstance().getCurrent();
	}

	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while(!condition.call()) {
			if(System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}
}
