/*
 * Reads the whole resource as UTF-8, then parses it one line at a time. Font lines go straight to
 * Font.define, and every other line is grouped into one Hashtable per theme name, which getTheme
 * later returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A theme resource: a text file of "font.NAME=face,style,size" lines, which define named fonts,
 * and "THEME.UIID.key=value" lines, which fill the theme THEME. Lines starting with # are skipped.
 */
public final class Resources {

	private final Hashtable themes = new Hashtable();

	public static Resources open(String path) throws IOException {
		InputStream in = Resources.class.getResourceAsStream(path);
		if(in == null) {
			throw new IOException("No resource " + path);
		}
		String text;
		try {
			text = new String(AdLoader.read(in), "UTF-8");
		} finally {
			in.close();
		}
		Resources res = new Resources();
		for(int start = 0; start < text.length();) {
			int end = text.indexOf('\n', start);
			if(end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end).trim();
			// Moving past the newline means a last line with no newline ends the loop at
			// text.length().
			start = end + 1;
			int eq = line.indexOf('=');
			int dot = line.indexOf('.');
			// A line needs a dot before its first '=', so "a=b.c" is skipped because its dot comes
			// after the '='.
			if(line.startsWith("#") || eq < 0 || dot < 0 || dot > eq) {
				continue;
			}
			// Only the first dot splits, so "Dark.Label.fgColor=ff0000" gives theme Dark and key
			// "Label.fgColor".
			String key = line.substring(dot + 1, eq).trim();
			String value = line.substring(eq + 1).trim();
			String name = line.substring(0, dot);
			if(name.equals("font")) {
				// The value must hold face, style and size split by two commas; with fewer commas,
				// substring or parseInt throws out of open.
				int c1 = value.indexOf(','), c2 = value.indexOf(',', c1 + 1);
				Font.define(key, Font.getFont(Integer.parseInt(value.substring(0, c1).trim()),
						Integer.parseInt(value.substring(c1 + 1, c2).trim()), Integer.parseInt(value.substring(c2 + 1).trim())));
			} else {
				Hashtable theme = (Hashtable)res.themes.get(name);
				if(theme == null) {
					res.themes.put(name, theme = new Hashtable());
				}
				// A repeated key in the same theme replaces the earlier value, so the later line
				// wins.
				theme.put(key, value);
			}
		}
		return res;
	}

	public final Hashtable getTheme(String name) {
		return (Hashtable)this.themes.get(name);
	}
}
