/*
 * One-method interface that turns a dataset object into a TransformResult.
 */
package unnamed;

public interface Transformer {
    TransformResult transform(Object dataset);
}
