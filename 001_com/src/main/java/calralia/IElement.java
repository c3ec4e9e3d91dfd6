package calralia;

/**
 * An entry that an ElementBox takes: a node, a link or another element of the topology.
 */
public interface IElement extends IData {
}
