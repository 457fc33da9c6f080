/*
 * Holds a fixed position and size, and tests whether a point lies inside.
 */
package unnamed;

public final class Rectangle {

	private final int x;
	private final int y;
	private final Dimension size;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.size = new Dimension(width, height);
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final Dimension getSize() {
		return this.size;
	}

	/**
	 * The right and bottom edges are exclusive: with x 10 and width 5, px 10 to 14 is inside and
	 * 15 is not.
	 */
	public final boolean contains(int px, int py) {
		return px >= this.x && py >= this.y && px < this.x + this.size.getWidth() && py < this.y + this.size.getHeight();
	}
}
