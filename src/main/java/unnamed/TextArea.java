package unnamed;

import java.util.Vector;

/**
 * Multi-line text, broken into lines at its width: at spaces while word wrap is on, else at any
 * character. Growing by content, it is as tall as its lines; else one line tall.
 */
public class TextArea extends Component {

	private static boolean wordWrap;
	private String text;
	private boolean growByContent;

	public TextArea() {
		this("");
	}

	public TextArea(String text) {
		this.text = text;
		setUIID("TextArea");
		setFocusable(true);
	}

	public static void setWordWrap(boolean wrap) {
		wordWrap = wrap;
	}

	public final void setGrowByContent(boolean grow) {
		this.growByContent = grow;
		setShouldCalcPreferredSize(true);
	}

	public final String getText() {
		return this.text;
	}

	/** On a showing form a growing text area animates to its new size. */
	public final void setText(String text) {
		this.text = text;
		setShouldCalcPreferredSize(true);
		Form form = getComponentForm();
		if(this.growByContent && form != null && form.isVisible()) {
			growShrink(300);
		} else {
			repaint();
		}
	}

	final Vector getLines(int width) {
		Vector lines = new Vector();
		Font font = getStyle().getFont();
		String t = this.text;
		for(int start = 0; start < t.length();) {
			int end = start, space = -1;
			while(end < t.length() && t.charAt(end) != '\n' && font.stringWidth(t.substring(start, end + 1)) <= width) {
				if(t.charAt(end) == ' ') {
					space = end;
				}
				end++;
			}
			if(end < t.length() && t.charAt(end) != '\n' && !(wordWrap && t.charAt(end) == ' ')) {
				if(wordWrap && space > start) {
					end = space;
				} else if(end == start) {
					end++;
				}
			}
			lines.addElement(t.substring(start, end));
			start = end < t.length() && (t.charAt(end) == '\n' || wordWrap && t.charAt(end) == ' ') ? end + 1 : end;
		}
		return lines;
	}

	public void render(Graphics g) {
		Style s = getStyle();
		Vector lines = getLines(getWidth() - s.getHorizontalInsets());
		g.setColor(s.getFgColor());
		g.setFont(s.getFont());
		for(int i = 0; i < lines.size(); i++) {
			g.drawString((String)lines.elementAt(i), getX() + s.getPadding(Style.LEFT), getY() + s.getPadding(Style.TOP) + i * s.getFont().getHeight());
		}
	}

	protected Dimension calcPreferredSize() {
		Style s = getStyle();
		int width = getWidth() > 0 ? getWidth() : Display.getInstance().getDisplayWidth();
		int rows = this.growByContent ? getLines(width - s.getHorizontalInsets()).size() : 1;
		return new Dimension(width, rows * s.getFont().getHeight() + s.getVerticalInsets());
	}
}
