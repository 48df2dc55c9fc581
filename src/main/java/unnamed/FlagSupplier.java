/*
 * Reads a boolean extra from the catalog's launching intent each time get is called and boxes it;
 * a missing extra gives false, and any kind other than 0 reads the wishlist extra.
 */
package unnamed;

import cl.renmezo.app.CatalogActivity;

/** The catalog's modes from its intent: 0 search ("search_mode"), 1 the wishlist ("wishlist"). */
public final class FlagSupplier implements ValueProvider {
    public final CatalogActivity activity;
    public final byte kind;

    public FlagSupplier(CatalogActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return activity.getIntent().getBooleanExtra(kind == 0 ? "search_mode" : "wishlist", false);
    }
}
