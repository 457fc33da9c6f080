package unnamed;

/**
 * Wraps lcdui Graphics with the fills the toolkit's backgrounds need.
 */
public final class Graphics {

	private final javax.microedition.lcdui.Graphics g;

	public Graphics(javax.microedition.lcdui.Graphics g) {
		this.g = g;
	}

	public final void setColor(int rgb) {
		this.g.setColor(rgb);
	}

	public final void setFont(Font font) {
		this.g.setFont(font.getNativeFont());
	}

	public final void fillRect(int x, int y, int width, int height) {
		this.g.fillRect(x, y, width, height);
	}

	/** Fills with the current colour at alpha 0 (nothing) to 255 (opaque). */
	public final void fillRect(int x, int y, int width, int height, int alpha) {
		if(alpha >= 255) {
			this.g.fillRect(x, y, width, height);
		} else if(alpha > 0 && width > 0) {
			int[] row = new int[width];
			int argb = alpha << 24 | this.g.getColor() & 0xffffff;
			for(int i = 0; i < width; i++) {
				row[i] = argb;
			}
			for(int i = 0; i < height; i++) {
				this.g.drawRGB(row, 0, width, x, y + i, width, 1, true);
			}
		}
	}

	public final void drawRect(int x, int y, int width, int height) {
		this.g.drawRect(x, y, width, height);
	}

	public final void drawString(String text, int x, int y) {
		this.g.drawString(text, x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
	}

	public final void drawImage(Image image, int x, int y) {
		this.g.drawImage(image.getImage(), x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
	}

	public final void translate(int x, int y) {
		this.g.translate(x, y);
	}

	public final int getClipX() {
		return this.g.getClipX();
	}

	public final int getClipY() {
		return this.g.getClipY();
	}

	public final int getClipWidth() {
		return this.g.getClipWidth();
	}

	public final int getClipHeight() {
		return this.g.getClipHeight();
	}

	public final void setClip(int x, int y, int width, int height) {
		this.g.setClip(x, y, width, height);
	}

	public final void clipRect(int x, int y, int width, int height) {
		this.g.clipRect(x, y, width, height);
	}

	private static int blend(int from, int to, int step, int steps) {
		int c = 0;
		for(int shift = 0; shift <= 16; shift += 8) {
			int a = from >> shift & 0xff, b = to >> shift & 0xff;
			c |= a + (b - a) * step / steps << shift;
		}
		return c;
	}

	/** Lines from the start colour to the end colour, left to right when horizontal, else top down. */
	public final void fillLinearGradient(int start, int end, int x, int y, int width, int height, boolean horizontal) {
		int steps = horizontal ? width : height;
		for(int i = 0; i < steps; i++) {
			this.g.setColor(blend(start, end, i, steps));
			if(horizontal) {
				this.g.fillRect(x + i, y, 1, height);
			} else {
				this.g.fillRect(x, y + i, width, 1);
			}
		}
	}

	/**
	 * Circles from the end colour outside to the start colour in the middle. The centre lies at the
	 * relative x and y of the area, and the radius is relativeSize times its larger side.
	 */
	public final void fillRadialGradient(int start, int end, int x, int y, int width, int height, float relativeX, float relativeY, float relativeSize) {
		int cx = x + (int)(width * relativeX), cy = y + (int)(height * relativeY);
		int radius = (int)(Math.max(width, height) * relativeSize);
		int clipX = getClipX(), clipY = getClipY(), clipW = getClipWidth(), clipH = getClipHeight();
		clipRect(x, y, width, height);
		this.g.setColor(end);
		this.g.fillRect(x, y, width, height);
		for(int r = radius; r > 0; r -= 2) {
			this.g.setColor(blend(start, end, r, radius));
			this.g.fillArc(cx - r, cy - r, r * 2, r * 2, 0, 360);
		}
		setClip(clipX, clipY, clipW, clipH);
	}
}
