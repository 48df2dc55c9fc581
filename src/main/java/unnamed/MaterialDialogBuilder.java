/*
 * Builds Material-styled alert dialogs. The constructor wraps the context in the alert dialog
 * theme, reads four background insets and mirrors them for right-to-left layouts, and builds a
 * shape drawable filled with a theme color and, on API 28 and up, rounded with the platform dialog
 * corner radius. create() puts that drawable, inset by those margins, behind the dialog window,
 * copies the decor view's elevation to it and installs a touch listener given the insets. The
 * setters put resource text and listeners into the shared AlertParams used when the dialog is
 * built.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import java.util.WeakHashMap;

import cl.renmezo.app.R;

public final class MaterialDialogBuilder extends BaseAlertBuilder {
    /**
     * Holds physical left, top, right and bottom values; start and end are already resolved for
     * layout direction.
     */
    public final Rect insets;
    public final MaterialShapeDrawable shapeDrawable;

    public MaterialDialogBuilder(Context ctx) {
        // The override theme id, or 0 when none is set, goes to the superclass with the wrapped
        // context.
        super(wrapContext(ctx), overrideThemeResId(ctx));
        Context context = ((AlertParams) this.params).context;
        Resources.Theme theme = context.getTheme();
        ExceptionUtils.applyDefaultStyle(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        ExceptionUtils.obtainStyledAttributesWithDefaults(context, null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, new int[0]);
        // The defaults are the start, top, end and bottom dimensions, read at indices 2, 3, 1 and
        // 0.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(2, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(3, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(1, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(0, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // The array must not be read after recycle, so all four values are taken first.
        obtainStyledAttributes.recycle();
        // Layout direction 1 is right-to-left, so start goes right: start 24 and end 16 give left
        // 16 and right 24.
        if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
            this.insets = new Rect(dimensionPixelSize3, dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize4);
        } else {
            this.insets = new Rect(dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize3, dimensionPixelSize4);
        }
        Context context2 = ((AlertParams) this.params).context;
        String canonicalName = MaterialDialogBuilder.class.getCanonicalName();
        TypedValue resolve = PathUtils.resolveAttribute(context2, 2130903308);
        if (resolve != null) {
            int i = resolve.resourceId;
            // A nonzero resourceId means the attribute points at a color resource, which is looked
            // up; otherwise the raw data is used as the color.
            boolean z = i != 0;
            int i2 = resolve.data;
            if (z) {
                i2 = context2.getColor(i);
            }
            TypedArray obtainStyledAttributes2 = context2.obtainStyledAttributes(null, R.styleable.MaterialAlertDialog, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            // A color set on the dialog style at index 4 overrides the theme color.
            int color = obtainStyledAttributes2.getColor(4, i2);
            obtainStyledAttributes2.recycle();
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(context2, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            materialShapeDrawable.initializeElevationOverlay(context2);
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));
            // Type 5 is TypedValue.TYPE_DIMENSION; other types or a negative size leave the
            // shape's corners unchanged, and a valid size sets all four corners to the same
            // radius.
            if (Build.VERSION.SDK_INT >= 28) {
                TypedValue typedValue = new TypedValue();
                theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
                if (typedValue.type == 5) {
                    float dimension = typedValue.getDimension(((AlertParams) this.params).context.getResources().getDisplayMetrics());
                    if (dimension >= 0.0f) {
                        ShapeAppearanceBuilder builder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                        builder.topLeftCorner = new FixedCornerSize(dimension);
                        builder.topRightCorner = new FixedCornerSize(dimension);
                        builder.bottomRightCorner = new FixedCornerSize(dimension);
                        builder.bottomLeftCorner = new FixedCornerSize(dimension);
                        materialShapeDrawable.setShapeAppearanceModel(builder.build());
                    }
                }
            }
            this.shapeDrawable = materialShapeDrawable;
            return;
        }
        // Reached only when the attribute does not resolve; the message names this class and the
        // missing attribute.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", canonicalName, context2.getResources().getResourceName(2130903308)));
    }

    @Override
    public final StyledAlertDialog create() {
        StyledAlertDialog create = super.create();
        Window window = create.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable materialShapeDrawable = this.shapeDrawable;
        if (materialShapeDrawable != null) {
            WeakHashMap weakHashMap = ViewCompat.tags;
            // The background drawable takes the decor view's elevation.
            materialShapeDrawable.setElevation(ViewApiHelper.getElevation(decorView));
        }
        window.setBackgroundDrawable(new InsetDrawable(materialShapeDrawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        decorView.setOnTouchListener(new OutsideTouchListener(create, this.insets));
        return create;
    }

    /**
     * getText keeps any styling in the string resource; all four setters share this pattern.
     */
    public final void setMessage(int messageId) {
        AlertParams params = (AlertParams) this.params;
        params.message = params.context.getText(messageId);
    }

    public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.positiveText = params.context.getText(textId);
        params.positiveListener = listener;
    }

    public final void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        AlertParams params = (AlertParams) this.params;
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
    }

    public final void setTitle(int titleId) {
        AlertParams params = (AlertParams) this.params;
        params.title = params.context.getText(titleId);
    }

    private static int overrideThemeResId(Context ctx) {
        TypedValue resolve = PathUtils.resolveAttribute(ctx, 2130903730);
        // 0 means no override and is what wrapContext checks for.
        return resolve == null ? 0 : resolve.data;
    }

    private static Context wrapContext(Context ctx) {
        int themeResId = overrideThemeResId(ctx);
        Context context = ExceptionUtils.createThemeWrapper(ctx, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // A second wrapper is added only when an override theme is set.
        return themeResId != 0 ? new ThemeContextWrapper(context, themeResId) : context;
    }
}
