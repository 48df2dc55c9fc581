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
        waitFor(() -> tree.getChildCount() >= 7);
        activity.mSearchInput.setText("sierra");
        activity.mSearchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.mAdapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.mBrowse.getVisibility());
    }

    @Test
    public void brandsListsEachBrand() {
        BrandsActivity activity = start(BrandsActivity.class, new Intent());
        waitFor(() -> activity.brandsList.getChildCount() == 2);
        activity.brandsList.getChildAt(1).performClick();
        Intent brand = shadowOf(activity).getNextStartedActivity();
        assertEquals(6, brand.getIntExtra("manufacturer_id", 0));
    }

    @Test
    public void informationPageShowsItsTitle() {
        InformationActivity activity = start(InformationActivity.class, new Intent().putExtra("information_id", 4));
        waitFor(() -> "Términos y condiciones".contentEquals(activity.toolbar.getTitle() == null ? "" : activity.toolbar.getTitle()));
        assertEquals(View.GONE, activity.statusView.getVisibility());
    }
}
