/*
 * Robolectric tests of the catalogue screens against the StoreTest store. They cover a category
 * with its subcategory chips, search, SEO-keyword and brand listings, sorting, the brands list and
 * an information page. Counts and ids come from the store's fixed data, so each wait names the
 * exact item count a listing must reach before anything is asserted.
 */
package cl.renmezo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest extends StoreTest {
    @Test
    public void categoryListsItsProductsAndSubcategories() {
        CatalogActivity activity = start(CatalogActivity.class, new Intent().putExtra("path", "20"));
        // Category 20 lists 5 products and 2 subcategory chips. Tapping the first chip opens path
        // 20_27: the child id joined to the parent's with an underscore.
        waitFor(() -> activity.mAdapter.getItemCount() == 5);
        assertEquals(2, activity.mChips.getChildCount());
        assertEquals("TALADROS", ((TextView) activity.mChips.getChildAt(0)).getText().toString());
        activity.mChips.getChildAt(0).performClick();
        assertEquals("20_27", shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void searchShowsTheCategoryTreeThenFindsProductsByName() {
        CatalogActivity activity = start(CatalogActivity.class, new Intent().putExtra("search_mode", true));
        android.widget.LinearLayout tree = activity.findViewById(R.id.browse_list);
        // Waits for at least 7 rows, then asserts exactly 7, so an extra row fails the test
        // instead of passing the wait.
        waitFor(() -> tree.getChildCount() >= 7);
        // The tree's six categories, then the row for those that it leaves out.
        assertEquals(7, tree.getChildCount());
        assertEquals(activity.getString(R.string.catalog_all_categories),
                ((TextView) tree.getChildAt(6).findViewById(R.id.category_name)).getText().toString());
        activity.mSearchInput.setText("sierra");
        // The search runs on the editor action that the keyboard's search key sends. Two products
        // must match, and the browse tree is then gone.
        activity.mSearchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.mAdapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.mBrowse.getVisibility());
    }

    @Test
    public void linkedCategoryAndBrandListOnlyTheirProducts() {
        CatalogActivity category = start(CatalogActivity.class, new Intent().putExtra("seo", "herramientas/taladros"));
        // The SEO keyword lists the category's 2 products and sets its name as the toolbar title;
        // the brand keyword lists 6.
        waitFor(() -> category.mAdapter.getItemCount() == 2);
        assertEquals("TALADROS", category.mToolbar.getTitle().toString());
        CatalogActivity brand = start(CatalogActivity.class, new Intent().putExtra("brand_seo", "verdial"));
        waitFor(() -> brand.mAdapter.getItemCount() == 6);
    }

    @Test
    public void listingFollowsTheChosenSort() {
        CatalogActivity activity = start(CatalogActivity.class, new Intent());
        waitFor(() -> activity.mAdapter.getItemCount() == 12);
        // The store's own order first, then the newest first.
        assertEquals(51, activity.mAdapter.items.get(0).productId);
        // Sort index 3 is applied by reloading with the root filter. Product 53 must then lead the
        // same 12 items that product 51 led before.
        activity.mSortIndex = 3;
        activity.applyFilter(activity.mRootFilter);
        waitFor(() -> activity.mAdapter.getItemCount() == 12 && activity.mAdapter.items.get(0).productId == 53);
    }

    @Test
    public void brandsListsEachBrand() {
        BrandsActivity activity = start(BrandsActivity.class, new Intent());
        waitFor(() -> activity.brandsList.getChildCount() == 2);
        // The second brand row opens a listing whose manufacturer_id extra is 6; 0 is only the
        // default when the extra is missing.
        activity.brandsList.getChildAt(1).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(6, brand.getIntExtra("manufacturer_id", 0));
    }

    @Test
    public void informationPageShowsItsTitle() {
        InformationActivity activity = start(InformationActivity.class, new Intent().putExtra("information_id", 4));
        // The title may be null until the page loads, so null is compared as empty text.
        // statusView must be gone once the title is in.
        waitFor(() -> "Términos y condiciones".contentEquals(activity.toolbar.getTitle() == null ? "" : activity.toolbar.getTitle()));
        assertEquals(View.GONE, activity.statusView.getVisibility());
    }
}
