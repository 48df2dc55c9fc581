/*
 * Handles taps on the product screen: one listener class serves every button, and the action byte
 * given at construction picks what a click does to the stored ProductActivity. Most actions
 * forward to the activity or start another screen. The add-to-cart action checks that every
 * required option has a selection and shows an error beside each one that lacks it. Only when none
 * are missing does it disable the add button, show progress and launch a coroutine carrying the
 * product details and the ids of checkbox-type options.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cl.renmezo.app.AccountActivity;
import cl.renmezo.app.CartActivity;
import cl.renmezo.app.CatalogActivity;
import cl.renmezo.app.ProductActivity;
import cl.renmezo.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// Action codes:
// 0 = finish
// 1 = loadProduct
// 2 = Open product web
// 3 = Decrement quantity
// 4 = Increment quantity
// 5 = Add to cart (or open product web)
// 6 = Open cart activity
// 7 = Open catalog activity in wishlist mode
// any other = Open account activity

public final class ProductClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener built with the code it should run.
     */
    public final byte action;
    public final ProductActivity activity;

    public ProductClickListener(ProductActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProductActivity host = this.activity;
        switch (this.action) {
            case 0:
                int finishMarker = ProductActivity.NO_VALUE;
                host.finish();
                return;
            case 1:
                int loadMarker = ProductActivity.NO_VALUE;
                host.loadProduct();
                return;
            case 2:
                int webMarker = ProductActivity.NO_VALUE;
                host.openProductWeb();
                return;
            case 3:
                // No lower or upper bound is checked here before calling setQuantity.
                host.setQuantity(host.quantity - 1);
                return;
            case 4:
                host.setQuantity(host.quantity + 1);
                return;
            case 5:
                int addMarker = ProductActivity.NO_VALUE;
                ProductActivity productActivity = this.activity;
                ProductDetails details = productActivity.product;
                // With no product loaded yet, the click does nothing.
                if (details != null) {
                    ArrayList<ProductOption> options = details.options;
                    // Products that cannot be added to the cart fall back to the web page,
                    // skipping validation.
                    if (!details.canAddToCart) {
                        productActivity.openProductWeb();
                    } else {
                        // Collects required options whose selection list is absent or empty; for
                        // example, options A (required, nothing chosen), B (required, {x}) and C
                        // (optional) leave only A here.
                        ArrayList<ProductOption> visibleMissingRequired = new ArrayList<>();
                        int optionIndex = 0;
                        int optionCount = options.size();

                        while (optionIndex < optionCount) {
                            ProductOption option = options.get(optionIndex);
                            optionIndex++;
                            if (option.required) {
                                Collection selected = (Collection) productActivity.optionValues.get(option.id);
                                if (selected == null || selected.isEmpty()) {
                                    visibleMissingRequired.add(option);
                                }
                            }
                        }

                        // hasErrors ends true exactly when at least one option was collected
                        // above; each such option gets its error text shown if it has a view
                        // registered in selectedOptions.
                        boolean hasErrors = false;
                        int missingIndex = 0;
                        int missingCount = visibleMissingRequired.size();

                        while (missingIndex < missingCount) {
                            ProductOption missing = visibleMissingRequired.get(missingIndex);
                            missingIndex++;
                            hasErrors = true;
                            // selectedOptions maps an option id to a view cast to TextView; an
                            // option without one gets no visible message but still blocks the
                            // request.
                            TextView error = (TextView) productActivity.selectedOptions.get(missing.id);
                            if (error != null) {
                                error.setText(productActivity.getString(R.string.select_option_prompt, missing.name));
                                error.setVisibility(View.VISIBLE);
                            }
                        }

                        // The request starts only when no required option is missing, so a failed
                        // check leaves the button enabled for another try.
                        if (!hasErrors) {
                            View addButtonView = productActivity.addButton;
                            if (addButtonView == null) {
                                CoroutineUtils.throwUninitialized("addButton");
                                throw null;
                            } else {
                                // Disabling the button before launching keeps a second tap from
                                // starting another request until something re-enables it.
                                addButtonView.setEnabled(false);
                                View progressView = productActivity.progress;
                                if (progressView == null) {
                                    CoroutineUtils.throwUninitialized("progress");
                                    throw null;
                                } else {
                                    progressView.setVisibility(View.VISIBLE);
                                    // Gathers the ids of options whose type is exactly the string
                                    // checkbox; that set goes to the coroutine with the product
                                    // details.
                                    ArrayList<ProductOption> checkboxOptions = new ArrayList<>();
                                    int candidateIndex = 0;
                                    int candidateCount = options.size();

                                    while (candidateIndex < candidateCount) {
                                        ProductOption candidate = options.get(candidateIndex);
                                        candidateIndex++;
                                        if (candidate.type.equals("checkbox")) {
                                            checkboxOptions.add(candidate);
                                        }
                                    }

                                    ArrayList<Integer> checkboxOptionIds = new ArrayList<>(CollectionSizes.sizeOrDefault(checkboxOptions));
                                    Iterator checkboxIterator = checkboxOptions.iterator();

                                    while (checkboxIterator.hasNext()) {
                                        ProductOption checkbox = (ProductOption) checkboxIterator.next();
                                        checkboxOptionIds.add(checkbox.id);
                                    }

                                    Set checkboxIds = CollectionUtils.toSet(checkboxOptionIds);
                                    // Launched in the scope that LifecycleScope.of returns for the
                                    // activity, passing the activity, details and checkbox ids to
                                    // the request coroutine.
                                    CoroutineUtils.launch(LifecycleScope.of(productActivity), null, new ActivityRequestCoroutine(productActivity, details, checkboxIds, null, (byte) 9), 3);
                                }
                            }
                        }
                    }
                }

                return;
            case 6:
                int cartFlag = CartActivity.defaultValue;
                host.startActivity(new Intent(host, CartActivity.class));
                return;
            case 7:
                int catalogFlag = CatalogActivity.NO_VALUE;
                Intent intent = (new Intent(host, CatalogActivity.class)).putExtra("wishlist", true);
                host.startActivity(intent);
                return;
            // Any code above 7 or below 0 falls through to the account screen.
            default:
                int accountFlag = AccountActivity.unsetValue;
                host.startActivity(new Intent(host, AccountActivity.class));
        }
    }
}
