package com.hs.lego.nem.topo.sdk.model;

import java.util.Set;

/**
 * A node of a tree shown to the client, with its child nodes.
 */
public interface ITreeElements {
    Set<UIElement> getChildEleUI();
}
