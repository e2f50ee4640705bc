// Stand-in for the game's client (not the real game): it loads the mods named in its arguments, then runs a
// frame for each command it reads (see README.md) and prints the gamma.
package net.minecraft.client;

import java.io.*;
import org.lwjgl.input.Keyboard;
import unnamed.*;

public class Minecraft
{
	public GameSettings gameSettings = new GameSettings();
	public EntityPlayer thePlayer;
	public GuiScreen currentScreen = new GuiMainMenu();
	public SoundManager sndManager = new SoundManager();
	public FontRenderer fontRenderer = new FontRenderer();

	public static void main(String[] args) throws Exception
	{
		Minecraft mc = new Minecraft();
		ModLoader.loadMods(mc, args);
		ModLoader.runFrame(Keyboard.KEY_NONE, true);
		// Unlike the real client, which takes keys through LWJGL in its own loop, this stub reads
		// one command per line from standard input and runs one frame per command, or the count
		// given after "key" or "tick".
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; )
		{
			String[] word = line.trim().split("\\s+");
			int key = Keyboard.KEY_NONE, frames = 1;
			switch (word[0])
			{
				case "world": mc.thePlayer = new EntityPlayer(); mc.currentScreen = null; break;
				case "menu": mc.thePlayer = null; mc.currentScreen = new GuiMainMenu(); break;
				case "pause": mc.currentScreen = new GuiScreen(); break;
				case "video": mc.currentScreen = new GuiVideoSettings(); break;
				case "close": mc.currentScreen = null; break;
				case "gamma": mc.gameSettings.gammaSetting = Float.parseFloat(word[1]); break;
				case "sneak": mc.thePlayer.sneaking = !mc.thePlayer.sneaking; break;
				case "fly": mc.thePlayer.capabilities.isFlying = !mc.thePlayer.capabilities.isFlying; break;
				case "hidegui": mc.gameSettings.hideGUI = !mc.gameSettings.hideGUI; break;
				case "key": key = Keyboard.getKeyIndex(word[1]); frames = word.length > 2 ? Integer.parseInt(word[2]) : 1; break;
				case "tick": frames = word.length > 1 ? Integer.parseInt(word[1]) : 1; break;
				default: System.out.println("unknown command: " + line); continue;
			}
			for (int i = 0; i < frames; i++)
				ModLoader.runFrame(key, i == 0);
			System.out.println("gamma " + mc.gameSettings.gammaSetting);
		}
	}
}
