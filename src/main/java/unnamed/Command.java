package unnamed;

/**
 * A named action shown on the soft-button bar. Pressing its button calls actionPerformed, and
 * the form then dispatches it to its command listeners unless the event was consumed.
 */
public class Command implements ActionListener {

	private final String name;
	private final int id;
	private Image icon;
	private boolean enabled = true;

	public Command(String name) {
		this(name, 0);
	}

	public Command(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public final String getCommandName() {
		return this.name;
	}

	public final int getId() {
		return this.id;
	}

	public final Image getIcon() {
		return this.icon;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public void actionPerformed(ActionEvent event) {
	}
}
