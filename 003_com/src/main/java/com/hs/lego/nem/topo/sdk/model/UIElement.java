package com.hs.lego.nem.topo.sdk.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A tree node shown to the client: id, name, type, the id of the entity it stands for, its
 * display styles and its children in the order they were added.
 */
public class UIElement implements ITreeElements, Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String disName;

    private Long eleType;

    private String entityId;

    private List<UIStyle> styles = new ArrayList<UIStyle>();

    private Set<UIElement> childEle = new LinkedHashSet<UIElement>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDisName() {
        return disName;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    public Long getEleType() {
        return eleType;
    }

    public void setEleType(Long eleType) {
        this.eleType = eleType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public List<UIStyle> getStyles() {
        return styles;
    }

    public void addStyle(UIStyle style) {
        styles.add(style);
    }

    @Override
    public Set<UIElement> getChildEleUI() {
        return childEle;
    }

    public Set<UIElement> getChildUIElement() {
        return childEle;
    }

    public void addChildEle(UIElement child) {
        childEle.add(child);
    }

    public void removeChildEleUI(UIElement child) {
        childEle.remove(child);
    }

    public void removeChildEle() {
        childEle.clear();
    }
}
