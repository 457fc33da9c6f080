/*
 * Serves an owner component in two roles: as a Painter it draws the owner's style background into
 * the given bounds, and as an Animation it drives the owner's preferred size from two
 * interpolators. When a parent painter is set, drawing is handed to the callback form instead.
 * Background drawing first checks whether the style has an image, then picks a path by background
 * type: solid fill, linear or radial gradient, or a scaled, tiled or anchored image. A radial
 * gradient may be kept in an off-screen image across frames.
 */
package unnamed;

class AnimationRenderer implements Animation, Painter {

	private Interpolator xAnimation;
	private Interpolator yAnimation;
	private Form callback;
	private Painter parent;
	/**
	 * Last radial gradient rendered; the cached fields below record the colours, size and relative
	 * values it was built from.
	 */
	Image cachedSprite;
	private int cachedStartColor;
	private int cachedEndColor;
	private int cachedWidth;
	private int cachedHeight;
	private float cachedRelativeX;
	private float cachedRelativeY;
	private float cachedRelativeSize;
	private final Component owner;

	public AnimationRenderer(Component owner) {
		this.owner = owner;
	}

	/** Steers the owner's preferred size: width by xAnimation, height by yAnimation. */
	public AnimationRenderer(Component owner, Interpolator xAnimation, Interpolator yAnimation) {
		this.owner = owner;
		this.xAnimation = xAnimation;
		this.yAnimation = yAnimation;
	}

	/**
	 * With a parent set, drawFrame renders only the callback form, so nothing is drawn until
	 * setCallback supplies one.
	 */
	public AnimationRenderer(Component owner, Painter parent) {
		this.owner = owner;
		this.parent = parent;
	}

	public final void setCallback(Form callback) {
		this.callback = callback;
	}

	public final Form getCallback() {
		return this.callback;
	}

	public final void drawFrame(Graphics g, Rectangle bounds) {
		if(this.parent != null) {
			if(this.callback != null) {
				this.callback.render(g);
				return;
			}
		} else {
			Style style = this.owner.getStyle();
			int x = bounds.getX();
			int y = bounds.getY();
			int width = bounds.getSize().getWidth();
			int height = bounds.getSize().getHeight();
			// Empty or negative bounds draw nothing, which also keeps a zero size away from
			// Image.createImage below.
			if(width <= 0 || height <= 0) {
				return;
			}

			Image bgImage;
			if((bgImage = style.getBgImage()) == null) {
				// types 6 and above are gradients
				if(style.getBgType() >= 6) {
					switch(style.getBgType()) {
					case 6:
						// Types 6 and 7 differ only in the final flag passed to
						// fillLinearGradient.
						g.fillLinearGradient(style.getBgGradientStartColor(), style.getBgGradientEndColor(), x, y, width, height, false);
						return;
					case 7:
						g.fillLinearGradient(style.getBgGradientStartColor(), style.getBgGradientEndColor(), x, y, width, height, true);
						return;
					case 8:
						// When the owner asks for a cached background, the gradient is drawn once
						// at origin 0,0 into an image of the bounds' size and then drawn at x, y;
						// otherwise it is filled directly on every frame.
						if(this.owner.shouldCacheBackground()) {
							// the radial gradient is redrawn into the cache only when its parameters change
							if(this.cachedSprite == null || this.cachedStartColor != style.getBgGradientStartColor() || this.cachedEndColor != style.getBgGradientEndColor() ||
								this.cachedWidth != width || this.cachedHeight != height || this.cachedRelativeX != style.getBgGradientRelativeX() ||
								this.cachedRelativeY != style.getBgGradientRelativeY() || this.cachedRelativeSize != style.getBgGradientRelativeSize()) {
								this.cachedStartColor = style.getBgGradientStartColor();
								this.cachedEndColor = style.getBgGradientEndColor();
								this.cachedWidth = width;
								this.cachedHeight = height;
								this.cachedRelativeX = style.getBgGradientRelativeX();
								this.cachedRelativeY = style.getBgGradientRelativeY();
								this.cachedRelativeSize = style.getBgGradientRelativeSize();
								this.cachedSprite = Image.createImage(width, height, -1);
								this.cachedSprite.getGraphics().fillRadialGradient(style.getBgGradientStartColor(), style.getBgGradientEndColor(), 0, 0, width, height, style.getBgGradientRelativeX(), style.getBgGradientRelativeY(), style.getBgGradientRelativeSize());
							}

							g.drawImage(this.cachedSprite, x, y);
							break;
						}

						g.fillRadialGradient(style.getBgGradientStartColor(), style.getBgGradientEndColor(), x, y, width, height, style.getBgGradientRelativeX(), style.getBgGradientRelativeY(), style.getBgGradientRelativeSize());
						return;
					// Other types from 9 up, including image layouts such as 20 to 32 when no
					// image is set, fall back to a solid fill.
					default:
						g.setColor(style.getBgColor());
						g.fillRect(x, y, width, height, style.getBgTransparency());
						break;
					}

					return;
				}

				// Types below 6 with no image, including the image layouts 1 to 5, also get a
				// solid fill with the style's transparency.
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				return;
			}

			int imageWidth = bgImage.getWidth();
			int imageHeight = bgImage.getHeight();
			switch(style.getBgType()) {
			case 1:
				// The scaled copy is stored back into the style, so later frames with the same
				// bounds draw it without scaling again.
				if(imageWidth != width || imageHeight != height) {
					style.setBgImage(bgImage.scaled(width, height), true);
				}

				g.drawImage(style.getBgImage(), x, y);
				return;
			case 2:
				// Tiles from the top-left; because the bounds are inclusive, a tile may start
				// right at the far edge, e.g. width 100 and image width 50 draw at offsets 0, 50
				// and 100.
				for(int offsetX = 0; offsetX <= width; offsetX += imageWidth) {
					for(int offsetY = 0; offsetY <= height; offsetY += imageHeight) {
						g.drawImage(style.getBgImage(), x + offsetX, y + offsetY);
					}
				}

				return;
			case 3:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				// Fills the background colour first, then repeats the image down the left edge.
				for(int offsetY = 0; offsetY <= height; offsetY += imageHeight) {
					g.drawImage(style.getBgImage(), x, y + offsetY);
				}

				return;
			case 4:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				// Fills the background colour first, then repeats the image along the top edge.
				for(int offsetX = 0; offsetX <= width; offsetX += imageWidth) {
					g.drawImage(style.getBgImage(), x + offsetX, y);
				}

				return;
			case 5:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				// One image is placed by alignment code; codes outside -95 to -91 leave only the
				// fill. Centring uses integer halves, e.g. width 100 and image width 40 give an
				// offset of 50 - 20 = 30.
				switch(style.getBgAlignment()) {
				case -95:
					g.drawImage(style.getBgImage(), x + width - imageWidth, y);
					return;
				case -94:
					g.drawImage(style.getBgImage(), x + width - imageWidth, y + (height - imageHeight));
					return;
				case -93:
					g.drawImage(style.getBgImage(), x, y + (height / 2 - imageHeight / 2));
					return;
				case -92:
					g.drawImage(style.getBgImage(), x + width - imageWidth, y + (height / 2 - imageHeight / 2));
					return;
				case -91:
					g.drawImage(style.getBgImage(), x + (width / 2 - imageWidth / 2), y + (height / 2 - imageHeight / 2));
					return;
				default:
					return;
				}
			// Cases 20 to 28 each fill and then draw one image at a fixed anchor, with centring by
			// integer halves: width 101 and image 40 still give 50 - 20 = 30.
			case 20:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + (width / 2 - imageWidth / 2), y);
				return;
			case 21:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + (width / 2 - imageWidth / 2), y + (height - imageHeight));
				return;
			case 22:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x, y + (height / 2 - imageHeight / 2));
				return;
			case 23:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + width - imageWidth, y + (height / 2 - imageHeight / 2));
				return;
			case 24:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + (width / 2 - imageWidth / 2), y + (height / 2 - imageHeight / 2));
				return;
			case 25:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x, y);
				return;
			case 26:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + width - imageWidth, y);
				return;
			case 27:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x, y + (height - imageHeight));
				return;
			case 28:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());
				g.drawImage(style.getBgImage(), x + width - imageWidth, y + (height - imageHeight));
				return;
			case 29:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				// Cases 29 to 32 repeat the image along one line: 29 across the vertical middle,
				// 30 along the bottom, 31 down the horizontal centre and 32 down the right edge.
				for(int offsetX = 0; offsetX <= width; offsetX += imageWidth) {
					g.drawImage(style.getBgImage(), x + offsetX, y + (height / 2 - imageHeight / 2));
				}

				return;
			case 30:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				for(int offsetX = 0; offsetX <= width; offsetX += imageWidth) {
					g.drawImage(style.getBgImage(), x + offsetX, y + (height - imageHeight));
				}

				return;
			case 31:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				for(int offsetY = 0; offsetY <= height; offsetY += imageHeight) {
					g.drawImage(style.getBgImage(), x + (width / 2 - imageWidth / 2), y + offsetY);
				}

				return;
			case 32:
				g.setColor(style.getBgColor());
				g.fillRect(x, y, width, height, style.getBgTransparency());

				for(int offsetY = 0; offsetY <= height; offsetY += imageHeight) {
					g.drawImage(style.getBgImage(), x + width - imageWidth, y + offsetY);
				}

				return;
			// Any other type with an image draws nothing, not even the fill.
			default:
				break;
			}
		}

	}

	/**
	 * Valid only with the interpolator constructor, since the other constructors leave both
	 * interpolators null, and the owner must be in a form. Each tick forces the owner's preferred
	 * size to the current values and repaints the form; once both interpolators finish, it
	 * unregisters itself and clears the forced size. Both branches return false.
	 */
	public final boolean update() {
		if(this.xAnimation.isFinished() && this.yAnimation.isFinished()) {
			this.owner.getComponentForm().deregisterAnimated(this);
			this.owner.setPreferredSize(null);
			this.owner.getComponentForm().repaint();
			return false;
		} else {
			this.owner.setPreferredSize(new Dimension(this.xAnimation.getValue(), this.yAnimation.getValue()));
			this.owner.getComponentForm().repaint();
			return false;
		}
	}

	public final void render(Graphics g) {
	}
}
