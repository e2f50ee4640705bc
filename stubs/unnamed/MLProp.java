// Stand-in for the mod loader's setting annotation (not the real loader).
package unnamed;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MLProp
{
	/**
	 * Only info is declared in this stub; ModLoader's MLProp also declares name, min and max.
	 */
	String info() default "";
}
