/*
 * Lazily creates one shared instance that holds a flat property table and one LookAndFeel.
 * getComponentStyle builds a new Style on each call by looking up each known property, and prefers
 * the focused variant when asked.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Holds the theme and makes each component's styles from it. Theme keys are UIID.key for every
 * state and UIID.sel#key for the focused one only.
 */
public final class UIManager {

	private static UIManager instance;
	private Hashtable themeProps = new Hashtable();
	private final LookAndFeel lookAndFeel = new LookAndFeel();

	public static UIManager getInstance() {
		if(instance == null) {
			instance = new UIManager();
		}
		return instance;
	}

	/**
	 * The table is replaced as a whole; styles built earlier keep their values.
	 */
	public final void setThemeProps(Hashtable props) {
		this.themeProps = props;
	}

	public final LookAndFeel getLookAndFeel() {
		return this.lookAndFeel;
	}

	/**
	 * With selected true, "Label.sel#fgColor" wins, and "Label.fgColor" is the fallback.
	 */
	private String get(String uiid, String key, boolean selected) {
		Object value = selected ? this.themeProps.get(uiid + ".sel#" + key) : null;
		return (String)(value != null ? value : this.themeProps.get(uiid + "." + key));
	}

	final Style getComponentStyle(String uiid, boolean selected) {
		Style style = new Style();
		String value;
		if((value = get(uiid, "fgColor", selected)) != null) {
			// Colours are hex, so "ff0000" gives 16711680.
			style.setFgColor(Integer.parseInt(value, 16));
		}
		if((value = get(uiid, "bgColor", selected)) != null) {
			style.setBgColor(Integer.parseInt(value, 16));
			// A new Style has transparency 0, so giving a colour also makes the background opaque.
			style.setBgTransparency(255);
		}
		if((value = get(uiid, "bgType", selected)) != null) {
			style.setBgType(Integer.parseInt(value));
		}
		if((value = get(uiid, "bgGradient", selected)) != null) {
			// The text splits at its first comma, so "000000,ffffff" gives start 0 and end
			// 16777215; a value with no comma throws.
			int comma = value.indexOf(',');
			style.setBgGradient(Integer.parseInt(value.substring(0, comma), 16), Integer.parseInt(value.substring(comma + 1), 16));
		}
		if((value = get(uiid, "font", selected)) != null) {
			style.setFont(Font.getFont(value));
		}
		if((value = get(uiid, "border", selected)) != null) {
			style.setBorder(new Border(Integer.parseInt(value, 16)), false);
		}
		return style;
	}
}
