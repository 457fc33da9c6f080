package com.teldalio.app;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import adserver.AdServer;

/** Two launches in processes of their own, sharing MicroEmulator's file record store. */
public class LaterLaunchTest {

	/**
	 * Runs one launch until it asks for the start ad's image, and returns what it printed. Headless
	 * MicroEmulator can drop the ad's first paint while the MIDlet's constructor runs, so the image
	 * request is the sign, not the paint.
	 */
	static String launch(AdServer server, File home) throws Exception {
		File log = new File(home, "out.txt");
		int ads = server.getAdRequests();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-Duser.home=" + home, "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + server.getPort(),
				"-cp", System.getProperty("java.class.path"), "org.microemu.app.Headless", "--rms", "file",
				"--appclassloader", "system", "--propertiesjad", "src/main/jad/Jokes.jad", GameMidlet.class.getName())
				.redirectErrorStream(true).redirectOutput(log).start();
		try {
			for(long end = System.currentTimeMillis() + 15000; server.getAdRequests() == ads && System.currentTimeMillis() < end;) {
				Thread.sleep(50);
			}
		} finally {
			p.destroy();
			p.waitFor();
		}
		assertTrue("the start ad", server.getAdRequests() > ads);
		return new String(Files.readAllBytes(log.toPath()), "UTF-8");
	}

	@Test
	public void aLaterLaunchFindsYesStoredAndGoesToTheStartAdWithoutAsking() throws Exception {
		AdServer server = new AdServer(0, "1234");
		server.start();
		File home = Files.createTempDirectory("home").toFile();
		assertTrue(launch(server, home).contains("adsFlag:\n"));
		assertEquals(1, server.checks);
		assertTrue(launch(server, home).contains("adsFlag:Yes\n"));
		assertEquals(1, server.checks);
		server.stop();
	}
}
