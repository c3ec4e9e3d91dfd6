package calralia;

/**
 * A layer of an ElementBox; a new one is visible, editable and movable.
 */
public class Layer implements ILayer {
    private final Object id;

    private String name;

    private boolean visible = true;

    private boolean editable = true;

    private boolean movable = true;

    public Layer(final Object id) {
        this.id = id;
    }

    @Override
    public Object getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setEditable(final boolean editable) {
        this.editable = editable;
    }

    public boolean isMovable() {
        return movable;
    }

    @Override
    public void setMovable(final boolean movable) {
        this.movable = movable;
    }
}
