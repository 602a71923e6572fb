/*
 * Starts the plug-in through Play in a fresh folder and checks what enabling writes and prints.
 * This covers the default config and messages files, settings that are kept while legacy keys are
 * dropped, /mn answers and tab completion by permission, and a shutdown when no economy is
 * present.
 */
package me.Dortalix.MoneyNote;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerTest {

	@TempDir
	Path dir;

	@Test
	void enableWritesConfigAndMessagesOnce() throws Exception {
		String out = Play.run(dir, "stop");
		String config = Files.readString(dir.resolve("plugins/MoneyNote/config.yml"));
		String messages = Files.readString(dir.resolve("plugins/MoneyNote/messages.yml"));
		assertTrue(out.contains("[console] [MoneyNote] messages.yml file was updated!"), out);
		assertTrue(config.contains("max-note-amount: 100000.0") && config.contains("reject-villager-trading: true"), config);
		assertTrue(messages.contains("no-permission: '&cYou do not have permission to do that!'"), messages);
		assertTrue(messages.contains("server-note-name: Server"), messages);
		// On a second start in the same folder the files already exist, and the update line must
		// not appear again.
		assertFalse(Play.run(dir, "stop").contains("was updated"));
	}

	@Test
	void enableKeepsSettingsAndDropsLegacyKeys() throws Exception {
		// Seeds a config with a custom minimum, a legacy withdraw-sound key and an item section
		// holding only a type. The checks expect the minimum kept, the legacy key gone, a tax
		// section added under item and no default name written into it.
		Play.config(dir, "min-note-amount: 10.0\nwithdraw-sound: true\nitem:\n  type: PAPER\n");
		Play.run(dir, "stop");
		String config = Files.readString(dir.resolve("plugins/MoneyNote/config.yml"));
		assertTrue(config.contains("min-note-amount: 10.0"), config);
		assertFalse(config.contains("withdraw-sound: true"), config);
		assertTrue(config.contains("tax:\n    enabled: false"), config);
		assertFalse(config.contains("name: '&9&lMoneyNote"), config);
	}

	@Test
	void mnAnswersAdminsAndRefusesOthers() throws Exception {
		String out = Play.run(dir, "join Steve 0 mn.admin", "join Alex 0 mn.servernote", "join Sam 0",
				"Steve /mn", "Steve /mn info", "Steve /mn reload", "Alex /mn", "Alex /mn reload", "Sam /mn");
		assertTrue(out.contains("[Steve] Try,\n[Steve] /mn reload\n[Steve] /mn info\n[Steve] MoneyNote"), out);
		assertTrue(out.contains("[Steve] MoneyNote - current version is 1.2.8"), out);
		assertTrue(out.contains("[Steve] Configuration successfully reloaded!"), out);
		assertTrue(out.contains("[Alex] Server Note Usage,\n[Alex] /mn create <amount> <optional-player>"), out);
		assertTrue(out.contains("[Alex] You do not have permission to do that!\n[Sam] You do not have permission to do that!"), out);
	}

	@Test
	void tabCompletesByPermission() throws Exception {
		String out = Play.run(dir, "join Steve 0 mn.withdraw mn.give", "join Sam 0",
				"Steve tab /mn cr", "Steve tab /mnote create random ", "Steve tab /withdraw ", "Steve tab /withdraw give ", "Sam tab /withdraw ");
		// Each completion list prints as one line, in the order of the five tab lines; Sam, who
		// has no permissions, gets an empty list for /withdraw.
		assertTrue(out.contains("* [create]\n* [<min>]\n* [give, <$$$>]\n* [<player>]\n* []"), out);
	}

	@Test
	void withoutEconomyTheServerShutsDown() throws Exception {
		// Runs without the economy flag: the output must end with the server stopping, and /mn
		// info never answers.
		String out = Play.run(dir, Play.V115, false, "console /mn info");
		assertTrue(out.endsWith("* server stopped\n"), out);
		assertFalse(out.contains("current version"), out);
	}
}
