// Stand-in for the game's text renderer (not the real one): it prints the text instead of drawing it.
package unnamed;

public class FontRenderer
{
	public void drawStringWithShadow(String text, int x, int y, int color)
	{
		System.out.println("text " + text + " at " + x + "," + y + " color " + String.format("%06x", color));
	}
}
