/*
 * Produces an integer that moves from a start value toward an end value over time, read by polling
 * getValue. The linear and ease-in-out modes run for a fixed duration, while the flick mode
 * decelerates from a starting velocity under constant friction and stops at the end value. start
 * records the clock, and pausedAt, when set, replaces the elapsed time with a fixed value. Each
 * read stores its result in current, which isFinished also checks.
 */
package unnamed;

public final class Interpolator {

	// 0 = linear, 1 = ease in and out, 2 = friction
	private int mode;
	private int start;
	private int end;
	private int duration;
	private long startTime;
	private float velocity;
	private float friction;
	private int current;
	/**
	 * -1 means running on the clock; zero or more fixes the elapsed time at that value.
	 */
	private long pausedAt;

	private Interpolator(int from, int to, int duration) {
		this.pausedAt = -1L;
		this.start = from;
		this.end = to;
		this.duration = duration;
		this.current = from;
	}

	private Interpolator(int from, float velocity, float friction) {
		this.pausedAt = -1L;
		this.start = from;
		this.velocity = velocity;
		this.friction = friction;
		this.current = from;
		// Time for the velocity to reach zero, e.g. velocity 0.4 and friction 0.0004 give 1000 ms.
		this.duration = (int)(Math.abs(velocity) / friction);
	}

	public static Interpolator createLinear(int from, int to, int duration) {
		Interpolator interpolator = new Interpolator(from, to, duration);
		interpolator.mode = 0;
		return interpolator;
	}

	public static Interpolator createDecelerate(int from, int to, int duration) {
		Interpolator interpolator = new Interpolator(from, to, duration);
		interpolator.mode = 1;
		return interpolator;
	}

	public static Interpolator createFlick(int from, int to, float velocity, float friction) {
		Interpolator interpolator = new Interpolator(from, velocity, 4.0E-4F);
		interpolator.end = to;
		interpolator.mode = 2;
		return interpolator;
	}

	public final void start() {
		this.startTime = System.currentTimeMillis();
	}

	public final long getElapsed() {
		return this.pausedAt < 0L?System.currentTimeMillis() - this.startTime:this.pausedAt;
	}

	public final void setPausedAt(long time) {
		this.pausedAt = time;
		// Rewinds current if it had reached end, so isFinished does not report true from a
		// previous run alone.
		if(this.current == this.end) {
			this.current = this.start;
		}

	}

	public final void setStartTime(long time) {
		this.startTime = time;
	}

	public final boolean isFinished() {
		// Finished either by time or because the last computed value equals end.
		return this.getElapsed() > this.duration || this.end == this.current;
	}

	public final int getValue() {
		int value;
		if(this.pausedAt > -1L && this.startTime > this.getElapsed()) {
			return this.start;
		} else {
			float total;
			float elapsed;
			switch(this.mode) {
			case 1:
				if(this.isFinished()) {
					value = this.end;
				} else {
					total = this.duration;
					elapsed = (int)this.getElapsed();
					if(this.pausedAt > -1L) {
						elapsed -= this.startTime;
						total -= this.startTime;
					}

					// Accelerates over the first half and decelerates over the second at the same
					// rate; e.g. 0 to 100 over 1000 ms gives half 500 and factor 100/250000, so 12
					// at 250 ms, 50 at 500 ms and 100 at 1000 ms.
					float clamped = Math.min(elapsed, total);
					value = Math.abs(this.end - this.start);
					float half = total / 2.0F;
					float factor = value / (half * half);
					if(this.start < this.end) {
						if(clamped > half) {
							value = this.start + (int)(factor * (-half * half + 2.0F * half * clamped - clamped * clamped / 2.0F));
						} else {
							value = this.start + (int)(factor * clamped * clamped / 2.0F);
						}
					} else {
						// Falling ranges reverse the time, so the value starts at start and ends
						// at end.
						clamped = total - clamped;
						if(clamped > half) {
							value = this.end + (int)(factor * (-half * half + 2.0F * half * clamped - clamped * clamped / 2.0F));
						} else {
							value = this.end + (int)(factor * clamped * clamped / 2.0F);
						}
					}
				}

				this.current = value;
				break;
			case 2:
				value = (int)getElapsed();
				if(this.pausedAt > -1L) {
					value -= (int)this.startTime;
				}

				// Time stops at duration, where the motion comes to rest.
				value = Math.min(value, this.duration);
				// Distance under constant deceleration, v·t minus f·t²/2, e.g. velocity 0.4,
				// friction 0.0004 and t 1000 give 400 - 200 = 200.
				int distance = (int)(Math.abs(this.velocity) * (float)value - this.friction * ((float)value * (float)value / 2.0F));
				if(this.velocity < 0.0F) {
					distance = -distance;
				}

				distance += this.start;
				// The result is held at end from the side the motion comes from.
				if(this.end > this.start) {
					this.current = Math.min(distance, this.end);
				} else {
					this.current = Math.max(distance, this.end);
				}
				break;
			default:
				if(this.isFinished()) {
					value = this.end;
				} else {
					total = this.duration;
					elapsed = (int)this.getElapsed();
					if(this.pausedAt > -1L) {
						elapsed -= this.startTime;
						total -= this.startTime;
					}

					int range = this.end - this.start;
					// E.g. 0 to 100 over 1000 ms gives 25 at 250 ms; the min or max below keeps
					// the value from passing end.
					int linear = (int)(this.start + elapsed / total * range);
					if(this.end < this.start) {
						value = Math.max(this.end, linear);
					} else {
						value = Math.min(this.end, linear);
					}
				}

				this.current = value;
			}

			return this.current;
		}
	}
}
