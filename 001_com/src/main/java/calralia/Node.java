package calralia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of the topology, with the links that leave it and those that reach it.
 */
public class Node extends Element {
    private final List<Link> fromLinks = new ArrayList<Link>();

    private final List<Link> toLinks = new ArrayList<Link>();

    public Node() {
        this(null);
    }

    public Node(final Object id) {
        super(id);
    }

    /** @return the links whose source this node is */
    public List<Link> getFromLinks() {
        return Collections.unmodifiableList(fromLinks);
    }

    /** @return the links whose destination this node is */
    public List<Link> getToLinks() {
        return Collections.unmodifiableList(toLinks);
    }

    void addFromLink(final Link link) {
        fromLinks.add(link);
    }

    void removeFromLink(final Link link) {
        fromLinks.remove(link);
    }

    void addToLink(final Link link) {
        toLinks.add(link);
    }

    void removeToLink(final Link link) {
        toLinks.remove(link);
    }
}
