package calralia;

/**
 * The layers of the ElementBox that it is made for, bottom first; it starts with a default layer.
 */
public class LayerBox extends DataBox {
    private final Layer defaultLayer = new Layer("default");

    public LayerBox(final ElementBox elementBox) {
        super("LayerBox");
        add(defaultLayer);
    }

    public Layer getDefaultLayer() {
        return defaultLayer;
    }

    /** Puts the layer at the bottom, adding it when it is not in the box. */
    public void moveToBottom(final ILayer layer) {
        getDatas().remove(layer);
        add(layer, 0);
    }
}
