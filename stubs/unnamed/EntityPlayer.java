// Stand-in for the game's player (not the real game).
package unnamed;

public class EntityPlayer
{
	public boolean sneaking;
	public PlayerCapabilities capabilities = new PlayerCapabilities();

	public boolean isSneaking()
	{
		return sneaking;
	}
}
