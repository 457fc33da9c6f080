package unnamed;

/**
 * Draws and sizes labels and buttons: an icon and a text beside it (text position 3 right, 1
 * left) or above and below it (0 above, 2 below), placed by the style's alignment.
 */
public final class LookAndFeel {

	public final void drawButton(Graphics g, Button b) {
		drawLabel(g, b, b.resolveIcon());
	}

	public final Dimension getButtonPreferredSize(Button b) {
		return getLabelPreferredSize(b);
	}

	/** {text width, text height, icon width, icon height, gap, content width, content height} */
	private static int[] measure(Label l, Image icon) {
		String text = l.getText();
		int tw = text.length() == 0 ? 0 : l.getStyle().getFont().stringWidth(text);
		int th = text.length() == 0 ? 0 : l.getStyle().getFont().getHeight();
		int iw = icon == null ? 0 : icon.getWidth(), ih = icon == null ? 0 : icon.getHeight();
		int gap = tw > 0 && iw > 0 ? l.getGap() : 0;
		boolean across = l.getTextPosition() % 2 == 1;
		return new int[] {tw, th, iw, ih, gap, across ? iw + gap + tw : Math.max(iw, tw), across ? Math.max(ih, th) : ih + gap + th};
	}

	final void drawLabel(Graphics g, Label l, Image icon) {
		Style s = l.getStyle();
		int[] m = measure(l, icon);
		int innerW = l.getWidth() - s.getHorizontalInsets(), innerH = l.getHeight() - s.getVerticalInsets();
		int align = s.getAlignment();
		int x = l.getX() + s.getPadding(Style.LEFT) + (align == 4 ? (innerW - m[5]) / 2 : align == 3 ? innerW - m[5] : 0);
		int y = l.getY() + s.getPadding(Style.TOP) + (innerH - m[6]) / 2;
		int pos = l.getTextPosition();
		boolean textFirst = pos < 2;
		int tx, ty, ix, iy;
		if(pos % 2 == 1) {
			ty = y + (m[6] - m[1]) / 2;
			iy = y + (m[6] - m[3]) / 2;
			tx = textFirst ? x : x + m[2] + m[4];
			ix = textFirst ? x + m[0] + m[4] : x;
		} else {
			tx = x + (m[5] - m[0]) / 2;
			ix = x + (m[5] - m[2]) / 2;
			ty = textFirst ? y : y + m[3] + m[4];
			iy = textFirst ? y + m[1] + m[4] : y;
		}
		if(icon != null) {
			g.drawImage(icon, ix, iy);
		}
		if(m[0] > 0) {
			g.setColor(s.getFgColor());
			g.setFont(s.getFont());
			g.drawString(l.getText(), tx, ty);
		}
	}

	final Dimension getLabelPreferredSize(Label l) {
		int[] m = measure(l, l.getIcon());
		Style s = l.getStyle();
		return new Dimension(m[5] + s.getHorizontalInsets(), m[6] + s.getVerticalInsets());
	}
}
