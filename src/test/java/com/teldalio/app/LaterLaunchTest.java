package com.teldalio.app;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.junit.Test;

import adserver.AdServer;

/** Two launches in processes of their own, sharing MicroEmulator's file record store. */
public class LaterLaunchTest {

	static String launch(AdServer server, File home) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-Duser.home=" + home, "-Dhttp.proxyHost=127.0.0.1", "-Dhttp.proxyPort=" + server.getPort(),
				"-cp", System.getProperty("java.class.path"), "org.microemu.app.Headless", "--rms", "file",
				"--appclassloader", "system", "--propertiesjad", "src/main/jad/Jokes.jad", GameMidlet.class.getName())
				.redirectErrorStream(true).start();
		StringBuilder out = new StringBuilder();
		try(BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			for(String line; !out.toString().contains("Get Full Screen add from server") && (line = r.readLine()) != null;) {
				out.append(line).append('\n');
			}
		} finally {
			p.destroy();
			p.waitFor();
		}
		return out.toString();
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
