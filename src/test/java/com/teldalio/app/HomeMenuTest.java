/*
 * Checks the home menu, joke list, help and about screens when the server does not enable the
 * launched app id. One launch serves every test, and each test first rebuilds the home menu, so
 * focus starts on the banner at index 0 and the tests do not depend on their order.
 */
package com.teldalio.app;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.Button;
import unnamed.Display;
import unnamed.Font;
import unnamed.Form;
import unnamed.Label;
import unnamed.TextArea;

/** The app with an app id that the ad server does not enable: the screens, by keys and pointer. */
public class HomeMenuTest {

	@BeforeClass
	public static void launch() throws Exception {
		start(new String[] {"SMID: 99"}, "1234");
	}

	@Before
	public void home() throws Exception {
		onUi(MainMenu::new);
	}

	static Button button(int i) {
		return (Button)form().getComponentAt(i);
	}

	static String text(int i) {
		return ((TextArea)form().getComponentAt(i)).getText();
	}

	@Test
	public void anAppIdTheServerDoesNotEnableGetsTheMenuWithNoAdsAndNothingStored() {
		assertEquals(1, server.checks);
		// An empty string here means no answer was stored.
		assertEquals("", SavedValues.loadValue("CheckADD"));
		assertEquals(0, server.getAdRequests());
		assertEquals(0, server.launches);
	}

	@Test
	public void homeMenuShowsABannerSlotAndFourThemedButtons() {
		String[] labels = {"", "START", "HELP", "ABOUT", "EXIT"};
		assertEquals(labels.length, form().getComponentCount());
		for(int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], button(i).getText());
		}
		assertNotNull(button(0).getIcon());
		assertSame(Font.getFont("font1"), button(1).getUnselectedStyle().getFont());
		assertEquals(0xFFF9CC, button(1).getUnselectedStyle().getBgColor());
		// Background type 6 is the vertical gradient, as ToolkitRulesTest checks by pixel.
		assertEquals(6, form().getUnselectedStyle().getBgType());
	}

	@Test
	public void startListsTheJokesAndOpensOneWithBannerAndWholeTextThenBackGoesBack() throws Exception {
		key(DOWN);
		key(FIRE);
		Form list = form();
		assertEquals(AppStrings.jokes.length, list.getComponentCount());
		for(int i = 0; i < AppStrings.jokes.length; i++) {
			// Each entry shows the joke's first 25 characters, so every joke must be at least that
			// long.
			assertEquals(AppStrings.jokes[i].substring(0, 25), ((Button)list.getComponentAt(i)).getText());
		}
		assertNotNull(((Button)list.getComponentAt(0)).getIcon());
		key(DOWN);
		// Two DOWNs from the first entry focus the third joke, index 2.
		key(DOWN);
		key(FIRE);
		assertNotSame(list, form());
		assertNotNull(button(0).getIcon());
		assertEquals(AppStrings.jokes[2].substring(0, 50), ((Label)form().getComponentAt(1)).getText());
		assertEquals(AppStrings.jokes[2], text(2));
		// Taller than three lines of that font shows the text wraps.
		assertTrue("word-wrapped", form().getComponentAt(2).getPreferredH() > 3 * Font.getFont(64, 0, 16).getHeight());
		key(RIGHT_SOFT);
		// Back returns to the same list object, not a rebuilt one.
		assertSame(list, form());
		key(RIGHT_SOFT);
		assertEquals("START", button(1).getText());
	}

	@Test
	public void helpAndAboutShowTheirTextsAndBackReturnsHome() throws Exception {
		key(DOWN);
		key(DOWN);
		key(FIRE);
		assertEquals(AppStrings.hint, text(1));
		key(RIGHT_SOFT);
		assertEquals("ABOUT", button(3).getText());
		// Returning home puts focus back on the banner, so three DOWNs reach ABOUT.
		key(DOWN);
		key(DOWN);
		key(DOWN);
		key(FIRE);
		assertTrue(text(1).contains("\nJokes\n") && text(1).contains("Teldalio"));
		key(RIGHT_SOFT);
		assertEquals("HELP", button(2).getText());
	}

	@Test
	public void focusWrapsAndOnlyTheFocusedButtonShowsItsSelectedColours() throws Exception {
		// UP from the banner wraps round to EXIT.
		key(UP);
		assertSame(button(4), form().getFocused());
		assertEquals(0xFF99CC, button(4).getStyle().getBgColor());
		assertEquals(0xFFF9CC, button(3).getStyle().getBgColor());
		key(DOWN);
		assertSame(button(0), form().getFocused());
	}

	@Test
	public void aTapPressesOnlyThatButtonAndTriesThePressSound() throws Exception {
		Button help = button(2);
		// Waits for a laid-out position, otherwise the tap could land somewhere else.
		waitFor("the menu laid out", () -> help.getY() > 0);
		tap(help.getX() + 5, help.getY() + 5);
		assertEquals(AppStrings.hint, text(1));
		// headless MicroEmulator has no audio line: the failure is printed and sounds turn off
		assertTrue(output().contains("Built-in sounds off"));
		assertFalse(Display.getInstance().isBuiltinSoundsEnabled());
	}
}
