/*
 * Shows a label over a virtual keyboard button and draws it as a painter while showing is set.
 * positionFor moves it only when the text changes, repainting the old and new areas with a
 * two-pixel margin; hide stops the drawing and repaints the host.
 */
package unnamed;

final class Tooltip implements Painter {

	private Label widget;
	private boolean showing;
	private final VirtualKeyboard host;


	public Tooltip(VirtualKeyboard host) {
		this.showing = true;
		this.host = host;
		this.widget = new Label();
		this.widget.setUIID("VKBtooltip");
	}

	public final void positionFor(Button button) {
		if(!this.widget.getText().equals(button.getText())) {
			Label label = this.widget;
			this.showing = true;
			this.host.repaintRegion(label.getX() - 2, label.getY() - 2, label.getWidth() + 4, label.getHeight() + 4);
			label.setText(button.getText());
			label.setSize(label.getPreferredSize());
			label.setX(button.getX() + (button.getWidth() - label.getWidth()) / 2);
			// Raises the label by four thirds of its height, e.g. height 30 puts it 40 pixels
			// above the button's top.
			label.setY(button.getY() - (label.getPreferredH() << 2) / 3);
			this.host.repaintRegion(label.getX() - 2, label.getY() - 2, label.getPreferredW() + 4, label.getPreferredH() + 4);
		}
	}

	public final void drawFrame(Graphics g, Rectangle bounds) {
		if(this.showing) {
			this.widget.paintComponent(g);
		}

	}

	static void hide(Tooltip tooltip) {
		tooltip.showing = false;
		tooltip.host.repaint();
	}
}
