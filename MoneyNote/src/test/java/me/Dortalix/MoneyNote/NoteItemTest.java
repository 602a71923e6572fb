/*
 * Runs scripted sessions through Play.run in a temporary directory and checks the transcript it
 * returns. Chat appears as [name] message, and lines starting with * report slots, balances, drops
 * and names shown above dropped items. Play.config changes settings for later runs in the same
 * directory.
 */
package me.Dortalix.MoneyNote;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NoteItemTest {

	/**
	 * Joins Admin with balance 0 and the mn.servernote permission, which the create cases need.
	 */
	static final String ADMIN = "join Admin 0 mn.servernote";

	@TempDir
	Path dir;

	@Test
	void createGivesASignedNoteThatRedeemsOnce() throws Exception {
		// The second create still yields a note despite its extra argument, so slot 0 holds two
		// notes signed Server. One click redeems one, taking Alex from 10 to 260 and leaving x1.
		String out = Play.run(dir, ADMIN, "join Alex 10", "Admin /mn create 250 Alex", "Admin /mn create 250 Alex extra", "Alex show", "Alex click", "Alex show");
		assertTrue(out.contains("[Admin] Server sent a note of 250.0 to Alex!\n[Alex] Server sent you a money note of $250.0!"), out);
		assertTrue(out.contains("* slot 0: PAPER x2 \"MoneyNote (Right click)\" [Amount: 250.0, Signer: Server] {moneynote:amount=250.0}"), out);
		assertTrue(out.contains("[Alex] + $250.0\n[Alex] Successfully added money into balance!"), out);
		assertTrue(out.contains("* Alex's balance: 260.0\n* slot 0: PAPER x1 "), out);
	}

	@Test
	void createRandomStaysWithinItsBounds() throws Exception {
		String out = Play.run(dir, ADMIN, "Admin /mn create random 10 20", "Admin show");
		Matcher amount = Pattern.compile("Amount: (\\d+\\.\\d+)").matcher(out);
		assertTrue(amount.find(), out);
		double value = Double.parseDouble(amount.group(1));
		// Checks the bounds 10 to 20 inclusive and at most two decimals; for example, 13.47 * 100
		// rounds back to 1347.
		assertTrue(value >= 10 && value <= 20 && value == Math.round(value * 100) / 100.0, out);
	}

	@Test
	void createRefusals() throws Exception {
		String out = Play.run(dir, ADMIN, "join Sam 0", "Admin /mn create lots", "Admin /mn create 10 Nobody",
				"Admin /mn create random 20 20", "console /mn create 10", "Sam /mn create 10", "Admin show");
		assertTrue(out.contains("[Admin] You can only withdraw number amounts.\n[Admin] Player not found.\n[Admin] Sorry, this item cannot be crafted!"), out);
		assertTrue(out.contains("[console] For this command to work through console, you must send the note to a player!"), out);
		assertTrue(out.contains("[Sam] You do not have permission to do that!"), out);
		// No slot line means none of the refused commands produced a note.
		assertFalse(out.contains("slot"), out);
	}

	@Test
	void createIntoAFullInventoryDropsOnlyWhenAllowed() throws Exception {
		String refused = Play.run(dir, ADMIN, "join Alex 0", "Alex fill DIRT", "Admin /mn create 70 Alex");
		assertTrue(refused.contains("[Admin] Alex's inventory is full! Cannot create note."), refused);
		assertFalse(refused.contains("dropped"), refused);
		Play.config(dir, "drop-note:\n  enabled: true\n");
		String dropped = Play.run(dir, ADMIN, "join Alex 0", "Alex fill DIRT", "Admin /mn create 70 Alex");
		assertTrue(dropped.contains("* PAPER x1 \"MoneyNote (Right click)\" [Amount: 70.0, Signer: Server] {moneynote:amount=70.0} dropped at Alex's feet"), dropped);
		assertTrue(dropped.contains("[Alex] WARNING: Inventory was full, money note was dropped below you!"), dropped);
	}

	@Test
	void plainPaperIsNotRedeemedNorNamedWhenDropped() throws Exception {
		// Plain paper holds no stored amount, so the click does not redeem it and the drop does
		// not name it.
		String out = Play.run(dir, "join Alex 5", "Alex fill PAPER", "Alex click", "Alex drop", "Alex show");
		assertFalse(out.contains("+ $") || out.contains("shown above it"), out);
		assertTrue(out.contains("* Alex's balance: 5.0"), out);
	}

	@Test
	void droppedNoteShowsItsNameOnlyWhenEnabled() throws Exception {
		assertTrue(Play.run(dir, ADMIN, "Admin /mn create 60", "Admin drop").contains("* shown above it: MoneyNote"));
		Play.config(dir, "custom-drop-name:\n  enabled: false\n");
		assertFalse(Play.run(dir, ADMIN, "Admin /mn create 60", "Admin drop").contains("shown above it"));
	}

	@Test
	void notesWorkOn112() throws Exception {
		// A 1.12.2 version string makes isNewerVersion false, so types go through Types. Only the
		// 80 note is redeemed, and the balance ends at 80.0.
		String out = Play.run(dir, "1.12.2-R0.1-SNAPSHOT", true, ADMIN, "Admin /mn create 80", "Admin /mn create 90", "Admin click", "Admin hold 1", "Admin drop", "Admin show");
		assertTrue(out.contains("[Admin] + $80.0"), out);
		assertTrue(out.contains("* shown above it: MoneyNote"), out);
		assertTrue(out.endsWith("* Admin's balance: 80.0\n* server stopped\n"), out);
	}
}
