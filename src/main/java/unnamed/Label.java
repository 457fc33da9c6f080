package unnamed;

/**
 * A text and an optional icon, drawn and sized by the look and feel.
 */
public class Label extends Component {

	private String text;
	private Image icon;
	private int gap = 2;
	private int textPosition = 3;

	public Label() {
		this("");
	}

	public Label(String text) {
		this.text = text;
		setUIID("Label");
	}

	public void setText(String text) {
		this.text = text;
		setShouldCalcPreferredSize(true);
		repaint();
	}

	public final String getText() {
		return this.text;
	}

	public final void setIcon(Image icon) {
		this.icon = icon;
		setShouldCalcPreferredSize(true);
		repaint();
	}

	public final Image getIcon() {
		return this.icon;
	}

	public final void setGap(int gap) {
		this.gap = gap;
		setShouldCalcPreferredSize(true);
	}

	public final int getGap() {
		return this.gap;
	}

	/** 3 puts the text right of the icon, 1 left of it, 0 above it and 2 below it. */
	public final void setTextPosition(int position) {
		this.textPosition = position;
		setShouldCalcPreferredSize(true);
	}

	public final int getTextPosition() {
		return this.textPosition;
	}

	public void setAlignment(int align) {
		getUnselectedStyle().setAlignment(align);
		getSelectedStyle().setAlignment(align);
	}

	public boolean update() {
		return this.icon != null && this.icon.isAnimation() && this.icon.animate();
	}

	public void render(Graphics g) {
		UIManager.getInstance().getLookAndFeel().drawLabel(g, this, this.icon);
	}

	protected Dimension calcPreferredSize() {
		return UIManager.getInstance().getLookAndFeel().getLabelPreferredSize(this);
	}
}
