package unnamed;

/**
 * Brings a form in: sliding across (forward from the right, else from the left) and pushing the
 * previous form out, or sliding up over it from the bottom.
 */
public final class Transition {

	private final int duration;
	private final boolean forward;
	private final boolean up;
	private Interpolator motion;
	private Form source;
	private Form destination;

	private Transition(int duration, boolean forward, boolean up) {
		this.duration = duration;
		this.forward = forward;
		this.up = up;
	}

	public static Transition createSlide(int duration, boolean forward) {
		return new Transition(duration, forward, false);
	}

	public static Transition createSlideUp(int duration) {
		return new Transition(duration, true, true);
	}

	final void init(Form source, Form destination) {
		this.source = source;
		this.destination = destination;
		this.motion = Interpolator.createDecelerate(this.up ? destination.getHeight() : destination.getWidth(), 0, this.duration);
		this.motion.start();
	}

	/** True while the slide still runs. */
	final boolean animate() {
		return !this.motion.isFinished();
	}

	/** The destination's offset from its place, shrinking to 0. */
	final int getOffset() {
		return this.motion.getValue();
	}

	final void paint(Graphics g) {
		int offset = getOffset();
		int dx = this.up ? 0 : this.forward ? offset : -offset, dy = this.up ? offset : 0;
		if(this.source != null) {
			int sx = this.up ? 0 : dx + (this.forward ? -this.source.getWidth() : this.source.getWidth());
			g.translate(sx, 0);
			this.source.paintComponent(g);
			g.translate(-sx, 0);
		}
		g.translate(dx, dy);
		this.destination.paintComponent(g);
		g.translate(-dx, -dy);
	}
}
