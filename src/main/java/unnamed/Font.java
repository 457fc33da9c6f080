package unnamed;

import java.util.Hashtable;

/**
 * Wraps an lcdui font. Named fonts are defined by the theme resource.
 */
public final class Font {

	private static final Hashtable named = new Hashtable();
	private static Font defaultFont;
	private final javax.microedition.lcdui.Font font;

	private Font(javax.microedition.lcdui.Font font) {
		this.font = font;
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}

	/** The font the theme defined under this name, or null when it defined none. */
	public static Font getFont(String name) {
		return (Font)named.get(name);
	}

	static void define(String name, Font font) {
		named.put(name, font);
	}

	public static Font getDefaultFont() {
		if(defaultFont == null) {
			defaultFont = new Font(javax.microedition.lcdui.Font.getDefaultFont());
		}
		return defaultFont;
	}

	final javax.microedition.lcdui.Font getNativeFont() {
		return this.font;
	}

	public final int getHeight() {
		return this.font.getHeight();
	}

	public final int stringWidth(String s) {
		return this.font.stringWidth(s);
	}
}
