package unnamed;

/**
 * Runs the AdManager background task on its own thread with the flag given at construction.
 */
final class StatusThread extends Thread {

	private final boolean enabled;
	private final AdManager owner;


	StatusThread(AdManager owner, boolean enabled) {
		this.owner = owner;
		this.enabled = enabled;
	}

	public final void run() {
		AdManager.runBackgroundTask(this.owner, this.enabled);
	}
}
