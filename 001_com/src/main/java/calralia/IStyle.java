package calralia;

import java.util.Map;

/**
 * Something with style properties; a property set to null goes back to its default.
 */
public interface IStyle {
    Object getStyle(String styleProp);

    /**
     * @return the properties set on this one (null while none was set)
     */
    Map<String, Object> getStyleProperties();

    IStyle setStyle(String styleProp, Object newValue);
}
