// Stand-in for the game's video settings screen (not the real game).
package unnamed;

public class GuiVideoSettings extends GuiScreen
{
}
