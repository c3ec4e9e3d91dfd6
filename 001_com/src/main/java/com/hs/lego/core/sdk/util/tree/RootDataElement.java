package com.hs.lego.core.sdk.util.tree;

/**
 * The root node of a tree.
 */
public class RootDataElement extends DataElement {
    private static final long serialVersionUID = 4236690751396377904L;
}
