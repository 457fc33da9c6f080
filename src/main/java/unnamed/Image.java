package unnamed;

import java.io.IOException;

/**
 * Wraps an lcdui image. MIDP images are still, so an Image never animates.
 */
public final class Image {

	private final javax.microedition.lcdui.Image image;

	private Image(javax.microedition.lcdui.Image image) {
		this.image = image;
	}

	public static Image createImage(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	public static Image createImage(javax.microedition.lcdui.Image image) {
		return new Image(image);
	}

	/** A mutable image filled with the colour rgb. */
	public static Image createImage(int width, int height, int rgb) {
		javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(width, height);
		javax.microedition.lcdui.Graphics g = image.getGraphics();
		g.setColor(rgb);
		g.fillRect(0, 0, width, height);
		return new Image(image);
	}

	public final javax.microedition.lcdui.Image getImage() {
		return this.image;
	}

	public final int getWidth() {
		return this.image.getWidth();
	}

	public final int getHeight() {
		return this.image.getHeight();
	}

	public final Graphics getGraphics() {
		return new Graphics(this.image.getGraphics());
	}

	/** The image at the given size, each pixel taken from the nearest source pixel. */
	public final Image scaled(int width, int height) {
		int srcW = getWidth(), srcH = getHeight();
		if(srcW == width && srcH == height) {
			return this;
		}
		int[] src = new int[srcW * srcH];
		this.image.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
		int[] dst = new int[width * height];
		for(int y = 0; y < height; y++) {
			int row = y * srcH / height * srcW;
			for(int x = 0; x < width; x++) {
				dst[y * width + x] = src[row + x * srcW / width];
			}
		}
		return new Image(javax.microedition.lcdui.Image.createRGBImage(dst, width, height, true));
	}

	/** The image at the given width, its height scaled by the same ratio. */
	public final Image scaledWidth(int width) {
		return scaled(width, getHeight() * width / getWidth());
	}

	public final boolean isAnimation() {
		return false;
	}

	public final boolean animate() {
		return false;
	}
}
