// Stand-in for the game's main menu (not the real game).
package unnamed;

public class GuiMainMenu extends GuiScreen
{
}
