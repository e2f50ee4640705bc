package unnamed;

import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;

public class mod_Gammabright extends BaseMod
{

	public static boolean gBright = false; //is Gammabright enabled
	/*Properties*/
	public Minecraft mc = ModLoader.getMinecraftInstance();
	/*Keys*/
	public KeyBinding keyToggle = new KeyBinding("Gammabright", Keyboard.KEY_G); //G to toggle
	public KeyBinding keyAdd = new KeyBinding("Brighten", Keyboard.KEY_RIGHT); //RIGHT ARROW to increase brightness
	public KeyBinding keySubtract = new KeyBinding("Darken", Keyboard.KEY_LEFT); //LEFT ARROW to decrease brightness
	public KeyBinding keyReset = new KeyBinding("Reset Gamma", Keyboard.KEY_DOWN); //DOWN ARROW to reset gBright level
	/*Public Properties*/
	@MLProp(info = "brightness Gammabright sets to when enabled")
	public static double enabledBrightness = 15.0D; //value either less than 0 (darker) or greater than 0 (brighter)
	@MLProp(info = "how much arrow keys increase/decrease brightness")
	public static double increment = 0.1D; //amount to change brightness by with arrow keys
	@MLProp(info = "how much arrow keys increase/decrease brightness (while sneaking)")
	public static double increment_sneak = 1.0D; //amount to change brightness by with arrow keys while sneaking
	@MLProp(info = "text shown if enabled, %g indicates brightness level")
	public static String text = "Gammabright: %g"; //text to show if enabled text shown; %g = brightness percent
	@MLProp(info = "color of text shown (hex code)")
	public static String textColor = "FF7519"; //color for text
	@MLProp(info = "x-axis position of text, horizontal")
	public static int xPos = 7; //x-axis position for text
	@MLProp(info = "y-axis position of text, vertical")
	public static int yPos = 6; //y-axis position for text
	@MLProp(info = "should the text appear by default")
	public static boolean showText = true; //should the text appear by default
	@MLProp(info = "should a clicking sound play when toggling")
	public static boolean toggleSound = true; //play sound when toggling Gammabright
	@MLProp(info = "should Gammabright be enabled on startup")
	public static boolean enableOnStartup = false; //should Gammabright be enabled on game startup
	public float defaultBrightness; //users default brightness before enabling gBright
	public double resetBrightness; //brightness set for each world creation
	public boolean resetText; //should the text show for each world creation
	public double percentFix; //amount to correct brightness percent by

	/*Constructor*/
	public mod_Gammabright()
	{
		// This captures the gamma in effect when the mod is constructed.
		defaultBrightness = mc.gameSettings.gammaSetting;
		resetBrightness = enabledBrightness; //defines reset point for each new game
		resetText = showText; //should Gammabright text appear by default
	}

	/*Mod Basics*/
	public String getVersion()
	{
		return "by exampleuser, v1.6.2 for MC 1.5.2";
	}

	public void load()
	{
		// Toggle and reset fire once per press, while brighten and darken repeat while held.
		ModLoader.registerKey(this, keyToggle, false); //allowRepeat false
		ModLoader.registerKey(this, keyAdd, true); //allowRepeat true
		ModLoader.registerKey(this, keySubtract, true); //allowRepeat true
		ModLoader.registerKey(this, keyReset, false);
		ModLoader.setInGameHook(this, true, false);
		ModLoader.setInGUIHook(this, true, false);
	}

	/*Key Handling*/
	public void keyboardEvent(KeyBinding keybinding)
	{
		if (mc.currentScreen == null) //keys will not work if a (user) menu is open
		{
			if (keybinding == keyToggle) //toggle Gammmabright; when sneaking on the ground, enable it then change visibility of on-screen text
			{
				// Sneaking on the ground never disables; it enables and flips text visibility.
				if (mc.thePlayer.isSneaking() && !mc.thePlayer.capabilities.isFlying)
				{
					if (!gBright)
						gBright = true;
					showText = !showText;
				}
				else
					gBright = !gBright;
			}
			else if (gBright && keybinding == keyAdd) //if brightening while enabled
			{
				if (mc.thePlayer.isSneaking())
					enabledBrightness += increment_sneak;
				else
					enabledBrightness += increment;
			}
			else if (gBright && keybinding == keySubtract) //if darkening while enabled
			{
				if (mc.thePlayer.isSneaking())
					enabledBrightness -= increment_sneak;
				else
					enabledBrightness -= increment;
			}
			else if (gBright && keybinding == keyReset) //if resetting while enabled
			{
				// Only enabledBrightness changes, so a normal reset still returns to
				// resetBrightness.
				if (mc.thePlayer.isSneaking())
					enabledBrightness = 0; //set brightness to 0, but reset property not changed
				else
					enabledBrightness = resetBrightness;
			}
			// && binds tighter than ||, so the reset key clicks even when toggleSound is off or
			// Gammabright is disabled.
			if (toggleSound && keybinding == keyToggle || keybinding == keyReset) //click on toggle (if enabled) or on reset
				mc.sndManager.playSoundFX("random.click", 0.5f, 1.0f); //click
		}
		
		// This runs after every registered key event, even with a screen open, so gamma always
		// follows gBright.
		if (gBright) //set players brightness level
			mc.gameSettings.gammaSetting = (float)enabledBrightness;
		else
			mc.gameSettings.gammaSetting = defaultBrightness;
	}

	/*Drawing Functions*/
	public boolean onTickInGame(float tick, Minecraft game)
	{
	    // The nudge has the same sign as the brightness so that float error, such as 0.3 stored as
	    // 0.2999..., does not lose a step when truncated toward zero. For example, -0.3 gives -301
	    // / 10 = -30.
	    if (enabledBrightness >= 0.0D) //decides how to correct way brightness percent is displayed, since it is displayed differently above and below 0
			percentFix = 0.001D;
		else
			percentFix = -0.001D;
	    if (gBright && showText && mc.currentScreen == null && !mc.gameSettings.hideGUI)
	        mc.fontRenderer.drawStringWithShadow(parseTextShown(text), xPos, yPos, Integer.parseInt(textColor, 16)); //draw text on-screen if should be shown
	    
	    // Any gamma that differs from the cast enabledBrightness, such as one set in video
	    // settings, switches Gammabright off on the next tick.
	    if (mc.gameSettings.gammaSetting != (float)enabledBrightness) //if user picked a different setting
			gBright = false; //turn it off for them
		
		return true;
	}
	
	public boolean onTickInGUI(float tick, Minecraft game, GuiScreen gui)
	{
		/*Detect Return To Main Menu*/
		if (gui instanceof GuiMainMenu)
		{
    		if (!enableOnStartup)
    		{
				gBright = false; //reset gammabright to off
				enabledBrightness = resetBrightness; //reset brightness level that Gammbright enables at
				mc.gameSettings.gammaSetting = defaultBrightness; //reset user brightness
				showText = resetText; //reset text display settings
    		}
    		else //no reason to set back to default brightness
    		{
    			gBright = true; //enable Gammabright
    			enabledBrightness = resetBrightness; //reset brightness level that Gammbright enables at
    			mc.gameSettings.gammaSetting = (float)enabledBrightness; //set brightness level again here, so it displays properly at new world startup
    			showText = resetText; //reset text display settings
    		}
		}
		if (!gBright) //not potentially modifying Gammabright's enabledBrightness state
		{
			// While disabled, the user's video-settings choice becomes the gamma restored on
			// disable.
			if (gui instanceof GuiVideoSettings) //if user changed gamma in video settings
				defaultBrightness = mc.gameSettings.gammaSetting; //update default brightness level in real-time
			else
			{
				// This runs only while disabled and outside video settings. Out-of-range gamma
				// left behind, for example after the check above turned Gammabright off, goes to 0
				// rather than to the nearest bound.
				if (mc.gameSettings.gammaSetting > 1.0f || mc.gameSettings.gammaSetting < 0) //if gamma is higher or lower than boundaries minecraft normally sets
					mc.gameSettings.gammaSetting = 0.0f; //reset gamma to mc bounds
			}
		}
		return true;
	}

	/*Text Parsing*/
	private String parseTextShown(String text) //%g -> percent brightness to be shown on-screen
	{
		if (text.contains("%g"))
			return text.replace("%g", (Integer.toString(((int)((enabledBrightness + percentFix) * 1000) / 10))) + "%"); //brightness as a whole percent
		else
			return text;
	}
}
