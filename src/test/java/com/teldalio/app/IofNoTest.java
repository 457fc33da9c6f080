package com.teldalio.app;

import static com.teldalio.app.Emulator.*;
import static org.junit.Assert.*;

import org.junit.Test;

import obsatra.AdCanvas;
import unnamed.Button;

public class IofNoTest {

	/** IOF "No" stores "Yes" without asking; the status check then says OFF, so no ad shows. */
	@Test
	public void iofNoStoresYesWithoutAskingAndAStatusOffSkipsTheStartAd() throws Exception {
		start(new String[] {"IOF: No", "SMID: 99"}, "1234");
		assertEquals(0, server.checks);
		assertEquals("Yes", SavedValues.loadValue("CheckADD"));
		assertTrue(output().contains("Enter In Main menu:"));
		assertFalse(lcdui().getCurrent() instanceof AdCanvas);
		assertEquals("START", ((Button)form().getComponentAt(1)).getText());
	}
}
