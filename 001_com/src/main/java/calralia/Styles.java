package calralia;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The global style defaults that an element or a box falls back to when a property of its own is
 * not set; none is set here, so such a property reads null.
 */
public final class Styles {
    private static final Map<String, Object> DEFAULTS = Collections.synchronizedMap(new HashMap<String, Object>());

    private Styles() {
    }

    public static Object getStyle(final String styleProp) {
        return DEFAULTS.get(styleProp);
    }
}
