package unnamed;

/**
 * The base of every widget: bounds inside its form, styles made from the theme by UIID, the
 * preferred size, painting, and the hooks that the form calls for keys and the pointer.
 */
public class Component implements Animation {

	private int x;
	private int y;
	private int width;
	private int height;
	Form parent;
	private String uiid = "Component";
	private boolean focusable;
	private boolean enabled = true;
	private boolean focused;
	private boolean dragActivated;
	private Style unselectedStyle;
	private Style selectedStyle;
	private Style pressedStyle;
	private Dimension preferredSize;
	private Dimension calculatedSize;
	private boolean shouldCalcPreferredSize = true;
	private final AnimationRenderer bgPainter = new AnimationRenderer(this);

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}

	public final int getWidth() {
		return this.width;
	}

	public final int getHeight() {
		return this.height;
	}

	public final void setX(int x) {
		this.x = x;
	}

	public final void setY(int y) {
		this.y = y;
	}

	public final void setWidth(int width) {
		if(width != this.width) {
			this.width = width;
			this.shouldCalcPreferredSize = true;
		}
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final void setSize(Dimension size) {
		setWidth(size.getWidth());
		setHeight(size.getHeight());
	}

	public final Form getComponentForm() {
		return this.parent;
	}

	public final void setUIID(String uiid) {
		this.uiid = uiid;
		this.unselectedStyle = this.selectedStyle = this.pressedStyle = null;
		this.shouldCalcPreferredSize = true;
	}

	public final void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public final boolean isFocusable() {
		return this.focusable;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	final void setFocus(boolean focused) {
		if(focused != this.focused) {
			this.focused = focused;
			this.shouldCalcPreferredSize = true;
			if(focused) {
				focusGainedInternal();
			} else {
				focusLostInternal();
			}
			repaint();
		}
	}

	void focusGainedInternal() {
	}

	void focusLostInternal() {
	}

	public final Style getUnselectedStyle() {
		if(this.unselectedStyle == null) {
			this.unselectedStyle = UIManager.getInstance().getComponentStyle(this.uiid, false);
		}
		return this.unselectedStyle;
	}

	public final Style getSelectedStyle() {
		if(this.selectedStyle == null) {
			this.selectedStyle = UIManager.getInstance().getComponentStyle(this.uiid, true);
		}
		return this.selectedStyle;
	}

	public final Style getPressedStyle() {
		if(this.pressedStyle == null) {
			this.pressedStyle = UIManager.getInstance().getComponentStyle(this.uiid, true);
		}
		return this.pressedStyle;
	}

	/** The selected style while the component has focus, else the unselected one. */
	public final Style getStyle() {
		return this.focused ? getSelectedStyle() : getUnselectedStyle();
	}

	/** A size set with setPreferredSize wins; else the calculated one, made anew when asked to. */
	public final Dimension getPreferredSize() {
		if(this.preferredSize != null) {
			return this.preferredSize;
		}
		if(this.shouldCalcPreferredSize || this.calculatedSize == null) {
			this.calculatedSize = calcPreferredSize();
			this.shouldCalcPreferredSize = false;
		}
		return this.calculatedSize;
	}

	public final int getPreferredW() {
		return getPreferredSize().getWidth();
	}

	public final int getPreferredH() {
		return getPreferredSize().getHeight();
	}

	public final void setPreferredSize(Dimension size) {
		this.preferredSize = size;
	}

	public final void setShouldCalcPreferredSize(boolean shouldCalc) {
		this.shouldCalcPreferredSize = shouldCalc;
	}

	protected Dimension calcPreferredSize() {
		return new Dimension(getStyle().getHorizontalInsets(), getStyle().getVerticalInsets());
	}

	/** Background, border and content, clipped to the bounds. */
	public final void paintComponent(Graphics g) {
		int clipX = g.getClipX(), clipY = g.getClipY(), clipW = g.getClipWidth(), clipH = g.getClipHeight();
		g.clipRect(this.x, this.y, this.width, this.height);
		this.bgPainter.drawFrame(g, new Rectangle(this.x, this.y, this.width, this.height));
		Border border = getBorder();
		if(border != null) {
			border.paint(g, this);
		}
		render(g);
		g.setClip(clipX, clipY, clipW, clipH);
	}

	protected Border getBorder() {
		return getStyle().getBorder();
	}

	/** A cached background costs 4 bytes a pixel, so it is kept only while memory allows. */
	final boolean shouldCacheBackground() {
		return Runtime.getRuntime().freeMemory() > this.width * this.height * 8;
	}

	public void render(Graphics g) {
	}

	public boolean update() {
		return false;
	}

	public void handleKeyDown(int keyCode) {
	}

	public void handleKeyUp(int keyCode) {
	}

	public void onKeyRepeat(int keyCode) {
	}

	public void onPointerPressed(int[] xs, int[] ys) {
	}

	public void onPointerReleased(int[] xs, int[] ys) {
	}

	public void onPointerDragged(int x, int y) {
	}

	public void pointerHover(int x, int y) {
	}

	/** Called once when a pointer press on this component turns into a drag. */
	protected void dragInitiated() {
	}

	/** Called when the pointer is pressed and released on this component without a drag. */
	protected void fireClicked() {
	}

	/** True when a click should focus the component before it is handled. */
	protected boolean isSelectableInteraction() {
		return false;
	}

	final boolean isDragActivated() {
		return this.dragActivated;
	}

	public final void setDragActivated(boolean dragActivated) {
		this.dragActivated = dragActivated;
	}

	protected final void resetDragState() {
		this.dragActivated = false;
	}

	/** Makes the form measure a further drag from the next pointer position. */
	protected final void clearDrag() {
		if(this.parent != null) {
			this.parent.forgetDragPosition();
		}
	}

	/** Moves the form's focus here when this is one of its children, so the pressed one is the focused one. */
	void fireActionEvent() {
		if(this.parent != null && this.parent.contains(this)) {
			this.parent.setFocused(this);
		}
	}

	void checkAnimation() {
		Image bg = getStyle().getBgImage();
		if(bg != null && bg.isAnimation() && this.parent != null) {
			this.parent.registerAnimated(this);
		}
	}

	public void repaint() {
		if(this.parent != null) {
			this.parent.repaint();
		}
	}

	/** Animates the preferred size from the current size to the size the content needs. */
	public final void growShrink(int duration) {
		Dimension target = calcPreferredSize();
		Interpolator w = Interpolator.createDecelerate(this.width, target.getWidth(), duration);
		Interpolator h = Interpolator.createDecelerate(this.height, target.getHeight(), duration);
		w.start();
		h.start();
		this.parent.registerAnimated(new AnimationRenderer(this, w, h));
	}
}
