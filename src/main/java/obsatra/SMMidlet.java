package obsatra;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the start or exit ad when the ad service is on, and goes on to the app once it closes.
 */
public final class SMMidlet {

	public static MIDlet midlet;
	/** The one whose ad is on screen. */
	private static SMMidlet shown;
	private final SMListener listener;
	private final unnamed.AdManager status;
	private boolean exit;

	public SMMidlet(MIDlet midlet, int appId, String stats, SMListener listener) {
		SMMidlet.midlet = midlet;
		this.listener = listener;
		this.status = new unnamed.AdManager(appId, stats);
	}

	public void showStartAd() {
		show(false);
	}

	public void showExitAd() {
		show(true);
	}

	/**
	 * Only the start check counts as a launch.
	 */
	private void show(boolean exit) {
		if(status.checkStatus(!exit)) {
			this.exit = exit;
			shown = this;
			Display.getDisplay(midlet).setCurrent(new AdCanvas());
		} else {
			goOn(exit);
		}
	}

	private void goOn(boolean exit) {
		if(exit) {
			listener.exitMainApp();
		} else {
			listener.startMainApp();
		}
	}

	static void adClosed() {
		SMMidlet s = shown;
		shown = null;
		if(s != null) {
			s.goOn(s.exit);
		}
	}
}
