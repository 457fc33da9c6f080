/*
 * Command whose id 1 resets the owning TimedScreen's start time, pause and finish flags and then
 * restarts it, and whose id 2 exits the screen.
 */
package unnamed;

final class ActionCommand extends Command {

	private final TimedScreen owner;


	ActionCommand(TimedScreen owner, String name, int id) {
		super(name, id);
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		event.consume();
		switch(getId()) {
		case 1:
			TimedScreen.setStartTime(this.owner, System.currentTimeMillis());
			TimedScreen.setPaused(this.owner, false);
			TimedScreen.setFinished(this.owner, false);
			this.owner.restart();
			return;
		case 2:
			event.consume();
			this.owner.exit();
		}

	}
}
