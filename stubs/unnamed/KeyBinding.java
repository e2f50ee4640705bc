// Stand-in for the game's key binding (not the real game).
package unnamed;

public class KeyBinding
{
	public String keyDescription;
	public int keyCode;

	public KeyBinding(String description, int keyCode)
	{
		this.keyDescription = description;
		this.keyCode = keyCode;
	}
}
