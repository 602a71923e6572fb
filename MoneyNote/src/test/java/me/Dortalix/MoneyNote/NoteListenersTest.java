/*
 * Plays scripted sessions through Play and checks the printed lines. A money note is kept out of
 * crafting and villager trades unless the config allows both, and the update check reports what
 * the local site answers or that it could not connect.
 */
package me.Dortalix.MoneyNote;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoteListenersTest {

	/**
	 * Admin makes a 60 note and holds it for the first craft and trade. After switching to slot 1
	 * and filling the inventory with dirt, the second pair is tried without it.
	 */
	static final String[] OFFER = {"join Admin 0 mn.servernote", "Admin /mn create 60", "Admin craft", "Admin trade", "Admin hold 1", "Admin fill DIRT", "Admin craft", "Admin trade"};

	@TempDir
	Path dir;

	@Test
	void notesAreKeptOutOfCraftsAndTrades() throws Exception {
		String out = Play.run(dir, OFFER);
		assertTrue(out.contains("[Admin] This item cannot be used in a crafting table!\n* the craft is cancelled\n"
				+ "[Admin] This item cannot be traded!\n* the trade is cancelled\n* the craft goes through\n* the trade goes through"), out);
	}

	@Test
	void notesGoThroughWhenAllowed() throws Exception {
		Play.config(dir, "reject-crafting: false\nreject-villager-trading: false\n");
		String out = Play.run(dir, OFFER);
		assertTrue(out.contains("[Admin] Server sent you a money note of $60.0!\n* the craft goes through\n* the trade goes through\n"), out);
	}

	@Test
	void updateCheckerReportsTheSitesAnswer() throws Exception {
		assertTrue(Play.run(dir, "stop").contains("[console] [MoneyNote] Plugin is up to date! - 1.2.8"));
		String url = System.getProperty("moneynote.update-url");
		try (ServerSocket closed = new ServerSocket(0)) {
			Play.newest = "1.2.9";
			assertTrue(Play.run(dir, "stop").contains("[console] You are using an older version of MoneyNote!"));
			// The port was free a moment ago, so once it is closed nothing listens there and the
			// check has to fail.
			System.setProperty("moneynote.update-url", "http://localhost:" + closed.getLocalPort() + "/");
			closed.close();
			assertTrue(Play.run(dir, "stop").contains("[console] [MoneyNote] Could not check for updates! Stacktrace:"));
		} finally {
			Play.newest = "1.2.8";
			System.setProperty("moneynote.update-url", url);
		}
	}
}
