package unnamed;

/**
 * A form that counts the seconds since its start on a label, up to its length. The count pauses
 * while another form shows and stops at the length. Restart counts anew from zero; Exit shows the
 * form that was showing when this one was made.
 */
public final class TimedScreen extends Form {

	private final int length;
	private final Form previous;
	private final Label counter = new Label("0");
	private long startTime;
	private long pausedAt;
	private boolean paused;
	private boolean finished;

	/** Counting starts when the screen first shows. */
	public TimedScreen(int lengthSeconds) {
		this.length = lengthSeconds;
		this.previous = Display.getInstance().getCurrent();
		this.startTime = this.pausedAt = System.currentTimeMillis();
		this.paused = true;
		addComponent(this.counter);
		addCommand(new ActionCommand(this, "Restart", 1));
		setBackCommand(new ActionCommand(this, "Exit", 2));
		registerAnimated(this);
	}

	static void setStartTime(TimedScreen screen, long time) {
		screen.startTime = time;
	}

	/** Pausing notes the time; resuming moves the start by the time spent paused. */
	static void setPaused(TimedScreen screen, boolean paused) {
		long now = System.currentTimeMillis();
		if(paused && !screen.paused) {
			screen.pausedAt = now;
		} else if(!paused && screen.paused) {
			screen.startTime += now - screen.pausedAt;
		}
		screen.paused = paused;
	}

	static void setFinished(TimedScreen screen, boolean finished) {
		screen.finished = finished;
	}

	void visibilityChanged(boolean visible) {
		setPaused(this, !visible);
	}

	public final int getSeconds() {
		long seconds = ((this.paused ? this.pausedAt : System.currentTimeMillis()) - this.startTime) / 1000;
		return (int)Math.min(seconds, this.length);
	}

	public final boolean isFinished() {
		return this.finished;
	}

	public final boolean update() {
		int seconds = getSeconds();
		if(!String.valueOf(seconds).equals(this.counter.getText())) {
			this.counter.setText(String.valueOf(seconds));
		}
		if(seconds >= this.length) {
			setFinished(this, true);
			deregisterAnimated(this);
		}
		return false;
	}

	public final void restart() {
		this.counter.setText("0");
		registerAnimated(this);
		show();
	}

	public final void exit() {
		this.previous.show();
	}
}
