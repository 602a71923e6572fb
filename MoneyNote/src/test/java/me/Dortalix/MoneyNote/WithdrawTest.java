/*
 * Plays withdraw sessions through Play and checks chat lines, balances and inventory dumps. A note
 * takes its amount from the balance and gives it back on a click. The all, random and give forms
 * are covered, and every refusal prints its message and leaves the balance alone. Permission
 * tiers, tax and full inventories change the outcome as configured.
 */
package me.Dortalix.MoneyNote;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WithdrawTest {

	/**
	 * Steve starts with 1000 and the four withdraw permissions; tests replace the name or the
	 * number to get other players and balances.
	 */
	static final String STEVE = "join Steve 1000 mn.withdraw mn.all mn.random mn.give";

	@TempDir
	Path dir;

	@Test
	void withdrawnNoteRedeemsForItsWorth() throws Exception {
		// Withdrawing 100 leaves 900 and a paper note holding 100.0, and the click brings the
		// balance back to 1000.
		String out = Play.run(dir, STEVE, "Steve /withdraw 100", "Steve show", "Steve click", "Steve show");
		assertTrue(out.contains("[Steve] - $100.0\n[Steve] Successfully withdrew money from balance!"), out);
		assertTrue(out.contains("* Steve's balance: 900.0\n* slot 0: PAPER x1 \"MoneyNote (Right click)\" [Amount: 100.0, Signer: Steve] {moneynote:amount=100.0}"), out);
		assertTrue(out.contains("* Steve's balance: 1000.0\n* server stopped"), out);
	}

	@Test
	void allTakesTheWholeBalanceThenRefusesZero() throws Exception {
		// The first all takes the whole 1000 and leaves 0, so the second meets the zero check.
		String out = Play.run(dir, STEVE, "Steve /withdraw all", "Steve /withdraw all", "Steve show");
		assertTrue(out.contains("[Steve] - $1000.0"), out);
		assertTrue(out.contains("[Steve] You cannot withdraw $0!\n* Steve's balance: 0.0\n* slot 0: PAPER x1 \"MoneyNote (Right click)\" [Amount: 1000.0"), out);
	}

	@Test
	void randomIsWithinTheMinimumAndTheBalance() throws Exception {
		// With 80 on hand and the default minimum of 50, the random amount must fall between 50
		// and 80; a draw of 63.0 would have to print balance 17.0.
		String out = Play.run(dir, STEVE.replace("1000", "80"), "Steve /withdraw random", "Steve show");
		Matcher amount = Pattern.compile("- \\$(\\d+\\.\\d+)").matcher(out);
		assertTrue(amount.find(), out);
		double value = Double.parseDouble(amount.group(1));
		assertTrue(value >= 50 && value <= 80, out);
		assertTrue(out.contains("balance: " + (80 - value)), out);
		// A balance of 40 is below the minimum of 50, so random is refused.
		assertTrue(Play.run(dir, STEVE.replace("1000", "40"), "Steve /withdraw random").contains("[Steve] Your balance must be atleast 50.0 to create a note!"));
	}

	@Test
	void giveSendsASignedNoteToAnotherPlayer() throws Exception {
		String out = Play.run(dir, STEVE, "join Alex 0", "Steve /withdraw give Alex 60", "Alex show", "Steve show");
		assertTrue(out.contains("[Steve] - $60.0"), out);
		assertTrue(out.contains("[Alex] Steve sent you a money note of $60.0!"), out);
		assertTrue(out.contains("* slot 0: PAPER x1 \"MoneyNote (Right click)\" [Amount: 60.0, Signer: Steve]"), out);
		assertTrue(out.contains("* Steve's balance: 940.0\n* server stopped"), out);
	}

	@Test
	void checksRefuseWithTheirMessages() throws Exception {
		// Each refused Steve line hits one check in turn: no argument prints help, a word is not a
		// number, then 0, then 10 below the 50 minimum, 5000000 above the 100000 maximum, 2000
		// above the 1000 balance, give without an amount, and an unknown player. Sam lacks every
		// permission, and the console is not a player.
		String out = Play.run(dir, STEVE, "join Sam 1000", "Steve /withdraw", "Steve /withdraw lots", "Steve /withdraw 0", "Steve /withdraw 10",
				"Steve /withdraw 5000000", "Steve /withdraw 2000", "Steve /withdraw give Alex", "Steve /withdraw give Nobody 60",
				"Sam /withdraw 100", "Sam /withdraw all", "Sam /withdraw give Steve 60", "console /withdraw 100", "Steve show");
		assertTrue(out.contains("[Steve] ========[MoneyNote]========\n[Steve] /withdraw <$>"), out);
		assertTrue(out.contains("[Steve] You can only withdraw number amounts.\n[Steve] You cannot withdraw $0!\n"
				+ "[Steve] Amount must be between $50.0 and $100000.0!\n[Steve] Amount must be between $50.0 and $100000.0!\n"
				+ "[Steve] Your balance must be atleast 2000.0 to create a note!\n"
				+ "[Steve] Usage: /withdraw give <player> <$>\n[Steve] Player not found.\n"), out);
		assertTrue(out.contains("[Sam] You do not have permission to do that!\n".repeat(3)), out);
		assertTrue(out.contains("[console] Only players can withdraw money notes!"), out);
		assertTrue(out.contains("* Steve's balance: 1000.0\n* server stopped"), out);
	}

	@Test
	void permissionTiersSetTheLimits() throws Exception {
		Play.config(dir, "use-perm-based-notes: true\n");
		// With tiers on, Steve has no tier permission and is capped at 1000. Res's resident tier
		// lets 2000 pass the range check, so it fails only on the 1000 balance.
		String out = Play.run(dir, STEVE, STEVE.replace("Steve", "Res") + " mn.permission.resident", "Steve /withdraw 2000", "Res /withdraw 2000", "Steve /withdraw 1000");
		assertTrue(out.contains("[Steve] Amount must be between $50.0 and $1000.0!"), out);
		assertTrue(out.contains("[Res] Your balance must be atleast 2000.0"), out);
		assertTrue(out.contains("[Steve] - $1000.0"), out);
	}

	@Test
	void taxLowersTheNotesWorth() throws Exception {
		// A 5 percent tax on 100 takes the full 100 from the balance but writes 95.0 into the
		// note.
		Play.config(dir, "item:\n  type: PAPER\n  name: Note\n  lore: ['%amount%']\n  tax:\n    enabled: true\n    percent: 5\n");
		String out = Play.run(dir, STEVE, "Steve /withdraw 100", "Steve show");
		assertTrue(out.contains("* Steve's balance: 900.0\n* slot 0: PAPER x1 \"Note\" [95.0] {moneynote:amount=95.0}"), out);
	}

	@Test
	void fullInventoryRefusesOrDrops() throws Exception {
		// Without drop-note, a withdraw and a give into a full inventory are both refused and the
		// balance is untouched.
		String refused = Play.run(dir, STEVE, "join Alex 0", "Steve fill DIRT", "Alex fill DIRT", "Steve /withdraw 100", "Steve /withdraw give Alex 100", "Steve show");
		assertTrue(refused.contains("[Steve] Your inventory is full! Cannot create note.\n[Steve] Alex's inventory is full! Cannot create note."), refused);
		assertTrue(refused.contains("* Steve's balance: 1000.0"), refused);
		// With drop-note on, the note drops at the receiver's feet, and the full-inventory warning
		// goes to whoever receives it.
		Play.config(dir, "drop-note:\n  enabled: true\n");
		String dropped = Play.run(dir, STEVE, "join Alex 0", "Steve fill DIRT", "Alex fill DIRT", "Steve /withdraw 100", "Steve /withdraw give Alex 100");
		assertTrue(dropped.contains("dropped at Steve's feet\n[Steve] - $100.0\n[Steve] WARNING: Inventory was full, money note was dropped below you!"), dropped);
		assertTrue(dropped.contains("dropped at Alex's feet\n[Steve] - $100.0\n[Steve] Successfully withdrew money from balance!\n"
				+ "[Alex] Steve sent you a money note of $100.0!\n[Alex] WARNING: Inventory was full"), dropped);
	}
}
