/*
 * Checks button states, focus and scrolling, wrapping, backgrounds, transitions, theme, back
 * command and flick interpolation in the running MIDlet with ads off. showForm adds children and
 * shows the form on the event thread but returns before layout, so positions are awaited with
 * waitFor.
 */
package unnamed;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The toolkit's rules, in the running MIDlet (ads off). */
public class ToolkitRulesTest {

	@BeforeClass
	public static void launch() throws Exception {
		start(new String[] {"SMID: 99"}, "1234");
	}

	static Form showForm(final Component... children) throws Exception {
		final Form f = new Form();
		onUi(() -> {
			for(Component c : children) {
				f.addComponent(c);
			}
			f.show();
		});
		return f;
	}

	@Test
	public void buttonStatesFollowFocusAndPressesAndADragDoesNotFire() throws Exception {
		Button a = new Button("a"), b = new Button("b");
		final Vector pressed = new Vector();
		ActionListener l = evt -> pressed.addElement(evt.getSource());
		// a gets the same listener twice; the count below shows it is kept once.
		a.addListener(l);
		a.addListener(l);
		b.addListener(l);
		showForm(a, b);
		// States seen here: 0 for the focused component, 1 while pressed, 2 for unfocused.
		assertEquals(0, a.getState());
		assertEquals(2, b.getState());
		// Only the press is sent: the state stays 1 until the release, which then fires.
		access().keyPressed(FIRE);
		onUi(() -> { });
		assertEquals("pressed until the key comes up", 1, a.getState());
		access().keyReleased(FIRE);
		onUi(() -> { });
		assertEquals(1, pressed.size());
		assertEquals(0, a.getState());
		waitFor("the layout", () -> b.getY() > 0);
		tap(b.getX() + 2, b.getY() + 2);
		assertSame(b, pressed.lastElement());
		assertEquals(2, pressed.size());
		assertEquals(2, a.getState());
		assertEquals(0, b.getState());
		// A drag 30 pixels away before releasing on the start point must not fire.
		access().pointerPressed(a.getX() + 2, a.getY() + 2);
		access().pointerDragged(a.getX() + 2, a.getY() + 30);
		access().pointerReleased(a.getX() + 2, a.getY() + 2);
		onUi(() -> { });
		assertEquals(2, pressed.size());
	}

	@Test
	public void aFormScrollsToTheFocusedComponentAndWrapsOnlyWhenCyclic() throws Exception {
		Component[] buttons = new Component[20];
		for(int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button("b" + i);
		}
		Form f = showForm(buttons);
		for(int i = 1; i < buttons.length; i++) {
			key(DOWN);
		}
		Component last = buttons[buttons.length - 1];
		assertSame(last, f.getFocused());
		assertTrue(f.getScrollY() > 0);
		// Scrolled just enough that the last button's bottom edge meets the form's bottom.
		assertEquals(f.getHeight(), last.getY() + last.getHeight() - f.getScrollY());
		key(DOWN);
		assertSame(last, f.getFocused());
		f.setCyclicFocus(true);
		key(DOWN);
		assertSame(buttons[0], f.getFocused());
		assertEquals(0, f.getScrollY());
		TextArea text = new TextArea("x\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx\nx");
		text.setGrowByContent(true);
		// With nothing focusable below "top", DOWN scrolls by the 7-pixel increment instead.
		text.setFocusable(false);
		Form g = showForm(new Button("top"), text);
		g.setScrollIncrement(7);
		key(DOWN);
		assertEquals("past the last focusable, DOWN scrolls", 7, g.getScrollY());
	}

	@Test
	public void wordWrapBreaksAtSpacesAndPlainWrapAtAnyCharacter() {
		TextArea t = new TextArea("aaa bbb ccc\nd");
		Font font = t.getStyle().getFont();
		TextArea.setWordWrap(true);
		// At the width of "aaa bbb c", word wrap breaks at the space before ccc, plain wrap cuts
		// after the c, and the newline always puts "d" on its own line.
		Vector lines = t.getLines(font.stringWidth("aaa bbb c"));
		assertEquals("[aaa bbb, ccc, d]", lines.toString());
		TextArea.setWordWrap(false);
		lines = t.getLines(font.stringWidth("aaa bbb c"));
		assertEquals("aaa bbb c", lines.elementAt(0));
		assertEquals("d", lines.lastElement());
	}

	static int pixel(Component c, int x, int y) {
		// Paints onto a white image of the component's size, so a transparent background reads
		// back 0xffffff.
		Image img = Image.createImage(c.getWidth(), c.getHeight(), 0xffffff);
		c.paintComponent(img.getGraphics());
		int[] rgb = new int[1];
		img.getImage().getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xffffff;
	}

	@Test
	public void backgroundTypesPaintTheirColoursGradientsAndImages() {
		Label c = new Label();
		c.setSize(new Dimension(20, 20));
		Style s = c.getUnselectedStyle();
		s.setBgColor(0xff0000);
		assertEquals("transparent until told", 0xffffff, pixel(c, 10, 10));
		s.setBgTransparency(255);
		assertEquals(0xff0000, pixel(c, 10, 10));
		s.setBgGradient(0x000000, 0xffffff);
		// Type 6 shades top to bottom with left and right equal; type 7 shades left to right.
		s.setBgType(6);
		assertTrue(pixel(c, 10, 0) < pixel(c, 10, 19));
		assertEquals(pixel(c, 0, 10), pixel(c, 19, 10));
		s.setBgType(7);
		assertTrue(pixel(c, 0, 10) < pixel(c, 19, 10));
		s.setBgImage(Image.createImage(4, 4, 0x0000ff));
		// Type 1 scales the 4-pixel image to fill all 20 pixels.
		s.setBgType(1);
		assertEquals(0x0000ff, pixel(c, 19, 19));
		assertEquals("scaled once and kept", 20, s.getBgImage().getWidth());
		s.setBgImage(Image.createImage(4, 4, 0x0000ff));
		// Type 24 draws the image unscaled in the middle over the colour: (10,10) falls in pixels
		// 8 to 11, (1,1) outside.
		s.setBgType(24);
		assertEquals(0x0000ff, pixel(c, 10, 10));
		assertEquals(0xff0000, pixel(c, 1, 1));
	}

	@Test
	public void transitionsSlideFromTheWholeWidthOrHeightToTheirPlace() throws Exception {
		Form a = new Form(), b = new Form();
		Transition slide = Transition.createSlide(300, true);
		slide.init(a, b);
		// The slide starts more than nine tenths of the width away from its place.
		assertTrue(slide.getOffset() > b.getWidth() * 9 / 10);
		Transition up = Transition.createSlideUp(300);
		up.init(a, b);
		assertTrue(up.getOffset() > b.getWidth());
		b.setTransitionInAnimator(slide);
		// Shown with an in-transition, the display runs it until done, then clears it, and the
		// offset reaches 0.
		onUi(b::show);
		assertSame(slide, Display.getInstance().getTransition());
		waitFor("the slide to end", () -> Display.getInstance().getTransition() == null);
		assertEquals(0, slide.getOffset());
	}

	@Test
	public void theThemeGivesFontsAndSelectedOnlyKeysAndMakesColouredBackgroundsOpaque() throws Exception {
		Resources res = Resources.open("/res/app/LWUITtheme.res");
		UIManager.getInstance().setThemeProps(res.getTheme("LWUITDefault"));
		Style plain = UIManager.getInstance().getComponentStyle("Button", false);
		Style selected = UIManager.getInstance().getComponentStyle("Button", true);
		assertEquals(0xfff9cc, plain.getBgColor());
		assertEquals(0xff99cc, selected.getBgColor());
		assertSame(Font.getFont("font1"), selected.getFont());
		// Button's coloured background is opaque, while Label keeps transparency 0.
		assertEquals(255, plain.getBgTransparency());
		assertEquals(0, UIManager.getInstance().getComponentStyle("Label", false).getBgTransparency());
	}

	@Test
	public void theBackSoftKeyDispatchesToEachCommandListenerOnce() throws Exception {
		Form f = showForm();
		final Command back = new Command("Back");
		final Vector got = new Vector();
		ActionListener l = evt -> got.addElement(evt.getCommand());
		onUi(() -> {
			f.setBackCommand(back);
			f.addCommandListener(l);
			f.addCommandListener(l);
		});
		// LEFT_SOFT is not the back key here; RIGHT_SOFT is, and the doubly added listener hears
		// it once.
		key(LEFT_SOFT);
		assertEquals(0, got.size());
		key(RIGHT_SOFT);
		assertEquals("[" + back + "]", got.toString());
	}

	@Test
	public void aFlickStartsUnfinishedAndComesToRestAtItsDurationCountedFromItsStartTime() {
		Interpolator fall = Interpolator.createFlick(100, 0, -0.8F, 0);
		fall.start();
		assertFalse(fall.isFinished());
		// Velocity 0.8 with friction 0.0004 comes to rest after 2000 ms, 800 on.
		Interpolator flick = Interpolator.createFlick(0, 1000, 0.8F, 0);
		// Paused at 3000 ms from a start of 0, past the 2000 ms rest, so the value holds at 800.
		flick.setPausedAt(3000);
		assertEquals(800, flick.getValue(), 1);
		flick.setStartTime(1000);
		flick.setPausedAt(2000);
		// After 1000 ms: 0.8·1000 − 0.0004·1000²/2 = 800 − 200 = 600.
		assertEquals(600, flick.getValue(), 1);
	}
}
