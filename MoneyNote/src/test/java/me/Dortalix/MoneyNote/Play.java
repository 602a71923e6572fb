package me.Dortalix.MoneyNote;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

import server.Runner;

/**
 * Starts the built plug-in on the stand-in server, as the README's start command does, plays the
 * runner's lines and gives back what was shown. A local update site answers with {@link #newest}.
 */
class Play {

	static final String V115 = "git-Stub (MC: 1.15.2)";
	static volatile String newest = "1.2.8";

	static {
		try {
			HttpServer site = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			site.createContext("/", exchange -> {
				byte[] body = newest.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			site.start();
			System.setProperty("moneynote.update-url", "http://localhost:" + site.getAddress().getPort() + "/");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String run(Path folder, String... lines) throws Exception {
		return run(folder, V115, true, lines);
	}

	static String run(Path folder, String version, boolean economy, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Runner.run(new File("target/classes"), folder.toFile(), version, economy,
				new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Writes plugins/MoneyNote/config.yml before a start; the plug-in fills in the rest.
	 */
	static void config(Path folder, String yaml) throws Exception {
		Path file = folder.resolve("plugins/MoneyNote/config.yml");
		Files.createDirectories(file.getParent());
		Files.writeString(file, yaml);
	}
}
