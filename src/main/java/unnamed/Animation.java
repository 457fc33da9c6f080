package unnamed;

/**
 * Something a form advances and draws on every frame while it is registered.
 */
public interface Animation {

	/** Advances one frame and returns true when a repaint is needed. */
	boolean update();

	void render(Graphics g);
}
