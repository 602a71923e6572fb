package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: Minecraft's colour and format codes.
 */
public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return new String(new char[] {COLOR_CHAR, code});
	}

	/**
	 * Turns each altColorChar that stands before a code into the colour character.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		StringBuilder text = new StringBuilder(textToTranslate);
		for (int i = 0; i + 1 < text.length(); i++) {
			char next = Character.toLowerCase(text.charAt(i + 1));
			if (text.charAt(i) == altColorChar && CODES.indexOf(next) >= 0) {
				text.setCharAt(i, COLOR_CHAR);
				text.setCharAt(i + 1, next);
			}
		}
		return text.toString();
	}

	/**
	 * Here a null input throws and upper-case codes are left in place; Bukkit's stripColor gives
	 * null for null and strips codes of either case.
	 */
	public static String stripColor(String input) {
		return input.replaceAll(COLOR_CHAR + "[" + CODES + "]", "");
	}
}
