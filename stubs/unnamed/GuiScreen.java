// Stand-in for the game's screens (not the real game): a plain screen, such as the pause menu.
package unnamed;

public class GuiScreen
{
}
