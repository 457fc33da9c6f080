package obsatra;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Loads and draws the ads: a banner, or a full-screen ad made of a top and a bottom image with a
 * "Skip" that shows after a while. The tasks fill the images through the static helpers.
 */
public final class AdManager {

	public Image bannerImage;
	public Image topImage;
	public Image bottomImage;
	private final MIDlet midlet;
	private final Canvas canvas;
	private final Refreshable refreshable;
	private final String appId;
	private final int width;
	private final int height;
	private final int maxAdHeight;
	private String bannerLink = "";
	private String topLink = "";
	private String bottomLink = "";
	private boolean full = true;
	private boolean visible;
	private boolean started;
	private boolean skip;

	private AdManager(MIDlet midlet, int w, int h, Canvas canvas, Refreshable refreshable, String appId) {
		this.midlet = midlet;
		this.width = w;
		this.height = h;
		this.canvas = canvas;
		this.refreshable = refreshable;
		this.appId = appId;
		this.maxAdHeight = h / 4;
		this.bannerImage = Image.createImage(w, maxAdHeight);
	}

	/**
	 * With a non-empty appId the first banner is loaded before this returns.
	 */
	public static AdManager create(MIDlet midlet, int w, int h, Canvas canvas, Refreshable refreshable, String appId) {
		AdManager m = new AdManager(midlet, w, h, canvas, refreshable, appId);
		if(appId.length() > 0) {
			new AdImageTask(m).run();
		}
		return m;
	}

	static String getAdRequest(AdManager m) {
		return "http://adserver.example/ad?appId=" + m.appId + "&w=" + m.width + "&h=" + m.maxAdHeight;
	}

	static Canvas getCanvas(AdManager m) {
		return m.canvas;
	}

	static int getMaxAdHeight(AdManager m) {
		return m.maxAdHeight;
	}

	static Image scaleImage(Image src, int w, int h) {
		return unnamed.Image.createImage(src).scaled(w, h).getImage();
	}

	static void setBannerLink(AdManager m, String link) {
		m.bannerLink = link;
	}

	static void setTopLink(AdManager m, String link) {
		m.topLink = link;
	}

	static void setBottomLink(AdManager m, String link) {
		m.bottomLink = link;
	}

	static int getTopHeight(AdManager m) {
		return m.topImage == null ? 0 : m.topImage.getHeight();
	}

	static int getBottomHeight(AdManager m) {
		return m.maxAdHeight;
	}

	static String getAdMode(AdManager m) {
		return m.full ? "full" : "banner";
	}

	static String getFullScreenMode(AdManager m) {
		return "full";
	}

	static AdManager getFullScreenAd(AdManager m) {
		return m;
	}

	static void requestBanner(AdManager m) {
		new Thread(new AdImageTask(m)).start();
	}

	static void showSkipButton(AdManager m) {
		m.skip = true;
		m.refreshable.refresh();
	}

	private void load() {
		new Thread(new FullScreenAdTask(this, false, 0)).start();
	}

	/**
	 * The first time it becomes visible the ad is loaded.
	 */
	public void setVisible(boolean visible) {
		if(visible && !started) {
			started = true;
			load();
		}
		this.visible = visible;
	}

	/**
	 * When visible, a new ad of the mode is loaded.
	 */
	public void setState(boolean visible, boolean fullScreen) {
		full = fullScreen;
		this.visible = visible;
		if(visible) {
			load();
		}
	}

	public void setActive(boolean active) {
		if(active) {
			new Thread(new AdImagesTask(this)).start();
			new Thread(new SkipButtonTask(this)).start();
		}
	}

	public void paint(Graphics g) {
		if(!visible) {
			return;
		}
		if(!full) {
			draw(g, bannerImage, false);
			return;
		}
		draw(g, topImage, false);
		draw(g, bottomImage, true);
		if(skip) {
			g.setColor(0);
			g.drawString("Skip", width - 2, height - 2, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Centred horizontally, at the top or the bottom.
	 */
	private void draw(Graphics g, Image i, boolean bottom) {
		if(i != null) {
			g.drawImage(i, width / 2, bottom ? height : 0, Graphics.HCENTER | (bottom ? Graphics.BOTTOM : Graphics.TOP));
		}
	}

	private boolean hit(Image i, boolean bottom, int x, int y) {
		if(i == null) {
			return false;
		}
		int left = (width - i.getWidth()) / 2;
		int top = bottom ? height - i.getHeight() : 0;
		return x >= left && x < left + i.getWidth() && y >= top && y < top + i.getHeight();
	}

	public void drawAt(Graphics g, int x, int y) {
		g.drawImage(bannerImage, x, y, Graphics.TOP | Graphics.LEFT);
	}

	private void open(String link) {
		((SMListener) midlet).iOpenUrl(link);
	}

	private void close() {
		skip = false;
		SMMidlet.adClosed();
	}

	/**
	 * Fire (-5) opens the ad in view; a soft key closes the full-screen ad once "Skip" shows.
	 */
	public void keyPressed(int key) {
		if(key == -5) {
			open(full ? topLink : bannerLink);
		} else if(skip && (key == -6 || key == -7)) {
			close();
		}
	}

	public void pointerPressed(int x, int y) {
		Font f = Font.getDefaultFont();
		if(skip && x >= width - f.stringWidth("Skip") - 4 && y >= height - f.getHeight() - 4) {
			close();
		} else if(!full) {
			if(hit(bannerImage, false, x, y)) {
				open(bannerLink);
			}
		} else if(hit(topImage, false, x, y)) {
			open(topLink);
		} else if(hit(bottomImage, true, x, y)) {
			open(bottomLink);
		}
	}
}
