// Stand-in for the game's sound system (not the real one): it prints the sound instead of playing it.
package unnamed;

public class SoundManager
{
	public void playSoundFX(String name, float volume, float pitch)
	{
		System.out.println("sound " + name + " " + volume + " " + pitch);
	}
}
