/*
 * Declares a single callback that draws into a Graphics within given bounds.
 */
package unnamed;

public interface Painter {

	void drawFrame(Graphics g, Rectangle bounds);
}
