package calralia;

/**
 * An entry of a DataBox, found there by its id.
 */
public interface IData {
    Object getID();
}
