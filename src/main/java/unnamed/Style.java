package unnamed;

/**
 * How a component looks in one state: colours, background, font, alignment, padding and border.
 * The background is transparent until a colour is given.
 */
public final class Style {

	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;
	private int fgColor;
	private int bgColor = 0xffffff;
	private int bgTransparency;
	private Image bgImage;
	// 1 = scaled image, 2-5 and 20-32 = placed or tiled image, 6-8 = gradients
	private int bgType = 1;
	private int bgGradientStartColor;
	private int bgGradientEndColor;
	private float bgGradientRelativeX = 0.5F;
	private float bgGradientRelativeY = 0.5F;
	private float bgGradientRelativeSize = 1F;
	private int bgAlignment;
	private int alignment = 1;
	private Font font;
	private final int[] padding = new int[4];
	private Border border;

	public final int getFgColor() {
		return this.fgColor;
	}

	public final void setFgColor(int color) {
		this.fgColor = color;
	}

	public final int getBgColor() {
		return this.bgColor;
	}

	public final void setBgColor(int color) {
		this.bgColor = color;
	}

	public final int getBgTransparency() {
		return this.bgTransparency;
	}

	/** 255 is opaque and 0 draws no colour. */
	public final void setBgTransparency(int transparency) {
		this.bgTransparency = transparency;
	}

	public final Image getBgImage() {
		return this.bgImage;
	}

	public final void setBgImage(Image image) {
		this.bgImage = image;
	}

	/** The flag is there for the callers that pass one; both forms set the image alike. */
	public final void setBgImage(Image image, boolean override) {
		this.bgImage = image;
	}

	public final int getBgType() {
		return this.bgType;
	}

	public final void setBgType(int type) {
		this.bgType = type;
	}

	public final void setBgGradient(int startColor, int endColor) {
		this.bgGradientStartColor = startColor;
		this.bgGradientEndColor = endColor;
	}

	public final int getBgGradientStartColor() {
		return this.bgGradientStartColor;
	}

	public final int getBgGradientEndColor() {
		return this.bgGradientEndColor;
	}

	public final float getBgGradientRelativeX() {
		return this.bgGradientRelativeX;
	}

	public final float getBgGradientRelativeY() {
		return this.bgGradientRelativeY;
	}

	public final float getBgGradientRelativeSize() {
		return this.bgGradientRelativeSize;
	}

	public final int getBgAlignment() {
		return this.bgAlignment;
	}

	/** 1 left, 4 centre, 3 right. */
	public final int getAlignment() {
		return this.alignment;
	}

	public final void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	public final Font getFont() {
		return this.font != null ? this.font : Font.getDefaultFont();
	}

	public final void setFont(Font font) {
		this.font = font;
	}

	public final void setPadding(int top, int bottom, int left, int right) {
		this.padding[TOP] = top;
		this.padding[BOTTOM] = bottom;
		this.padding[LEFT] = left;
		this.padding[RIGHT] = right;
	}

	public final int getPadding(int side) {
		return this.padding[side] + (this.border != null ? 1 : 0);
	}

	public final int getHorizontalInsets() {
		return getPadding(LEFT) + getPadding(RIGHT);
	}

	public final int getVerticalInsets() {
		return getPadding(TOP) + getPadding(BOTTOM);
	}

	public final Border getBorder() {
		return this.border;
	}

	/** The flag is there for the callers that pass one; both forms set the border alike. */
	public final void setBorder(Border border, boolean override) {
		this.border = border;
	}
}
