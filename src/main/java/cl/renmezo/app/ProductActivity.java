/*
 * Runs a product detail screen: onCreate binds views, wires the toolbar menu and buttons to
 * listeners holding this activity, then calls loadProduct, which launches a lifecycle-scoped
 * coroutine keyed by product id or SEO slug. The product field starts null, and setQuantity and
 * openProductWeb fall back to defaults or intent extras until it is set. quantity starts at 1 and
 * inWishlist at false; setQuantity and setWishlisted update both the field and its view, so the
 * screen and the state stay matched.
 */
package cl.renmezo.app;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.LinkedHashMap;

import unnamed.EdgeToEdgeController;
import unnamed.Api30WindowController;
import unnamed.Api35WindowController;
import unnamed.HashCombiner;
import unnamed.LifecycleScope;
import unnamed.SwitchDispatcher;
import unnamed.BaseActivity;
import unnamed.CoroutineUtils;
import unnamed.MenuListener;
import unnamed.ProductClickListener;
import unnamed.InsetsHelper;
import unnamed.ActivityRequestCoroutine;
import unnamed.ProductDetails;
import unnamed.EdgeToEdgeInstaller;

/** Product detail screen with quantity, wishlist and add-to-cart controls. */
public final class ProductActivity extends BaseActivity {

    /**
     * Insertion-ordered and empty at creation; nothing in this class fills either map.
     */
    public final LinkedHashMap optionValues = new LinkedHashMap();

    public final LinkedHashMap selectedOptions = new LinkedHashMap();

    public MaterialButton addButton;
    /** The bar of the add and buy buttons, above which snackbars show. */
    public View bottomBar;

    public View contentView;

    public View errorView;

    public MaterialToolbar toolbar;

    /**
     * Null until set from outside onCreate; while null, setQuantity uses a floor of 1 and
     * openProductWeb reads intent extras.
     */
    public ProductDetails product;

    public ProgressBar progress;

    public View statusView;

    public TextView quantityText;

    /**
     * Starts at 1; setQuantity keeps it between the product minimum and 99.
     */
    public int quantity = 1;

    public boolean inWishlist;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeInstaller.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        var toolbarView = findViewById(R.id.toolbar);
        // getClass on the result throws NullPointerException at once if the layout lacks this id,
        // rather than failing later at first use; the same check follows each lookup below.
        toolbarView.getClass();
        toolbar = (MaterialToolbar) toolbarView;

        var progressView = findViewById(R.id.progress);
        progressView.getClass();
        progress = (ProgressBar) progressView;

        var contentView2 = findViewById(R.id.content);
        contentView2.getClass();
        contentView = contentView2;

        var statusView2 = findViewById(R.id.status);
        statusView2.getClass();
        statusView = statusView2;

        var errorView2 = findViewById(R.id.error);
        errorView2.getClass();
        errorView = errorView2;

        var addButtonView = findViewById(R.id.add);
        addButtonView.getClass();
        addButton = (MaterialButton) addButtonView;
        // bottomBar alone skips that check, so it is null if the layout has no such view.
        bottomBar = findViewById(R.id.bottom_bar);

        var quantityTextView = findViewById(R.id.quantity);
        quantityTextView.getClass();
        quantityText = (TextView) quantityTextView;

        final var root = findViewById(R.id.root);

        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35WindowController(window)
                : sdk >= 30 ? new Api30WindowController(window)
                : new EdgeToEdgeController(window)).setLightAppearance(true);

        InsetsHelper.setListener(root, new SwitchDispatcher((byte) 13));

        Toolbar toolbar2 = toolbar;
        // The title comes from the `name` extra before any product data exists; a missing extra
        // sets a null title.
        toolbar2.setTitle(getIntent().getStringExtra("name"));
        toolbar.setNavigationOnClickListener(new ProductClickListener(this, (byte) 0));
        toolbar.inflateMenu(R.menu.product_menu);
        toolbar.setOnMenuItemClickListener(new MenuListener(this, (byte) 5));
        findViewById(R.id.qty_minus).setOnClickListener(new ProductClickListener(this, (byte) 3));
        findViewById(R.id.qty_plus).setOnClickListener(new ProductClickListener(this, (byte) 4));
        findViewById(R.id.buy_now).setOnClickListener(new ProductClickListener(this, (byte) 2));
        findViewById(R.id.share_btn).setOnClickListener(new ProductClickListener(this, (byte) 1));

        MaterialButton materialButton = addButton;
        materialButton.setOnClickListener(new ProductClickListener(this, (byte) 5));

        // Loading starts last, after every view field has been bound.
        loadProduct();
    }

    /** Starts loading the product by `product_id` or SEO slug. */
    public final void loadProduct() {
        View statusView2 = statusView;
        // Hides the status view and shows progress first, so calling this again resets the visible
        // state before the new request starts.
        statusView2.setVisibility(View.GONE);
        ProgressBar progressBar = progress;
        progressBar.setVisibility(View.VISIBLE);
        int productId = getIntent().getIntExtra("product_id", 0);
        // A product_id of 0 or less is sent as null, leaving the `seo` extra as the key; if both
        // are absent, the coroutine receives null for both.
        CoroutineUtils.launch(LifecycleScope.of(this), null, new ActivityRequestCoroutine(
                this,
                productId > 0 ? productId : null,
                getIntent().getStringExtra("seo"),
                null,
                (byte) 10), 3);
    }

    /** Opens the product's web page, falling back to the `web_url` extra or a page built from `product_id`. */
    public final void openProductWeb() {
        ProductDetails product2 = product;
        String str = null;
        String url;
        // Priority is the loaded product's webUrl, then the `web_url` extra, then a route URL
        // built from product_id.
        if (product2 != null) {
            url = product2.webUrl;
        } else if ((url = getIntent().getStringExtra("web_url")) == null) {
            int productId = getIntent().getIntExtra("product_id", 0);
            Number number = productId;
            // Example: product_id 42 gives the product route ending in product_id=42; 0 or a
            // missing extra leaves url null, and the method returns without starting anything.
            if (productId <= 0) {
                number = null;
            }
            Object productId2 = number;
            if (productId2 != null) {
                int intValue = ((Number) productId2).intValue();
                url = HashCombiner.concatInt("https://shop.example/index.php?route=product/product&product_id=", intValue);
            }
            if (url == null) {
                return;
            }
        }
        ProductDetails product3 = product;
        if (product3 != null) {
            // The title extra is the product name only when a product is loaded; otherwise it is
            // null.
            str = product3.name;
        }
        Intent intent = new Intent(this, ProductWebActivity.class)
                .putExtra("url", url)
                .putExtra("title", str);

        startActivity(intent);
    }

    /** Clamps the quantity between the product's minimum and 99 and shows it. */
    public final void setQuantity(int value) {
        ProductDetails product2 = product;
        int minimum = product2 != null ? product2.minQuantity : 1;
        // A minimum above 99 leaves an empty range and throws IllegalArgumentException before the
        // quantity changes.
        if (minimum > 99) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum 99 is less than minimum " + minimum + ".");
        }
        // Example with minimum 2: 0 becomes 2, 50 stays 50 and 150 becomes 99.
        if (value < minimum) {
            value = minimum;
        } else if (value > 99) {
            value = 99;
        }
        quantity = value;
        TextView textView = quantityText;
        textView.setText(String.valueOf(value));
    }

    /** Stores the wishlist state and updates the toolbar's wishlist item. */
    public final void setWishlisted(boolean wishlisted) {
        inWishlist = wishlisted;
        Toolbar toolbar2 = toolbar;
        // If the menu item is not found, only the field changes; onCreate inflates the menu, so
        // the item exists after that.
        MenuItem findItem = toolbar2.getMenu().findItem(R.id.action_wishlist);
        if (findItem != null) {
            findItem.setIcon(wishlisted ? R.drawable.ic_favorite_24 : R.drawable.ic_favorite_border_24);
            findItem.setTitle(wishlisted ? R.string.web_checked : R.string.wishlist_add);
            // Wishlisted items get the danger tint and the checked title; otherwise they get the
            // muted text tint and the add title.
            findItem.setIconTintList(ColorStateList.valueOf(wishlisted ? getColor(R.color.danger) : getColor(R.color.text_3)));
        }
    }

}
