// Stand-in for the game's settings (not the real game): only what the mod reads and sets.
package unnamed;

public class GameSettings
{
	public float gammaSetting = 0.0F;
	public boolean hideGUI;
}
