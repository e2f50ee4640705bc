// Stand-in for the mod loader's mod base class (not the real loader).
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class BaseMod
{
	public abstract String getVersion();

	public abstract void load();

	public abstract void keyboardEvent(KeyBinding keybinding);

	public abstract boolean onTickInGame(float tick, Minecraft game);

	public abstract boolean onTickInGUI(float tick, Minecraft game, GuiScreen gui);
}
