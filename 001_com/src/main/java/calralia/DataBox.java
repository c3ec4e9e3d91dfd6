package calralia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ordered box of entries (IData), each found by its id.
 */
public class DataBox {
    private final String name;

    private final List<IData> datas = new ArrayList<IData>();

    private final Map<Object, IData> byId = new HashMap<Object, IData>();

    public DataBox(final String name) {
        this.name = name;
    }

    /** Adds the entry at the end. */
    public void add(final IData data) {
        add(data, datas.size());
    }

    /** Adds the entry at the index (the end when out of range), in place of one with its id. */
    public void add(final IData data, final int index) {
        final IData old = byId.put(data.getID(), data);
        if (null != old) {
            datas.remove(old);
        }
        datas.add(index < 0 || index > datas.size() ? datas.size() : index, data);
    }

    public Object getDataByID(final Object id) {
        return byId.get(id);
    }

    /** @return the entries in their order (the box's own list) */
    public List<IData> getDatas() {
        return datas;
    }

    public void clear() {
        datas.clear();
        byId.clear();
    }

    /**
     * Writes the box's entries: each element with its class and id and what it serializes, given a
     * new instance of its class to leave out what equals the defaults.
     */
    public void serializeXML(final XMLSerializer serializer, final DataBox newInstance) {
        for (final IData data : datas) {
            serializer.getXmlString().append("\t<data class='" + data.getClass().getName() + "' id='" + data.getID() + "'>\n");
            if (data instanceof Element) {
                ((Element) data).serializeXML(serializer, serializer.newInstance(data));
            }
            serializer.getXmlString().append("\t</data>\n");
        }
    }

    /** The same as serializeXML, in the box's common form. */
    public void serializeCommonXML(final XMLSerializer serializer, final DataBox newInstance) {
        serializeXML(serializer, newInstance);
    }

    /**
     * Reads a part of the box's XML: prefix and property name of the node; the box itself keeps
     * nothing beside its entries, which the serializer adds.
     */
    public void deserializeXML(final XMLSerializer serializer, final String prefix, final String prop,
        final org.w3c.dom.Node pNode) {
    }

    @Override
    public String toString() {
        return name + datas;
    }
}
