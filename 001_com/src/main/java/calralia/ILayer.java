package calralia;

/**
 * A layer of an ElementBox (its LayerBox): shown or not, editable or not, movable or not.
 */
public interface ILayer extends IData {
    void setName(String name);

    void setVisible(boolean visible);

    void setEditable(boolean editable);

    void setMovable(boolean movable);
}
