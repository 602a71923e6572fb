package me.Dortalix.MoneyNote;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Asks the update site for the newest version of the resource. The system property
 * moneynote.update-url names another site in its place.
 */
public class UpdateChecker {

	static Main plugin;
	private int resourceId;

	public UpdateChecker(Main instance, int resourceId) {
		plugin = instance;
		this.resourceId = resourceId;
	}

	/**
	 * True when the site's version is not the one in plugin.yml. A failure throws.
	 */
	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("moneynote.update-url", "https://api.spigotmc.org/legacy/update.php?resource=" + resourceId));
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
			return !plugin.getDescription().getVersion().equals(reader.readLine());
		}
	}
}
