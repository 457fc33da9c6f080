package unnamed;

/**
 * A 1-px line of one colour around a component.
 */
public final class Border {

	private final int color;

	public Border(int color) {
		this.color = color;
	}

	final void paint(Graphics g, Component c) {
		g.setColor(this.color);
		g.drawRect(c.getX(), c.getY(), c.getWidth() - 1, c.getHeight() - 1);
	}
}
