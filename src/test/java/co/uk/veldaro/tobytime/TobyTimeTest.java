/*
 * Drives the plugin through the stub server with typed lines and checks what reaches standard
 * output. Each play call sends System.out to a buffer, starts a fresh Server over the same
 * temporary folder, plays every line in order, then requires the whole output to end with the
 * expected pattern. Because config saved by one call is read by the next, two play calls in one
 * test stand for a server restart.
 */
package co.uk.veldaro.tobytime;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TobyTimeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The leading [\s\S]* lets the expected text match only at the end of the output, across
	 * newlines, since String.matches needs the whole string to match.
	 */
	private void play(String expected, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Server server = new Server(folder.getRoot());
		for (String line : lines) {
			server.play(line);
		}
		assertTrue(out.toString().matches("[\\s\\S]*" + expected));
	}

	@Test
	public void locksListedWorldsOnly() throws Exception {
		play("world time 6004\nnether time 45\n", "join Steve world", "join Alex nether", "tick 45");
		// This is written after the first server has saved its config and before the second
		// starts, so the second run reads these settings instead.
		Files.write(folder.getRoot().toPath().resolve("TobyTime/config.yml"),
				"run: true\nreset-time-every: 1\nworlds: [nether, world]\ntimes: {world: 5}".getBytes());
		play("nether time 1\nworld time 5\n", "join Alex nether", "join Steve world", "tick 1");
	}

	@Test
	public void ttOpensTheMenu() throws Exception {
		play("\\(18 slots\\)(\n  [0-3]: STAINED_GLASS_PANE:7 .*){4}\n  4: WATCH:0 .*Developed By.*"
				+ "(\n  [5-8]: STAINED_GLASS_PANE:7 .*){4}\n  9: PAPER:0 .*\n  10: PAPER:0 .*\n", "join Steve world", "Steve /tt");
	}

	@Test
	public void menuClicksAreCancelledAndTheWatchSendsTheLinks() throws Exception {
		play("\\]\nclick cancelled: true\n.*\n.*Discord: .7.nhttps://chat.example/invite\n.*Website.*\n.*\nclick cancelled: true\n",
				"join Steve world", "Steve /tt", "click Steve 9", "click Steve 4");
	}

	@Test
	public void disableAndEnableNeedPermissionAndOutliveARestart() throws Exception {
		play("No permission.\nworld time 6000\n.*\n.*no longer run..\n", "join Steve world", "Steve /tt disable", "tick 1",
				"join Alex world tt.manage", "Alex /tt disable");
		// The fresh server reads the disabled state saved above, so world time only counts up to
		// 30 until enable; after 11 more ticks it is back at 6000.
		play("world time 30\n.*run again!..\nworld time 6000\n", "join Alex world tt.manage", "tick 30", "Alex /tt enable",
				"tick 11");
	}

	@Test
	public void setNeedsPermissionAndATime() throws Exception {
		play("No permission.\nworld time 6000\n.*\n.*1000\n(.*must specify a time.*\n){2}world time 1000\n", "join Steve world",
				"Steve /tt set 1", "tick 1", "join Alex world tt.set", "Alex /tt set 1000", "Alex /tt set", "Alex /tt set x", "tick 20");
	}

	@Test
	public void memesNeedPermission() throws Exception {
		play("No permission.\nAlex joined the game\n[\\s\\S]*\\[Steve\\] .3MEOW\n[\\s\\S]*\\[Alex\\] .*dQw4w9WgXcQ.*\n.*hawt.*\n.*Rowan.*\n",
				"join Steve world", "Steve /tt meme 1", "join Alex world tt.meme", "Alex /tt meme 1", "Alex /tt meme 2",
				"Alex /tt meme 3", "Alex /tt meme");
	}

	@Test
	public void namedPlayersAreAnnounced() throws Exception {
		play("^Steve joined the game\n.*\n\\[Steve\\] .6.l. .e.lHERE COMES DA BOI, .7DEVUSER\n(.*\n){3}\\[DevUser\\]  \n",
				"join Steve world", "join DevUser world");
	}

	@Test
	public void consoleIsRefused() throws Exception {
		play("^Nupe.\n", "console /tt");
	}
}
