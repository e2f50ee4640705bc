// Stand-in for the game's key binding (not the real game).
package unnamed;

public class KeyBinding
{
	public int keyCode;

	/**
	 * The description is dropped in this stub, while the game's KeyBinding keeps it.
	 */
	public KeyBinding(String description, int keyCode)
	{
		this.keyCode = keyCode;
	}
}
