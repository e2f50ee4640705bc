// Stand-in for the game's mod loader (not the real one): it loads mods with their settings and runs their hooks.
package unnamed;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.Minecraft;

public class ModLoader
{
	private record Key(BaseMod mod, KeyBinding binding, boolean allowRepeat) {}

	private static Minecraft game;
	private static final List<Key> keys = new ArrayList<>();
	private static final Set<BaseMod> inGameHooks = new LinkedHashSet<>(), inGUIHooks = new LinkedHashSet<>();

	public static Minecraft getMinecraftInstance()
	{
		return game;
	}

	public static void registerKey(BaseMod mod, KeyBinding binding, boolean allowRepeat)
	{
		keys.add(new Key(mod, binding, allowRepeat));
	}

	/**
	 * useClock is ignored here and each hook runs once per runFrame; in ModLoader it chooses
	 * between a call once per game tick and a call every rendered frame.
	 */
	public static void setInGameHook(BaseMod mod, boolean enable, boolean useClock)
	{
		setHook(inGameHooks, mod, enable);
	}

	public static void setInGUIHook(BaseMod mod, boolean enable, boolean useClock)
	{
		setHook(inGUIHooks, mod, enable);
	}

	private static void setHook(Set<BaseMod> hooks, BaseMod mod, boolean enable)
	{
		if (enable)
			hooks.add(mod);
		else
			hooks.remove(mod);
	}

	public static void loadMods(Minecraft minecraft, String[] names) throws Exception
	{
		game = minecraft;
		for (String name : names)
		{
			Class<?> modClass = Class.forName(name);
			readConfig(modClass);
			BaseMod mod = (BaseMod)modClass.getDeclaredConstructor().newInstance();
			mod.load();
			System.out.println("loaded " + name + " " + mod.getVersion());
		}
	}

	/* Sets the @MLProp fields that config/<name>.cfg names, or writes that file when it is missing. */
	private static void readConfig(Class<?> modClass) throws Exception
	{
		File file = new File("config", modClass.getSimpleName() + ".cfg");
		List<Field> fields = new ArrayList<>();
		for (Field field : modClass.getDeclaredFields())
			if (field.isAnnotationPresent(MLProp.class))
				fields.add(field);
		if (!file.exists())
		{
			file.getParentFile().mkdirs();
			try (PrintWriter out = new PrintWriter(file))
			{
				for (Field field : fields)
					out.println("# " + field.getAnnotation(MLProp.class).info() + "\n" + field.getName() + "=" + field.get(null));
			}
			return;
		}
		Properties props = new Properties();
		try (Reader in = new FileReader(file))
		{
			props.load(in);
		}
		for (Field field : fields)
		{
			String value = props.getProperty(field.getName());
			Class<?> type = field.getType();
			if (value == null)
				continue;
			else if (type == double.class)
				field.setDouble(null, Double.parseDouble(value));
			else if (type == int.class)
				field.setInt(null, Integer.parseInt(value));
			else if (type == boolean.class)
				field.setBoolean(null, Boolean.parseBoolean(value));
			else
				field.set(null, value);
		}
	}

	/* One frame: the held key's events (on its first frame only unless it repeats), then the hooks. */
	public static void runFrame(int heldKey, boolean firstFrame)
	{
		for (Key key : keys)
			if (key.binding.keyCode == heldKey && (key.allowRepeat || firstFrame))
				key.mod.keyboardEvent(key.binding);
		if (game.thePlayer != null)
			for (BaseMod mod : inGameHooks)
				mod.onTickInGame(0.0F, game);
		if (game.currentScreen != null)
			for (BaseMod mod : inGUIHooks)
				mod.onTickInGUI(0.0F, game, game.currentScreen);
	}
}
