/*
 * The default methods chain onActivityResult to onFileChooserResult to accept, so overriding
 * either one receives every result.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

/** An activity result, handed to onFileChooserResult or accept depending on the implementer. */
public interface ResultCallback extends ActivityResultCallback<Object> {
    default void onFileChooserResult(Object result) {
        accept(result);
    }

    /**
     * Empty by default: with no override, results are dropped.
     */
    default void accept(Object result) {
    }

    @Override
    default void onActivityResult(Object result) {
        onFileChooserResult(result);
    }
}
