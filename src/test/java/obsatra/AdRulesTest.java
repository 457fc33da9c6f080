/*
 * Builds AdManager instances directly in the running MIDlet, launched with ads off, and checks
 * scaling, refusal, mode, skip timing and status reporting against the local server. The server is
 * shared by the whole class, so adHeight is reset and refuseAds is used up within the test that
 * sets them.
 */
package obsatra;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

import com.teldalio.app.GameMidlet;

/** The ad engine's rules against the stand-in server, in the running MIDlet (ads off at start). */
public class AdRulesTest {

	static Canvas canvas;

	@BeforeClass
	public static void launch() throws Exception {
		start(new String[] {"SMID: 99"}, "1234");
		// An empty paint; its repaint serves as the Refreshable.
		canvas = new Canvas() {
			protected void paint(Graphics g) {
			}
		};
	}

	static AdManager engine(Refreshable refreshable) {
		return AdManager.create(GameMidlet.instance, 176, 220, canvas, refreshable, "");
	}

	@Test
	public void aTallAdIsScaledToTheMaximumAdHeightKeepingItsWidthAndARefusedTopLeavesTheBottom() {
		server.adHeight = 200;
		AdManager m = engine(canvas::repaint);
		new AdImagesTask(m).run();
		// Reset right away so later requests get the height they ask for.
		server.adHeight = 0;
		assertEquals(55, m.topImage.getHeight());
		assertEquals(176, m.topImage.getWidth());
		// Only the next request is refused; the top is asked for first, so it alone fails.
		server.refuseAds = 1;
		AdManager refused = engine(canvas::repaint);
		new AdImagesTask(refused).run();
		assertNull(refused.topImage);
		assertNotNull(refused.bottomImage);
	}

	@Test
	public void theModeChoosesAFullScreenAdOrABanner() throws Exception {
		AdManager m = engine(canvas::repaint);
		new FullScreenAdTask(m, false, 0).run();
		waitFor("the top and bottom ads", () -> m.bottomImage != null);
		// Kept to tell a new banner by identity once setState switches to banner mode.
		javax.microedition.lcdui.Image blank = m.bannerImage;
		m.setState(false, false);
		new FullScreenAdTask(m, false, 0).run();
		waitFor("a banner", () -> m.bannerImage != blank);
	}

	@Test
	public void theSkipShowsThreeSecondsAfterTheAdStarts() throws Exception {
		final long[] shown = new long[1];
		AdManager m = engine(() -> shown[0] = System.currentTimeMillis());
		long start = System.currentTimeMillis();
		m.setActive(true);
		waitFor("the skip", () -> shown[0] != 0);
		assertTrue(shown[0] - start >= 3000);
	}

	@Test
	public void theStatusCheckAndTheTwelfthLaunchReport() {
		assertFalse(new unnamed.AdManager(99, "ON").checkStatus(false));
		unnamed.AdManager on = new unnamed.AdManager(1234, "ON");
		// Eleven checks return true without a report; the twelfth sends it.
		for(int i = 1; i < 12; i++) {
			assertTrue(on.checkStatus(true));
		}
		assertEquals(0, server.reports);
		on.checkStatus(true);
		assertEquals(1, server.launches);
		assertEquals(1, server.reports);
		String report = output().substring(output().indexOf("/report #1"));
		assertTrue(report, report.contains("SMAppID=1234") && report.contains("PlatformID=3") && report.contains("AdsNetworkID=1"));
		// With status OFF twelve checks send no further report.
		unnamed.AdManager off = new unnamed.AdManager(1234, "OFF");
		for(int i = 0; i < 12; i++) {
			off.checkStatus(true);
		}
		assertEquals(1, server.reports);
	}
}
