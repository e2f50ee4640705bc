/*
 * Runs the Gammabright mod end to end: play writes an optional config into a fresh temporary
 * folder, starts the game client in a child JVM with that folder as working directory, feeds it a
 * command script on stdin and returns what it printed. The client prints one gamma line after each
 * command, preceded by any sound or text lines the mod produced during that command's frames. Each
 * test compares that output with a string built from CLICK, ON and text().
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

/* Each scenario starts the stand-in game with the mod in its own JVM and directory, and types its commands. */
public class GammabrightTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static final String CLICK = "sound random.click 0.5 1.0\n";
	/**
	 * What switching on prints: the click, the text at 1500% for the default brightness 15.0, then
	 * the command's gamma line.
	 */
	private static final String ON = CLICK + text(1500) + "gamma 15.0\n";

	/**
	 * Builds the text line at the default position and colour; percent is brightness times 100, so
	 * 2.0 gives 200 and -0.1 gives -10.
	 */
	private static String text(int percent)
	{
		return "text Gammabright: " + percent + "% at 7,6 color ff7519\n";
	}

	/* Runs the game on the commands, with this config file unless null, and returns what follows the loaded line. */
	private String play(String config, String commands) throws Exception
	{
		Path cfg = dir.getRoot().toPath().resolve("config/mod_Gammabright.cfg");
		if (config != null)
		{
			Files.createDirectories(cfg.getParent());
			// With null the file stays absent, so the loader writes it with the mod's defaults
			// instead of reading it.
			Files.writeString(cfg, config);
		}
		// Uses the test's own Java and class path; stderr is merged, so an exception in the child
		// shows up in the assertion message.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"net.minecraft.client.Minecraft", "unnamed.mod_Gammabright").directory(dir.getRoot()).redirectErrorStream(true).start();
		// Closing stdin here ends the client's read loop; without it readAllBytes would wait
		// forever on a process that never exits.
		try (Writer in = new OutputStreamWriter(game.getOutputStream()))
		{
			in.write(commands);
		}
		String out = new String(game.getInputStream().readAllBytes());
		assertEquals(out, 0, game.waitFor());
		assertTrue(out, out.startsWith("loaded unnamed.mod_Gammabright by exampleuser, v1.6.2 for MC 1.5.2\n"));
		return out.substring(out.indexOf('\n') + 1);
	}

	@Test
	public void loadWritesMissingConfigWithDefaults() throws Exception
	{
		assertEquals("", play(null, ""));
		String cfg = Files.readString(dir.getRoot().toPath().resolve("config/mod_Gammabright.cfg"));
		for (String line : new String[] {"# brightness Gammabright sets to when enabled\nenabledBrightness=15.0", "increment=0.1",
			"increment_sneak=1.0", "text=Gammabright: %g", "textColor=FF7519", "xPos=7", "yPos=6", "showText=true",
			"toggleSound=true", "# should Gammabright be enabled on startup\nenableOnStartup=false"})
			assertTrue(line, cfg.contains(line + "\n"));
	}

	@Test
	public void gTogglesWithClick() throws Exception
	{
		assertEquals("gamma 0.0\n" + ON + CLICK + "gamma 0.0\n", play(null, "world\nkey G\nkey G\n"));
	}

	@Test
	public void sneakGOnGroundEnablesAndFlipsTextButTogglesWhileFlying() throws Exception
	{
		// Sneak-G on the ground switches on with a click but flips showText, hiding the text until
		// the next sneak-G; while flying, sneak-G turns the mod off.
		assertEquals("gamma 0.0\ngamma 0.0\n" + CLICK + "gamma 15.0\n" + ON + text(1500) + "gamma 15.0\n" + CLICK + "gamma 0.0\n",
			play(null, "world\nsneak\nkey G\nkey G\nfly\nkey G\n"));
	}

	@Test
	public void arrowsStepByIncrementsOnlyWhileOn() throws Exception
	{
		// RIGHT 2 holds the key for two frames and steps twice, 15.0 to 15.5 to 16.0; before G,
		// RIGHT changes nothing.
		assertEquals("gamma 0.0\ngamma 0.0\n" + ON + text(1550) + text(1600) + "gamma 16.0\n" + text(1550) + "gamma 15.5\n"
			+ text(1550) + "gamma 15.5\n" + text(1850) + "gamma 18.5\n",
			play("increment=0.5\nincrement_sneak=3\n", "world\nkey RIGHT\nkey G\nkey RIGHT 2\nkey LEFT\nsneak\nkey RIGHT\n"));
	}

	@Test
	public void downResetsToSetLevelOrZeroSneakingAndAlwaysClicksThenNegativePercent() throws Exception
	{
		// DOWN clicks even while off and with toggleSound=false, resetting to 2.0, or to 0.0 when
		// sneaking; LEFT then goes below zero.
		assertEquals("gamma 0.0\n" + CLICK + "gamma 0.0\n" + text(200) + "gamma 2.0\n" + text(210) + "gamma 2.1\n" + CLICK + text(200)
			+ "gamma 2.0\n" + text(200) + "gamma 2.0\n" + CLICK + text(0) + "gamma 0.0\n"
			+ text(0) + "gamma 0.0\n" + text(-10) + "gamma -0.1\n" + text(-20) + text(-30) + "gamma -0.3\n",
			play("enabledBrightness=2\ntoggleSound=false\n", "world\nkey DOWN\nkey G\nkey RIGHT\nkey DOWN\nsneak\nkey DOWN\nsneak\nkey LEFT\nkey LEFT 2\n"));
	}

	@Test
	public void textFollowsSettingsAndHidesUnderF1OrScreen() throws Exception
	{
		String shown = "text Lvl 1500% at 20,40 color 00ff00\ngamma 15.0\n";
		assertEquals("gamma 0.0\n" + CLICK + shown + "gamma 15.0\n" + shown + "gamma 15.0\n" + shown,
			play("text=Lvl %g\ntextColor=00FF00\nxPos=20\nyPos=40\n", "world\nkey G\nhidegui\nhidegui\npause\nclose\n"));
		assertEquals("gamma 0.0\n" + CLICK + "gamma 15.0\ngamma 15.0\n" + CLICK + "text Bright! at 7,6 color ff7519\ngamma 15.0\n",
			play("text=Bright!\nshowText=false\n", "world\nkey G\nsneak\nkey G\n"));
	}

	@Test
	public void keysDoNothingWithScreenOpenButGammaFollowsState() throws Exception
	{
		assertEquals("gamma 0.0\n" + ON + "gamma 15.0\ngamma 15.0\ngamma 15.0\ngamma 0.5\ngamma 0.0\n",
			play(null, "world\nkey G\npause\nkey G\nkey DOWN\ngamma 0.5\nkey G\n"));
	}

	@Test
	public void gammaSetElsewhereSwitchesOffAndVideoSettingsTakeIt() throws Exception
	{
		assertEquals("gamma 0.0\n" + ON + text(1500) + "gamma 0.5\ngamma 0.5\ngamma 0.7\ngamma 3.0\ngamma 0.7\ngamma 0.7\n" + ON + CLICK
			+ "gamma 0.7\ngamma 3.0\ngamma 0.0\n",
			play(null, "world\nkey G\ngamma 0.5\nvideo\ngamma 0.7\ngamma 3\ngamma 0.7\nclose\nkey G\nkey G\ngamma 3\npause\n"));
	}

	@Test
	public void mainMenuResetsEverything() throws Exception
	{
		assertEquals("gamma 0.0\n" + ON + text(1500) + "gamma 15.0\n" + CLICK + "gamma 15.0\ngamma 16.0\ngamma 0.0\ngamma 0.0\n" + ON,
			play(null, "world\nkey G\nsneak\nkey G\nkey RIGHT\nmenu\nworld\nkey G\n"));
	}

	@Test
	public void enableOnStartupTurnsItOnAtMainMenu() throws Exception
	{
		assertEquals("gamma 4.0\n" + text(400) + "gamma 4.0\n" + CLICK + "gamma 0.0\ngamma 4.0\n",
			play("enableOnStartup=true\nenabledBrightness=4\n", "tick\nworld\nkey G\nmenu\n"));
	}
}
