package unnamed;

/**
 * A press of a component or of a command. x is -1 when no pointer was involved.
 */
public final class ActionEvent {

	private final Object source;
	private final Command command;
	private final int x;
	private boolean consumed;

	public ActionEvent(Object source, int x, int y) {
		this(null, source, x, y);
	}

	public ActionEvent(Command command, Object source, int x, int y) {
		this.command = command;
		this.source = source;
		this.x = x;
	}

	/** The command pressed, or null for a plain component press. */
	public final Command getCommand() {
		return this.command;
	}

	public final Object getSource() {
		return this.source;
	}

	/** 1 for a command, 2 for a pointer press, 0 for a key press. */
	public final int getEventType() {
		return this.command != null ? 1 : (this.x < 0 ? 0 : 2);
	}

	public final void consume() {
		this.consumed = true;
	}

	public final boolean isConsumed() {
		return this.consumed;
	}
}
