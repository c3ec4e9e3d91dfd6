package com.hs.lego.core.sdk.util.tree;

import com.hs.lego.nem.topo.sdk.model.UIElement;

/**
 * A node of a tree shown on a page: its id, display name, element type, entity id, display styles
 * and children (all held by UIElement).
 */
public class DataElement extends UIElement {
    private static final long serialVersionUID = -1190883546402563725L;
}
