package calralia;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An element of the topology (a node, a link): its id, icon and style properties, which fall back
 * to the Styles defaults; a change of a property is told to the listeners.
 */
public class Element implements IElement, IStyle {
    private final Object id;

    private String icon;

    private Map<String, Object> styleMap = null;

    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public Element(final Object id) {
        this.id = id;
    }

    @Override
    public Object getID() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        final String oldValue = this.icon;
        this.icon = icon;
        dispatchPropertyChangeEvent("icon", oldValue, icon);
    }

    @Override
    public Object getStyle(final String styleProp) {
        final Object value = null == styleMap ? null : styleMap.get(styleProp);
        return null == value ? Styles.getStyle(styleProp) : value;
    }

    @Override
    public Map<String, Object> getStyleProperties() {
        return styleMap;
    }

    @Override
    public IStyle setStyle(final String styleProp, final Object newValue) {
        if (null == styleMap) {
            styleMap = Collections.synchronizedMap(new HashMap<String, Object>());
        }
        final Object oldValue = null == newValue ? styleMap.remove(styleProp) : styleMap.put(styleProp, newValue);
        dispatchPropertyChangeEvent("S:" + styleProp, oldValue, newValue);
        return this;
    }

    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    protected void dispatchPropertyChangeEvent(final String property, final Object oldValue, final Object newValue) {
        changes.firePropertyChange(property, oldValue, newValue);
    }

    /** Writes the icon and the styles that differ from those of the new instance. */
    public void serializeXML(final XMLSerializer serializer, final IData newInstance) {
        serializeProperty(serializer, "icon", newInstance);
        if (null != styleMap && newInstance instanceof IStyle) {
            for (final String prop : styleMap.keySet()) {
                serializer.serializeStyle(this, prop, (IStyle) newInstance);
            }
        }
    }

    protected void serializeProperty(final XMLSerializer serializer, final String property, final IData newInstance) {
        serializer.serializeProperty(this, property, newInstance);
    }
}
