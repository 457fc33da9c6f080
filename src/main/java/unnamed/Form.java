package unnamed;

import java.util.Vector;

/**
 * A full screen of components laid out by its BoxLayout, scrolled vertically, with a soft-button
 * bar: the left soft key presses the first added command and the right one the back command.
 */
public class Form extends Component {

	private static final int UP = 1;
	private static final int DOWN = 6;
	private final Vector components = new Vector();
	private final Vector commands = new Vector();
	private final Vector animations = new Vector();
	private final EventDispatcher commandListeners = new EventDispatcher();
	private BoxLayout layout = new BoxLayout(BoxLayout.Y_AXIS);
	private Button leftSoftButton;
	private Button rightSoftButton;
	private Component focused;
	private Component pressed;
	private Transition transitionIn;
	private Painter glassPane;
	private boolean scrollable = true;
	private boolean cyclicFocus;
	private int scrollY;
	private int scrollIncrement = 20;
	private int spacing;
	private int viewHeight;
	private int contentHeight;
	private int pressY;
	private int dragY = -1;

	public Form() {
		setUIID("Form");
		setWidth(Display.getInstance().getDisplayWidth());
		setHeight(Display.getInstance().getDisplayHeight());
	}

	public final void addComponent(Component c) {
		c.parent = this;
		this.components.addElement(c);
		if(this.focused == null && c.isFocusable()) {
			setFocused(c);
		}
		repaint();
	}

	public final void removeAll() {
		for(int i = 0; i < this.components.size(); i++) {
			getComponentAt(i).parent = null;
		}
		this.components.removeAllElements();
		this.focused = null;
		this.scrollY = 0;
		repaint();
	}

	public final int getComponentCount() {
		return this.components.size();
	}

	public final Component getComponentAt(int index) {
		return (Component)this.components.elementAt(index);
	}

	final boolean contains(Component c) {
		return this.components.contains(c);
	}

	public final void setLayout(BoxLayout layout) {
		this.layout = layout;
	}

	public final void setBgImage(Image image) {
		getUnselectedStyle().setBgImage(image);
	}

	public final void setTransitionInAnimator(Transition transition) {
		this.transitionIn = transition;
	}

	final Transition getTransitionInAnimator() {
		return this.transitionIn;
	}

	public final void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public final void setScrollIncrement(int increment) {
		this.scrollIncrement = increment;
	}

	public final void setSpacing(int spacing) {
		this.spacing = spacing;
	}

	public final void setCyclicFocus(boolean cyclic) {
		this.cyclicFocus = cyclic;
	}

	public final void setGlassPane(Painter glassPane) {
		this.glassPane = glassPane;
		repaint();
	}

	private Button softButton(Command cmd, int align) {
		Button b = new Button(cmd);
		b.setUIID("SoftButton");
		b.setAlignment(align);
		b.parent = this;
		return b;
	}

	public final void addCommand(Command cmd) {
		if(!this.commands.contains(cmd)) {
			this.commands.addElement(cmd);
			if(this.leftSoftButton == null) {
				this.leftSoftButton = softButton(cmd, 1);
			}
		}
	}

	public final void setBackCommand(Command cmd) {
		if(this.rightSoftButton == null || this.rightSoftButton.getCommand() != cmd) {
			this.rightSoftButton = softButton(cmd, 3);
		}
	}

	public final void addCommandListener(ActionListener listener) {
		this.commandListeners.addListener(listener);
	}

	public final void dispatchCommand(Command cmd, ActionEvent event) {
		this.commandListeners.fireActionEvent(event);
	}

	/** Told by the display when the form starts or stops being the one shown. */
	void visibilityChanged(boolean visible) {
	}

	public final void show() {
		Display.getInstance().setCurrent(this);
	}

	/** The form that this one paints beneath itself, if any. */
	Form getUnderlay() {
		return null;
	}

	/** True while this is the current form, or the one that the current form paints beneath it. */
	public final boolean isVisible() {
		Form current = Display.getInstance().getCurrent();
		return current == this || current != null && current.getUnderlay() == this;
	}

	public final void repaint() {
		if(isVisible()) {
			Display.getInstance().repaint();
		}
	}

	public final void registerAnimated(Animation animation) {
		if(!this.animations.contains(animation)) {
			this.animations.addElement(animation);
		}
		repaint();
	}

	public final void deregisterAnimated(Animation animation) {
		this.animations.removeElement(animation);
	}

	/** Advances the registered animations and returns whether any still runs. */
	boolean animate() {
		Animation[] running = new Animation[this.animations.size()];
		this.animations.copyInto(running);
		for(int i = 0; i < running.length; i++) {
			running[i].update();
		}
		return !this.animations.isEmpty();
	}

	public final Component getFocused() {
		return this.focused;
	}

	public final void setFocused(Component c) {
		if(this.focused != c) {
			if(this.focused != null) {
				this.focused.setFocus(false);
			}
			this.focused = c;
			c.setFocus(true);
		}
		layoutForm();
		if(c.getY() + c.getHeight() > this.scrollY + this.viewHeight) {
			scrollTo(c.getY() + c.getHeight() - this.viewHeight);
		}
		if(c.getY() < this.scrollY) {
			scrollTo(c.getY());
		}
	}

	private void scrollTo(int y) {
		this.scrollY = this.scrollable ? Math.max(0, Math.min(y, this.contentHeight - this.viewHeight)) : 0;
		repaint();
	}

	final int getScrollY() {
		return this.scrollY;
	}

	private void placeSoftButton(Button b, int x, int bar) {
		if(b != null) {
			b.setX(x);
			b.setY(getHeight() - bar);
			b.setWidth(getWidth() / 2);
			b.setHeight(bar);
		}
	}

	private void layoutForm() {
		int bar = Math.max(this.leftSoftButton == null ? 0 : this.leftSoftButton.getPreferredH(),
				this.rightSoftButton == null ? 0 : this.rightSoftButton.getPreferredH());
		placeSoftButton(this.leftSoftButton, 0, bar);
		placeSoftButton(this.rightSoftButton, getWidth() / 2, bar);
		this.viewHeight = getHeight() - bar;
		this.contentHeight = this.layout.layout(this, getWidth(), this.spacing);
		if(this.scrollY > 0) {
			this.scrollY = Math.max(0, Math.min(this.scrollY, this.contentHeight - this.viewHeight));
		}
	}

	public void render(Graphics g) {
		layoutForm();
		int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
		g.clipRect(0, 0, getWidth(), this.viewHeight);
		g.translate(0, -this.scrollY);
		for(int i = 0; i < this.components.size(); i++) {
			getComponentAt(i).paintComponent(g);
		}
		g.translate(0, this.scrollY);
		g.setClip(clipX, clipY, clipW, clipH);
		if(this.leftSoftButton != null) {
			this.leftSoftButton.paintComponent(g);
		}
		if(this.rightSoftButton != null) {
			this.rightSoftButton.paintComponent(g);
		}
		if(this.glassPane != null) {
			this.glassPane.drawFrame(g, new Rectangle(0, 0, getWidth(), getHeight()));
		}
	}

	private Component nextFocusable(int from, int step) {
		for(int i = from + step; i >= 0 && i < this.components.size(); i += step) {
			if(getComponentAt(i).isFocusable()) {
				return getComponentAt(i);
			}
		}
		return null;
	}

	/**
	 * Reveals the rest of a focused component that sticks out of the view first, then moves the
	 * focus, then scrolls over what is left; past the last one a cyclic form wraps around.
	 */
	private void moveFocus(boolean down) {
		layoutForm();
		int step = down ? 1 : -1;
		int index = this.components.indexOf(this.focused);
		Component next = nextFocusable(index < 0 && !down ? this.components.size() : index, step);
		Component f = this.focused;
		boolean hidden = f != null && (down ? f.getY() + f.getHeight() > this.scrollY + this.viewHeight : f.getY() < this.scrollY);
		boolean more = down ? this.scrollY + this.viewHeight < this.contentHeight : this.scrollY > 0;
		if(this.scrollable && (hidden || next == null && more)) {
			scrollTo(this.scrollY + step * this.scrollIncrement);
		} else if(next != null) {
			setFocused(next);
		} else if(this.cyclicFocus && (next = nextFocusable(down ? -1 : this.components.size(), step)) != null) {
			setFocused(next);
		}
	}

	final void keyPressed(int keyCode) {
		if(keyCode == -6 && this.leftSoftButton != null) {
			this.leftSoftButton.press();
			return;
		}
		if(keyCode == -7 && this.rightSoftButton != null) {
			this.rightSoftButton.press();
			return;
		}
		int action = Display.getInstance().getGameAction(keyCode);
		if(action == UP || action == DOWN) {
			moveFocus(action == DOWN);
		} else if(this.focused != null) {
			this.focused.handleKeyDown(keyCode);
		}
	}

	final void keyReleased(int keyCode) {
		int action = Display.getInstance().getGameAction(keyCode);
		if(this.focused != null && keyCode != -6 && keyCode != -7 && action != UP && action != DOWN) {
			this.focused.handleKeyUp(keyCode);
		}
	}

	final void keyRepeated(int keyCode) {
		int action = Display.getInstance().getGameAction(keyCode);
		if(action == UP || action == DOWN) {
			moveFocus(action == DOWN);
		} else if(this.focused != null) {
			this.focused.onKeyRepeat(keyCode);
		}
	}

	private Component componentAt(int x, int y) {
		layoutForm();
		if(y >= this.viewHeight) {
			return x < getWidth() / 2 ? this.leftSoftButton : this.rightSoftButton;
		}
		for(int i = 0; i < this.components.size(); i++) {
			Component c = getComponentAt(i);
			if(new Rectangle(c.getX(), c.getY(), c.getWidth(), c.getHeight()).contains(x, y + this.scrollY)) {
				return c;
			}
		}
		return null;
	}

	final void forgetDragPosition() {
		this.dragY = -1;
	}

	final void pointerPressed(int x, int y) {
		this.pressed = componentAt(x, y);
		this.pressY = this.dragY = y;
		if(this.pressed != null) {
			this.pressed.onPointerPressed(new int[] {x}, new int[] {y});
		}
	}

	/** A move of more than 5 px is a drag: it scrolls the form and no longer clicks. */
	final void pointerDragged(int x, int y) {
		if(this.pressed != null && !this.pressed.isDragActivated() && Math.abs(y - this.pressY) > 5) {
			this.pressed.setDragActivated(true);
			this.pressed.dragInitiated();
		}
		if(Math.abs(y - this.pressY) > 5) {
			scrollTo(this.scrollY + (this.dragY < 0 ? 0 : this.dragY - y));
		}
		this.dragY = y;
		if(this.pressed != null) {
			this.pressed.onPointerDragged(x, y);
		}
	}

	final void pointerReleased(int x, int y) {
		Component c = this.pressed;
		this.pressed = null;
		if(c != null) {
			boolean dragged = c.isDragActivated();
			c.onPointerReleased(new int[] {x}, new int[] {y});
			if(!dragged && componentAt(x, y) == c) {
				if(c.isSelectableInteraction() && contains(c)) {
					setFocused(c);
				}
				c.fireClicked();
			}
		}
	}
}
