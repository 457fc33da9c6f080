package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A form of key buttons that types into a target text area. The target's form shows through above
 * the keys, and a tooltip over a pressed key shows its letter for half a second. Done goes back.
 */
public final class VirtualKeyboard extends Form implements ActionListener {

	static final String SPACE = "SPACE";
	static final String DELETE = "DEL";
	private static final String LETTERS = "qwertyuiopasdfghjklzxcvbnm";
	private final TextArea target;
	private final Tooltip tooltip = new Tooltip(this);
	private final AnimationRenderer under = new AnimationRenderer(this, this.tooltip);

	public VirtualKeyboard(TextArea target) {
		this.target = target;
		this.under.setCallback(target.getComponentForm());
		setLayout(new BoxLayout(BoxLayout.X_AXIS));
		Label space = new Label();
		space.setPreferredSize(new Dimension(getWidth(), getHeight() / 2));
		addComponent(space);
		for(int i = 0; i <= LETTERS.length(); i++) {
			addKey(i < LETTERS.length() ? LETTERS.substring(i, i + 1) : SPACE);
		}
		addKey(DELETE);
		setBackCommand(new Command("Done"));
		addCommandListener(this);
		setGlassPane(this.tooltip);
	}

	private void addKey(String text) {
		Button key = new Button(text);
		key.addListener(this);
		addComponent(key);
	}

	public final void repaintRegion(int x, int y, int width, int height) {
		if(isVisible()) {
			Display.getInstance().repaint(x, y, width, height);
		}
	}

	final Form getUnderlay() {
		return this.under.getCallback();
	}

	/** The form beneath animates too, so a growing target shows its new size while typing. */
	final boolean animate() {
		boolean beneath = getUnderlay().animate();
		return super.animate() || beneath;
	}

	public final void render(Graphics g) {
		this.under.drawFrame(g, new Rectangle(0, 0, getWidth(), getHeight()));
		super.render(g);
	}

	public final void actionPerformed(ActionEvent evt) {
		if(evt.getCommand() != null) {
			this.target.getComponentForm().show();
			return;
		}
		Button key = (Button)evt.getSource();
		String text = this.target.getText();
		if(key.getText().equals(DELETE)) {
			text = text.length() > 0 ? text.substring(0, text.length() - 1) : text;
		} else {
			text += key.getText().equals(SPACE) ? " " : key.getText();
		}
		this.target.setText(text);
		this.tooltip.positionFor(key);
		new Timer().schedule(new TimerTask() {
			public void run() {
				Tooltip.hide(VirtualKeyboard.this.tooltip);
			}
		}, 500);
	}
}
