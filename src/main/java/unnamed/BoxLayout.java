package unnamed;

/**
 * Lays a form's children out one below another (Y_AXIS) at the form's width, or in rows from left
 * to right at their preferred sizes (X_AXIS), a new row when one is full.
 */
public final class BoxLayout {

	public static final int X_AXIS = 1;
	public static final int Y_AXIS = 2;
	private final int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}

	/** Places the children from top to bottom and returns the height that they take. */
	final int layout(Form form, int width, int spacing) {
		int x = 0, y = 0, rowHeight = 0;
		for(int i = 0; i < form.getComponentCount(); i++) {
			Component c = form.getComponentAt(i);
			if(this.axis == Y_AXIS) {
				c.setWidth(width);
				c.setX(0);
			} else {
				c.setWidth(c.getPreferredW());
				if(x > 0 && x + c.getWidth() > width) {
					x = 0;
					y += rowHeight + spacing;
					rowHeight = 0;
				}
				c.setX(x);
				x += c.getWidth() + spacing;
			}
			c.setY(y);
			c.setHeight(c.getPreferredH());
			if(this.axis == Y_AXIS) {
				y += c.getHeight() + spacing;
			} else {
				rowHeight = Math.max(rowHeight, c.getHeight());
			}
		}
		return this.axis == Y_AXIS ? y : y + rowHeight;
	}
}
