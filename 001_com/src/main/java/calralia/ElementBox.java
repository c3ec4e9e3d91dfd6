/*
 * Holds a set of elements along with a box of layers and a per-box style map, and reads and writes
 * both as XML. Only IElement data can be added through add, and lookups by ID drop anything that
 * is not an element. Serialization writes the layer list first, then one serializer call per
 * stored style key, then the parent's data. Deserialization first lets the parent handle each
 * prefix, then rebuilds layers for "layerBox" and hands "s" entries to the serializer's style
 * reader.
 */
package calralia;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class ElementBox extends DataBox implements IStyle {
    /**
     * Created in the constructor with this box as its owner and never replaced; deserialization
     * only clears and refills its contents.
     */
    private final LayerBox layerBox;
    /**
     * Stays null until the first setStyle call, and every reader checks for null, so a box that
     * never had a style has no map and serializes no style entries.
     */
    private Map<String, Object> styleMap = null;
    private Log log =LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public ElementBox() {
        this("ElementBox");
    }

    public ElementBox(String name) {
        super(name);
        layerBox = new LayerBox(this);
    }

    @Override
    public void add(final IData element, final int index) {
        // Rejecting other IData here keeps what this method adds to elements only; anything else
        // fails at once with IllegalArgumentException.
        if (!(element instanceof IElement)) {
            throw new IllegalArgumentException("Only IElement can be added into ElementBox");
        }
        super.add(element, index);
    }

    public LayerBox getLayerBox() {
        return layerBox;
    }

    public IElement getElementByID(final Object elementID) {
        final Object obj = getDataByID(elementID);
        if (obj != null && obj instanceof IElement) {
            return (IElement) obj;
        }
        return null;
    }

    @Override
    public Object getStyle(final String styleProp) {
        return getStyle(styleProp, true);
    }

    @Override
    public Map<String, Object> getStyleProperties() {
        return styleMap;
    }

    /**
     * With returnDefaultIfNull false, the caller gets only this box's own value, which is null
     * when the key was never set or was removed.
     */
    public Object getStyle(final String styleProp, final boolean returnDefaultIfNull) {
        Object value = null;
        if (styleMap != null) {
            value = styleMap.get(styleProp);
        }
        // A style with no entry in this box falls back to the global default from Styles when
        // returnDefaultIfNull is true.
        if (value == null && returnDefaultIfNull) {
            return Styles.getStyle(styleProp);
        }
        return value;
    }

    @Override
    public IStyle setStyle(final String styleProp, final Object newValue) {
        if (styleProp == null) {
            throw new NullPointerException("styleProp");
        }
        if (styleMap == null) {
            // The synchronized wrapper serializes individual get, put and remove calls made from
            // different threads.
            styleMap = Collections.synchronizedMap(new HashMap<String, Object>());
        }
        // Setting null deletes the key instead of storing null, so a later getStyle falls back to
        // the default again.
        if (newValue == null) {
            styleMap.remove(styleProp);
        } else {
            styleMap.put(styleProp, newValue);
        }
        return this;
    }
    
    public IStyle setStyle(final String styleProp, final int newValue) {
        return setStyle(styleProp, Integer.valueOf(newValue));
    }
    
    public IStyle setStyle(final String styleProp, final double newValue) {
        return setStyle(styleProp, Double.valueOf(newValue));
    }
    
    public IStyle setStyle(final String styleProp, final boolean newValue) {
        return setStyle(styleProp, Boolean.valueOf(newValue));
    }

    @Override
    public void serializeXML(final XMLSerializer serializer, final DataBox newInstance) {
        // Writes the layers inside a tab-indented layerBox wrapper, one self-closing layer tag per
        // layer, in the layer box's order.
        serializer.getXmlString().append("\t<layerBox>\n");
        final List<?> datas = layerBox.getDatas();
        final int size = datas.size();
        for (int i = 0; i < size; i++) {
            final Layer layer = (Layer) datas.get(i);
            // The default layer is written without an id attribute, and deserializeLayer relies on
            // that missing id to map the tag back to the default layer instead of creating a new
            // one.
            if (layerBox.getDefaultLayer() == layer) {
                serializer.getXmlString().append("\t\t<layer ");
            } else {
                serializer.getXmlString().append("\t\t<layer id='" + layer.getID() + "' ");
            }
            if (layer.getName() != null) {
                serializer.getXmlString().append("name='" + XMLSerializer.escape(layer.getName()) + "' ");
            }
            serializer.getXmlString().append("visible='" + layer.isVisible() + "' editable='" + layer.isEditable() + "' movable='" + layer.isMovable() + "'/>\n");
        }
        serializer.getXmlString().append("\t</layerBox>\n");
        // Styles are written only when the target instance also implements IStyle, and each stored
        // key goes to serializeStyle, which leaves the formatting of values to the serializer.
        if (styleMap != null && newInstance instanceof IStyle) {
            final Iterator<?> iter = styleMap.entrySet().iterator();
            while (iter.hasNext()) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
                serializeStyle(serializer, entry.getKey().toString(), (IStyle) newInstance);
            }
        }
        super.serializeXML(serializer, newInstance);
    }

    @Override
    public void serializeCommonXML(final XMLSerializer serializer, final DataBox newInstance) {
        final List<?> datas = layerBox.getDatas();
        final int size = datas.size();
        for (int i = 0; i < size; i++) {
            final Layer layer = (Layer) datas.get(i);
            if (layerBox.getDefaultLayer() == layer) {
                serializer.getXmlString().append("<layer ");
            } else {
                serializer.getXmlString().append("<layer id='" + layer.getID() + "' ");
            }
            if (layer.getName() != null) {
                serializer.getXmlString().append("name='" + XMLSerializer.escape(layer.getName()) + "' ");
            }
            serializer.getXmlString().append("visible='" + layer.isVisible() + "' editable='" + layer.isEditable() + "' movable='" + layer.isMovable() + "'/>\n");
        }
        if (styleMap != null && newInstance instanceof IStyle) {
            final Iterator<?> iter = styleMap.entrySet().iterator();
            while (iter.hasNext()) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
                serializeStyle(serializer, entry.getKey().toString(), (IStyle) newInstance);
            }
        }
        super.serializeCommonXML(serializer, newInstance);
    }

    protected void serializeStyle(final XMLSerializer serializer, final String stylePrope, final IStyle newInstance) {
        serializer.serializeStyle(this, stylePrope, newInstance);
    }

    @Override
    public void deserializeXML(final XMLSerializer serializer, final String prefix, final String prop, final org.w3c.dom.Node pNode) {
        super.deserializeXML(serializer, prefix, prop, pNode);
        if (prefix.equals("layerBox")) {
            // Existing layers are cleared before the child tags are replayed, so reading the same
            // section twice does not duplicate layers.
            layerBox.clear();
            final NodeList list = pNode.getChildNodes();
            final int len = list.getLength();
            for (int i = 0; i < len; i++) {
                final org.w3c.dom.Node item = list.item(i);
                // Only element nodes are layers, so whitespace text nodes such as the newlines and
                // tabs written by serializeXML are skipped.
                if (item.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                    try {
                        // A layer that fails to parse, such as one whose id does not fit the
                        // configured number type, is logged and skipped, and the remaining layers
                        // are still read.
                        deserializeLayer(serializer, item);
                    } catch (final Exception e) {
                    	log.error(e);
                    }
                }
            }
        }
        if (!prefix.equals("s")) {
            return;
        }
        deserializeStyle(serializer, prop, pNode);
    }

    protected void deserializeLayer(final XMLSerializer serializer, final org.w3c.dom.Node lNode) throws Exception {
        final NamedNodeMap attributes = lNode.getAttributes();
        final org.w3c.dom.Node idItem = attributes.getNamedItem("id");
        final org.w3c.dom.Node nameItem = attributes.getNamedItem("name");
        final org.w3c.dom.Node visibleItem = attributes.getNamedItem("visible");
        final org.w3c.dom.Node editableItem = attributes.getNamedItem("editable");
        final org.w3c.dom.Node movableItem = attributes.getNamedItem("movable");
        ILayer layer;
        if (idItem == null) {
            // A tag with no id stands for the default layer, which is reused and moved to the
            // bottom of the layer order instead of being recreated.
            layer = layerBox.getDefaultLayer();
            layerBox.moveToBottom(layer);
        } else {
            final String idStr = idItem.getNodeValue();
            // The settings' property type for "layerID" decides how the id text is converted: the
            // text "7" becomes the String "7" for "string", Double 7.0 for "number", or Integer 7
            // for "int" and "uint". An unknown type is logged and the layer is built with a null
            // id.
            final String idType = serializer.getSettings().getPropertyType("layerID");
            Object id = null;
            if ("string".equals(idType)) {
                id = idStr;
            } else if ("number".equals(idType)) {
                id = Double.valueOf(idStr);
            } else if ("int".equals(idType) || "uint".equals(idType)) {
                id = Integer.valueOf(idStr);
            } else {
            	log.error("Unsupported id type '" + idType + "'");
            }
            // The layer is built through the Layer constructor that takes a single Object id,
            // found by reflection, and is then appended to the layer box.
            Class<?> newoneClass = Class.forName(Layer.class.getName());
            Class[] argsClass = new Class[] {Object.class};
            Constructor<?> cons = newoneClass.getConstructor(argsClass);
            layer = (Layer) cons.newInstance(id);
            layerBox.add(layer);
        }
        if (nameItem != null) {
            layer.setName(nameItem.getNodeValue());
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so any other text
        // sets the flag false, and a missing attribute leaves the layer's current value as it is.
        if (visibleItem != null) {
            layer.setVisible(Boolean.parseBoolean(visibleItem.getNodeValue()));
        }
        if (editableItem != null) {
            layer.setEditable(Boolean.parseBoolean(editableItem.getNodeValue()));
        }
        if (movableItem != null) {
            layer.setMovable(Boolean.parseBoolean(movableItem.getNodeValue()));
        }
    }

    protected void deserializeStyle(final XMLSerializer serializer, final String prop, final org.w3c.dom.Node pNode) {
        serializer.deserializeStyle(this, prop, pNode);
    }

}
