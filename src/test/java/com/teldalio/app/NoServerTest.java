/*
 * With no enabled ids the proxy port is closed, so every request fails; the menu must still show,
 * nothing be stored, and EXIT close the MIDlet.
 */
package com.teldalio.app;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Button;

public class NoServerTest {

	@Test
	public void withNoServerTheMenuShowsWithoutAdsAndExitClosesTheMidlet() throws Exception {
		start(new String[0]);
		assertEquals("EXIT", ((Button)form().getComponentAt(4)).getText());
		assertEquals("", SavedValues.loadValue("CheckADD"));
		key(UP);
		access().keyPressed(FIRE);
		access().keyReleased(FIRE);
		waitFor("the MIDlet to close", Emulator::closed);
	}
}
