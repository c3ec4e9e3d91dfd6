package calralia;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes an ElementBox as XML into its buffer and reads style properties back: a property is
 * written only where it differs from that of a new instance, a style read back is converted by the
 * type that the settings give its name.
 */
public class XMLSerializer {
    private final StringBuilder xmlString = new StringBuilder();

    private final Settings settings = new Settings();

    public StringBuilder getXmlString() {
        return xmlString;
    }

    public Settings getSettings() {
        return settings;
    }

    /** @return a new instance of the data's class (its id null), or null when it has none */
    IData newInstance(final IData data) {
        try {
            return data.getClass().getConstructor(Object.class).newInstance((Object) null);
        } catch (final ReflectiveOperationException e) {
            return null;
        }
    }

    /** Writes the style of the owner as &lt;s p='name'&gt;value&lt;/s&gt; unless the new instance has the same. */
    public void serializeStyle(final IStyle owner, final String styleProp, final IStyle newInstance) {
        final Object value = owner.getStyle(styleProp);
        if (null != value && (null == newInstance || !value.equals(newInstance.getStyle(styleProp)))) {
            xmlString.append("\t\t<s p='" + styleProp + "'>" + escape(value) + "</s>\n");
        }
    }

    /** Writes the bean property as &lt;p n='name'&gt;value&lt;/p&gt;, an element by its id. */
    void serializeProperty(final Object owner, final String property, final Object newInstance) {
        final Object value = ReflectUtils.getObject(owner, property);
        if (null != value && (null == newInstance || !value.equals(ReflectUtils.getObject(newInstance, property)))) {
            xmlString.append("\t\t<p n='" + property + "'>" + escape(value instanceof IData ? ((IData) value).getID() : value)
                + "</p>\n");
        }
    }

    /** the value as XML text, also fit for an attribute in single quotes */
    static String escape(final Object value) {
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("'", "&apos;");
    }

    /** Sets the style of the owner from the node's text, as the type of its name says. */
    public void deserializeStyle(final IStyle owner, final String styleProp, final org.w3c.dom.Node pNode) {
        final String text = pNode.getTextContent();
        final String type = settings.getPropertyType(styleProp);
        if ("int".equals(type) || "uint".equals(type)) {
            owner.setStyle(styleProp, Integer.valueOf(text));
        } else if ("number".equals(type)) {
            owner.setStyle(styleProp, Double.valueOf(text));
        } else if ("boolean".equals(type)) {
            owner.setStyle(styleProp, Boolean.valueOf(text));
        } else {
            owner.setStyle(styleProp, text);
        }
    }

    /**
     * The type of each property name ("string", "number", "int", "uint", "boolean"), "string" when
     * none is set.
     */
    public static final class Settings {
        private final Map<String, String> types = new HashMap<String, String>();

        public String getPropertyType(final String property) {
            final String type = types.get(property);
            return null == type ? "string" : type;
        }

        public void setPropertyType(final String property, final String type) {
            types.put(property, type);
        }
    }
}
