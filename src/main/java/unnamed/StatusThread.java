package unnamed;

/**
 * Runs the AdManager background task on its own thread, reporting the launch when told to.
 */
final class StatusThread extends Thread {

	private final boolean report;
	private final AdManager owner;


	StatusThread(AdManager owner, boolean report) {
		this.owner = owner;
		this.report = report;
	}

	public final void run() {
		AdManager.runBackgroundTask(this.owner, this.report);
	}
}
