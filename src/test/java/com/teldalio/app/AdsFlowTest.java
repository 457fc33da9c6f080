/*
 * Drives one launch with app id 1234 enabled through the start ad, the home menu's banner and the
 * exit ad. The methods run in name order and each picks up the screen the previous one left, so
 * renaming or reordering them breaks the flow.
 */
package com.teldalio.app;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import obsatra.AdCanvas;
import unnamed.Button;

/** First launch with an app id that the server enables, followed through the ads as one user would. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsFlowTest {

	@BeforeClass
	public static void launch() throws Exception {
		start(new String[0], "1234");
	}

	static int count(String text) {
		// Splitting with limit -1 keeps trailing empty pieces, so the count of pieces minus one is
		// the count of occurrences even when the text ends the output: "a X b X" split on "X"
		// gives three pieces, so 2.
		return output().split(java.util.regex.Pattern.quote(text), -1).length - 1;
	}

	@Test
	public void a_firstLaunchAsksStoresYesAndShowsTheStartAdWithSkipAfterThreeSeconds() throws Exception {
		assertEquals(1, server.checks);
		assertEquals("Yes", SavedValues.loadValue("CheckADD"));
		waitFor("the start ad", () -> lcdui().getCurrent() instanceof AdCanvas);
		key(LEFT_SOFT);
		// LEFT_SOFT pressed before the skip appears must leave the ad on screen.
		assertTrue("no skip before 3 s", lcdui().getCurrent() instanceof AdCanvas);
		waitFor("the skip", () -> count("show skip button") == 1);
		key(FIRE);
		assertTrue(output().contains("iOpenUrl http://adserver.example/click?n="));
		key(LEFT_SOFT);
		waitFor("the home menu", () -> !(lcdui().getCurrent() instanceof AdCanvas));
		assertEquals("START", ((Button)form().getComponentAt(1)).getText());
	}

	@Test
	public void b_theBannerShowsTheLoadedAdAndAPressOpensItsLinkAndLoadsAFreshOne() throws Exception {
		Button banner = (Button)form().getComponentAt(0);
		int[] pixel = new int[1];
		// (5,5) lies inside the one-pixel border, so it reads the ad's fill colour; the mask drops
		// alpha.
		banner.getIcon().getImage().getRGB(pixel, 0, 1, 5, 5, 1, 1);
		assertEquals("the stand-in's ad colour", 0xffeeaa, pixel[0] & 0xffffff);
		int ads = server.getAdRequests();
		int opened = count("iOpenUrl http://adserver.example/click?n=");
		key(FIRE);
		assertTrue(count("iOpenUrl http://adserver.example/click?n=") > opened);
		waitFor("a fresh banner", () -> server.getAdRequests() == ads + 1);
	}

	@Test
	public void c_exitShowsTheExitAdAndSkippingItClosesTheMidlet() throws Exception {
		key(UP);
		key(FIRE);
		waitFor("the exit ad", () -> lcdui().getCurrent() instanceof AdCanvas);
		waitFor("its skip", () -> count("show skip button") == 2);
		access().keyPressed(RIGHT_SOFT);
		waitFor("the MIDlet to close", Emulator::closed);
	}
}
