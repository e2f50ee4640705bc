// Stand-in for the game's player capabilities (not the real game).
package unnamed;

public class PlayerCapabilities
{
	public boolean isFlying;
}
