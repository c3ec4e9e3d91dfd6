package calralia;

/**
 * Represents the connection between two nodes
 * 
 * @see calralia.Node
 * @see calralia.Element
 */
public class Link extends Element {

    private Node fromNode = null;
    private Node toNode = null;

    /**
     * Constructs a Link with default id(null);
     */
    public Link() {
        this(null);
    }

    /**
     * Constructs a Link with the specified id
     * 
     * @param id
     *            The specified id
     */
    public Link(final Object id) {
        this(id, null, null);
    }

    /**
     * Constructs a Link with a specified fromNode, toNode;
     * 
     * @param fromNode
     *            This specified fromNode;
     * @param toNode
     *            This specified toNode;
     */
    public Link(final Node fromNode, final Node toNode) {
        this(null, fromNode, toNode);
    }

    /**
     * Constructs a Link with a specified id, fromNode, toNode;
     * 
     * @param id
     *            The specified id
     * @param fromNode
     *            This specified fromNode;
     * @param toNode
     *            This specified toNode;
     */
    public Link(final Object id, final Node fromNode, final Node toNode) {
        super(id);
        // The constructor goes through the setters so the given nodes register this link.
        setFromNode(fromNode);
        setToNode(toNode);
        setStyle("select.distance", 2);
        setIcon("link_icon");
    }

    /**
     * Returns the source of the link;
     * 
     * @return The source of the link;
     */
    public Node getFromNode() {
        return fromNode;
    }

    /**
     * Sets the source of the link
     * 
     * @param value
     *            The source of the link
     */
    public void setFromNode(final Node value) {
        // Setting the same node again does nothing, so no duplicate registration happens and no
        // event fires.
        if (fromNode == value) {
            return;
        }
        final Node oldValue = fromNode;
        // The link is unregistered from the old node before being registered with the new one, so
        // a node never keeps a link that no longer points to it.
        if (oldValue != null) {
            oldValue.removeFromLink(this);
        }
        fromNode = value;
        if (fromNode != null) {
            fromNode.addFromLink(this);
        }
        // The event fires only after both nodes' link lists are updated.
        dispatchPropertyChangeEvent("fromNode", oldValue, value);
    }

    /**
     * Returns the destination of the link;
     * 
     * @return The destination of the link;
     */
    public Node getToNode() {
        return toNode;
    }

    /**
     * Sets the destination of the link;
     * 
     * @param value
     *            The destination of the link;
     */
    public void setToNode(final Node value) {
        if (toNode == value) {
            return;
        }
        final Node oldValue = toNode;
        if (oldValue != null) {
            oldValue.removeToLink(this);
        }
        toNode = value;
        if (toNode != null) {
            toNode.addToLink(this);
        }
        dispatchPropertyChangeEvent("toNode", oldValue, value);
    }

    @Override
	public void serializeXML(final XMLSerializer serializer, final IData newInstance) {
        super.serializeXML(serializer, newInstance);
        serializeProperty(serializer, "fromNode", newInstance);
        serializeProperty(serializer, "toNode", newInstance);
    }

    /**
     * 判断是否自己连接自己
     * @return 起点和终点为同一非空节点时返回true
     */
    public boolean isLooped() {
        // Two null ends are equal but do not count as a loop.
        return fromNode == toNode && fromNode != null && toNode != null;
    }

}
