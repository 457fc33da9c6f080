/*
 * A focusable label that tracks focused, pressed and idle states from keys and pointers and picks
 * which icon to show for that state. A press fires the label's own event and then an ActionEvent
 * through its dispatcher; if the button holds a Command and no listener consumed the event, the
 * form dispatches that command. The look and feel does the painting and sizing, and animated state
 * icons register the button with its form so that update can advance them.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public final class Button extends Label {

	/**
	 * Holds every listener that each press notifies, including any attached command.
	 */
	private EventDispatcher dispatcher = new EventDispatcher();
	// 0 = focused, 1 = pressed, 2 = idle
	private int state;
	private Image pressedIcon;
	private Image focusedIcon;
	private Image disabledIcon;
	private Command command;

	public Button() {
		this("");
	}

	public Button(String text) {
		this(text, null);
	}

	/**
	 * The command supplies the text and icon and also listens for presses. resetIcons then
	 * clears the state icons that the text and icon constructor had set to the icon.
	 */
	public Button(Command command) {
		this(command.getCommandName(), command.getIcon());
		this.addListener(command);
		this.command = command;
		setEnabled(command.isEnabled());
		this.resetIcons();
	}

	/**
	 * Clears each state icon so only the main icon remains; after each field it requests a new
	 * preferred size, rechecks animation registration and repaints.
	 */
	private void resetIcons() {
		this.focusedIcon = null;
		this.setShouldCalcPreferredSize(true);
		this.checkAnimation();
		this.repaint();
		this.disabledIcon = null;
		this.setShouldCalcPreferredSize(true);
		this.checkAnimation();
		this.repaint();
		this.pressedIcon = null;
		this.setShouldCalcPreferredSize(true);
		this.checkAnimation();
		this.repaint();
	}

	/**
	 * The previous command is removed from the dispatcher before the new one is added, so a
	 * replaced command gets no later presses.
	 */
	public final void setCommand(Command command) {
		if(this.command != null) {
			this.dispatcher.removeListener(this.command);
		}

		this.command = command;
		setText(command.getCommandName());
		setIcon(command.getIcon());
		setEnabled(command.isEnabled());
		this.resetIcons();
		this.addListener(command);
	}

	public Button(Image icon) {
		this("", icon);
	}

	/**
	 * Starts idle, with the pressed and focused icons sharing the given icon.
	 */
	public Button(String text, Image icon) {
		super(text);
		this.state = 2;
		super.setUIID("Button");
		super.setFocusable(true);
		this.setIcon(icon);
		this.pressedIcon = icon;
		this.focusedIcon = this.pressedIcon;
	}

	/**
	 * A press in progress keeps its pressed state when focus arrives; otherwise the button becomes
	 * focused.
	 */
	final void focusGainedInternal() {
		super.focusGainedInternal();
		if(this.state != 1) {
			this.state = 0;
		}

	}

	final void focusLostInternal() {
		super.focusLostInternal();
		this.state = 2;
	}

	public final int getState() {
		return this.state;
	}

	public final Image getPressedIcon() {
		return this.pressedIcon;
	}

	public final Image getFocusedIcon() {
		return this.focusedIcon;
	}

	/**
	 * Registration needs a form, so a button not yet in one is not registered here.
	 */
	final void checkAnimation() {
		super.checkAnimation();
		Form form;
		if((this.pressedIcon != null && this.pressedIcon.isAnimation() || this.focusedIcon != null &&
			this.focusedIcon.isAnimation() || this.disabledIcon != null && this.disabledIcon.isAnimation()) &&
				(form = super.getComponentForm()) != null) {
			form.registerAnimated(this);
		}

	}

	public final void addListener(ActionListener listener) {
		this.dispatcher.addListener(listener);
	}

	/**
	 * A disabled button with a disabledIcon shows that image. A focused button shows focusedIcon
	 * only when the display renders selection. A pressed button shows pressedIcon. Any missing
	 * target falls back to the icon.
	 */
	public final Image resolveIcon() {
		Image target = this.getIcon();
		if(!super.isEnabled() && this.disabledIcon != null) {
			target = this.disabledIcon;
		} else {
			switch(this.state) {
			case 0:
				if(Display.getInstance().shouldRenderSelection(this)) {
					target = this.focusedIcon != null?this.focusedIcon:this.getIcon();
				}
				break;
			case 1:
				target = this.pressedIcon != null?this.pressedIcon:this.getIcon();
			}
		}

		return target;
	}

	public final void enterPressed() {
		this.state = 1;
		super.repaint();
	}

	public final void press() {
		this.firePress(-1, -1);
	}

	/**
	 * Sets the state back to focused before notifying, and key and programmatic presses pass -1
	 * for both coordinates. With a command, listeners get an event whose source is the command,
	 * and any of them can consume it to stop the form's dispatchCommand.
	 */
	private void firePress(int x, int y) {
		this.state = 0;
		super.fireActionEvent();
		if(this.command != null) {
			ActionEvent event;
			this.dispatcher.fireActionEvent(event = new ActionEvent(this.command, this, x, y));
			if(!event.isConsumed()) {
				Form form;
				if((form = super.getComponentForm()) != null) {
					form.dispatchCommand(this.command, event);
				}
			}
		} else {
			this.dispatcher.fireActionEvent(new ActionEvent(this, x, y));
		}

		Display display;
		if((display = Display.getInstance()).isBuiltinSoundsEnabled()) {
			display.playBuiltinSound("press");
		}

		super.repaint();
	}

	/**
	 * Pressing fire shows the pressed look, and releasing it in handleKeyUp fires the press.
	 */
	public final void handleKeyDown(int keyCode) {
		if(Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
			this.enterPressed();
		}

	}

	public final void handleKeyUp(int keyCode) {
		if(Display.getInstance().getGameAction(keyCode) == Canvas.FIRE) {
			this.firePress(-1, -1);
		}

	}

	public final void onKeyRepeat(int keyCode) {
	}

	protected final void fireClicked() {
		this.enterPressed();
		this.firePress(-1, -1);
	}

	protected final boolean isSelectableInteraction() {
		return true;
	}

	public final void onPointerPressed(int[] xs, int[] ys) {
		super.resetDragState();
	}

	public final void onPointerReleased(int[] xs, int[] ys) {
		super.resetDragState();
	}

	/**
	 * Clears any drag and shows the pressed look; the press itself fires in onPointerDragged while
	 * that state holds.
	 */
	public final void onPointerMoved(int x, int y) {
		super.clearDrag();
		this.setDragActivated(false);
		this.enterPressed();
	}

	/**
	 * Fires only while still pressed, so a state already reset by dragInitiated or focus loss does
	 * not press.
	 */
	public final void onPointerDragged(int x, int y) {
		if(this.state == 1) {
			this.firePress(x, y);
		}

	}

	protected final void dragInitiated() {
		if(Display.getInstance().shouldRenderSelection(this)) {
			this.state = 0;
		} else {
			this.state = 2;
		}

		super.repaint();
	}

	/**
	 * Hover shows focus only where the display renders selection; elsewhere the button goes idle
	 * and repaints on every call.
	 */
	public final void pointerHover(int x, int y) {
		if(Display.getInstance().shouldRenderSelection(this)) {
			if(this.state != 0) {
				this.state = 0;
				super.repaint();
			}
		} else {
			this.state = 2;
			super.repaint();
		}

		super.pointerHover(x, y);
	}

	public final void render(Graphics g) {
		UIManager.getInstance().getLookAndFeel().drawButton(g, this);
	}

	protected final Dimension calcPreferredSize() {
		return UIManager.getInstance().getLookAndFeel().getButtonPreferredSize(this);
	}

	protected final Border getBorder() {
		return super.getStyle().getBorder();
	}

	final boolean isPressed() {
		return this.state == 1;
	}

	public final Command getCommand() {
		return this.command;
	}

	/**
	 * The pressed style takes the same alignment as the normal style.
	 */
	public final void setAlignment(int align) {
		super.setAlignment(align);
		super.getPressedStyle().setAlignment(align);
	}

	/**
	 * This advances only the icon that matches the current state. It reports true if that icon or
	 * the label itself changed.
	 */
	public final boolean update() {
		boolean animated = super.update();
		if(!super.isEnabled() && this.disabledIcon != null) {
			animated = this.disabledIcon.isAnimation() && this.disabledIcon.animate() || animated;
		} else {
			switch(this.state) {
			case 0:
				animated = this.focusedIcon != null && this.focusedIcon.isAnimation() && this.focusedIcon.animate() || animated;
				break;
			case 1:
				animated = this.pressedIcon != null && this.pressedIcon.isAnimation() && this.pressedIcon.animate() || animated;
			}
		}

		return animated;
	}
}
