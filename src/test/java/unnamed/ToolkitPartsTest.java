/*
 * Exercises MediaListener, a growing TextArea's animation, VirtualKeyboard with its tooltip, and
 * TimedScreen inside the running MIDlet. Forms are built and shown through onUi so toolkit calls
 * happen on the event thread, and layout is awaited by polling positions.
 */
package unnamed;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

/** MediaListener, AnimationRenderer, Tooltip and ActionCommand at work. */
public class ToolkitPartsTest {

	@BeforeClass
	public static void launch() throws Exception {
		start(new String[] {"SMID: 99"}, "1234");
	}

	@Test
	public void mediaListenerReleasesItsPlayerAtEndOfMediaOnce() {
		final Vector calls = new Vector();
		Player player = (Player)Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class},
				(proxy, method, args) -> {
					calls.addElement(method.getName());
					// Records every call's name and returns 0 for long-returning methods such as
					// getMediaTime, null otherwise.
					return method.getReturnType() == long.class ? Long.valueOf(0) : null;
				});
		MediaListener listener = new MediaListener(player);
		listener.play();
		listener.playerUpdate(player, "endOfMedia", null);
		// The second endOfMedia must not stop or close the player again.
		listener.playerUpdate(player, "endOfMedia", null);
		assertEquals("[addPlayerListener, start, getMediaTime, stop, close]", calls.toString());
	}

	@Test
	public void aGrowingTextAreaOnAShowingFormAnimatesToItsPreferredSize() throws Exception {
		final TextArea text = new TextArea("one");
		text.setGrowByContent(true);
		Form f = new Form();
		onUi(() -> {
			f.addComponent(text);
			f.show();
		});
		waitFor("the layout", () -> text.getHeight() > 0);
		// One line is the font height plus the vertical insets.
		assertEquals("one line", text.getStyle().getFont().getHeight() + text.getStyle().getVerticalInsets(), text.getHeight());
		onUi(() -> text.setText("one\ntwo\nthree"));
		final int target = 3 * text.getStyle().getFont().getHeight() + text.getStyle().getVerticalInsets();
		waitFor("the animation to end at the preferred size", () -> text.getHeight() == target && text.getPreferredH() == target);
	}

	static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, not its superclasses.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void theVirtualKeyboardTypesAKeyWithTheTooltipOverIt() throws Exception {
		final TextArea target = new TextArea("");
		final Form f = new Form();
		final VirtualKeyboard[] kb = new VirtualKeyboard[1];
		onUi(() -> {
			f.addComponent(target);
			f.show();
			kb[0] = new VirtualKeyboard(target);
			kb[0].show();
		});
		waitFor("the keys laid out", () -> kb[0].getFocused().getY() > 0);
		// The keyboard starts focused on its q key.
		Button q = (Button)kb[0].getFocused();
		key(FIRE);
		assertEquals("q", target.getText());
		Label tip = (Label)field(field(kb[0], "tooltip"), "widget");
		assertEquals("q", tip.getText());
		// Centres agree within one pixel, and the tip sits wholly above the key.
		assertEquals(q.getX() + q.getWidth() / 2, tip.getX() + tip.getWidth() / 2, 1);
		assertTrue(tip.getY() + tip.getHeight() <= q.getY());
		// Back closes the keyboard and shows the form again.
		key(RIGHT_SOFT);
		assertSame(f, form());
	}

	@Test
	public void aTimedScreenRestartsFromZeroAndExitGoesBackWhilePaused() throws Exception {
		Form before = form();
		final TimedScreen[] screen = new TimedScreen[1];
		onUi(() -> {
			screen[0] = new TimedScreen(60);
			screen[0].show();
		});
		waitFor("a second", () -> screen[0].getSeconds() >= 1);
		key(LEFT_SOFT);
		// LEFT_SOFT restarts the count from zero.
		assertEquals(0, screen[0].getSeconds());
		waitFor("a second", () -> screen[0].getSeconds() >= 1);
		key(RIGHT_SOFT);
		assertSame(before, form());
		int paused = screen[0].getSeconds();
		// Longer than one second, so a running count would have moved.
		Thread.sleep(1100);
		assertEquals(paused, screen[0].getSeconds());
	}
}
