package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;

/**
 * The one screen of the toolkit: a full-screen lcdui Canvas that shows the current form, hands it
 * the keys and the pointer, and repaints while a transition or an animation runs.
 */
public final class Display {

	private static Display instance;
	private final javax.microedition.lcdui.Display display;
	private final ScreenCanvas canvas = new ScreenCanvas();
	private Form current;
	private Transition transition;
	private boolean pointerUsed;
	private boolean builtinSounds = true;

	private Display(MIDlet midlet) {
		this.display = javax.microedition.lcdui.Display.getDisplay(midlet);
	}

	public static void init(MIDlet midlet) {
		instance = new Display(midlet);
	}

	public static Display getInstance() {
		return instance;
	}

	public final int getDisplayWidth() {
		return this.canvas.getWidth();
	}

	public final int getDisplayHeight() {
		return this.canvas.getHeight();
	}

	/** Shows the form with its transition and takes the screen back from any other displayable. */
	public final void setCurrent(Form form) {
		Form previous = this.current;
		this.current = form;
		if(previous != null && previous != form) {
			previous.visibilityChanged(false);
		}
		form.visibilityChanged(true);
		this.transition = previous != form ? form.getTransitionInAnimator() : null;
		if(this.transition != null) {
			this.transition.init(previous, form);
		}
		this.display.setCurrent(this.canvas);
		this.canvas.repaint();
	}

	public final Form getCurrent() {
		return this.current;
	}

	final Transition getTransition() {
		return this.transition;
	}

	public final int getGameAction(int keyCode) {
		try {
			return this.canvas.getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	/** The focus is drawn for key users only: not right after a pointer event. */
	public final boolean shouldRenderSelection(Component c) {
		return !this.pointerUsed;
	}

	public final boolean isBuiltinSoundsEnabled() {
		return this.builtinSounds;
	}

	/** Plays /res/app/ID.wav; where the device cannot, says so once and stops trying. */
	public final void playBuiltinSound(String id) {
		try {
			new MediaListener(Manager.createPlayer(getClass().getResourceAsStream("/res/app/" + id + ".wav"), "audio/x-wav")).play();
		} catch (Exception e) {
			System.out.println("Built-in sounds off: " + e);
			this.builtinSounds = false;
		}
	}

	final void repaint() {
		this.canvas.repaint();
	}

	final void repaint(int x, int y, int width, int height) {
		this.canvas.repaint(x, y, width, height);
	}

	private final class ScreenCanvas extends Canvas {

		ScreenCanvas() {
			setFullScreenMode(true);
		}

		protected void paint(javax.microedition.lcdui.Graphics lg) {
			Graphics g = new Graphics(lg);
			g.setColor(0xffffff);
			g.fillRect(0, 0, getWidth(), getHeight());
			Form form = current;
			if(form == null) {
				return;
			}
			boolean running = form.animate();
			Transition t = transition;
			if(t != null) {
				t.paint(g);
				if(!t.animate()) {
					transition = null;
				}
				running = true;
			} else {
				form.paintComponent(g);
			}
			if(running) {
				repaint();
			}
		}

		protected void keyPressed(int keyCode) {
			pointerUsed = false;
			if(current != null) {
				current.keyPressed(keyCode);
			}
		}

		protected void keyReleased(int keyCode) {
			if(current != null) {
				current.keyReleased(keyCode);
			}
		}

		protected void keyRepeated(int keyCode) {
			if(current != null) {
				current.keyRepeated(keyCode);
			}
		}

		protected void pointerPressed(int x, int y) {
			pointerUsed = true;
			if(current != null) {
				current.pointerPressed(x, y);
			}
		}

		protected void pointerDragged(int x, int y) {
			if(current != null) {
				current.pointerDragged(x, y);
			}
		}

		protected void pointerReleased(int x, int y) {
			if(current != null) {
				current.pointerReleased(x, y);
			}
		}
	}
}
