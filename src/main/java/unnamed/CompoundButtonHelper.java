/*
 * Does one of two separate jobs, depending on the constructor used. Built around a TextView, it
 * applies a stored tint list and tint mode to a compound button's drawable or a checked text
 * view's check mark, and it loads button attributes from XML. Built with no argument, it acts as a
 * saved-state registry: providers are kept in a linked map by key, restored bundles are handed out
 * once per key, and classes to recreate are recorded. Both jobs share the same fields with
 * different types, so each method works only after the constructor that set the objects it casts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.LinkedHashSet;

public final class CompoundButtonHelper {

    /**
     * Holds a ProviderLinkedMap or a TextView, depending on the constructor; a method that casts
     * it to the other type throws ClassCastException.
     */
    public final Object view;
    /**
     * Starts true only in the no-argument constructor; enableAutoRecreate refuses to run when it
     * is false.
     */
    public boolean allowSaving;
    /**
     * Holds the tint ColorStateList in tint use and the restored Bundle in registry use.
     */
    public Parcelable restoredState;
    /**
     * Holds the PorterDuff.Mode in tint use and the RecreatorState in registry use.
     */
    public Object recreatorRegistry;
    public boolean hasTint;
    /**
     * In registry use this flag also marks that state has been restored, and
     * consumeRestoredStateForKey requires it.
     */
    public boolean hasTintMode;

    public CompoundButtonHelper() {
        view = new ProviderLinkedMap();
        allowSaving = true;
    }

    public CompoundButtonHelper(TextView textView) {
        restoredState = null;
        recreatorRegistry = null;
        hasTint = false;
        hasTintMode = false;
        view = textView;
    }

    /**
     * Does nothing without a drawable or without at least one tint flag. mutate keeps the tint
     * from spreading to other users of the same drawable, and copying the current drawable state
     * lets a stateful tint pick the matching colour at once.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable;
        CompoundButton compoundButton = (CompoundButton) view;
        Drawable buttonDrawable1 = compoundButton.getButtonDrawable();
        if (buttonDrawable1 != null) {
            if (hasTint || hasTintMode) {
                buttonDrawable = buttonDrawable1.mutate();
                if (hasTint) {
                    buttonDrawable.setTintList((ColorStateList) restoredState);
                }
                if (hasTintMode) {
                    buttonDrawable.setTintMode((PorterDuff.Mode) recreatorRegistry);
                }
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(compoundButton.getDrawableState());
                }
                compoundButton.setButtonDrawable(buttonDrawable);
            }
        }
    }

    /**
     * Same steps as applyButtonTint, applied to the check mark of a TintableCheckedTextView.
     */
    public void applyCheckMarkTint() {
        TintableCheckedTextView checkedTextView = (TintableCheckedTextView) view;
        Drawable checkMarkDrawable = checkedTextView.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            if (hasTint || hasTintMode) {
                Drawable mutate = checkMarkDrawable.mutate();
                if (hasTint) {
                    mutate.setTintList((ColorStateList) restoredState);
                }
                if (hasTintMode) {
                    mutate.setTintMode((PorterDuff.Mode) recreatorRegistry);
                }
                if (mutate.isStateful()) {
                    mutate.setState(checkedTextView.getDrawableState());
                }
                checkedTextView.setCheckMarkDrawable(mutate);
            }
        }
    }

    /**
     * Hands out each key's bundle once: the entry is removed after reading, so a second call
     * returns null. For example, consuming "a" from {a} returns its bundle, leaves the bundle
     * empty and sets restoredState to null.
     */
    public Bundle consumeRestoredStateForKey(String str) {
        if (hasTintMode) {
            Bundle bundle2 = (Bundle) restoredState;
            if (bundle2 == null) {
                return null;
            }
            Bundle bundle3 = bundle2.getBundle(str);
            Bundle bundle4 = (Bundle) restoredState;
            if (bundle4 != null) {
                bundle4.remove(str);
            }
            Bundle bundle5 = (Bundle) restoredState;
            if (bundle5 == null || bundle5.isEmpty()) {
                restoredState = null;
            }
            return bundle3;
        }
        SwitchDispatcher.throwIllegalState("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        return null;
    }

    /**
     * Reads the compound button styleable for the given default style and applies the button
     * drawable, tint list and tint mode.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        CompoundButton compoundButton = (CompoundButton) view;
        Context context = compoundButton.getContext();
        int[] attrs = androidx.appcompat.R.styleable.CompoundButton;
        TypedArray typedArray;
        StyledAttributeReader obtainStyledAttributes = StyledAttributeReader.obtainStyledAttributes(
                context,
                attributeSet,
                attrs,
                i);
        typedArray = (TypedArray) obtainStyledAttributes.wrapped;
        // Stores the same attribute array against the view before any value is read.
        ViewAttributeSaver.saveAttributeDataForStyleable(
                compoundButton,
                compoundButton.getContext(),
                attrs,
                attributeSet,
                (TypedArray) obtainStyledAttributes.wrapped,
                i);
        try {
            setDrawable:
            {
                // The drawable at index 1 is tried first. If that resource isn't found, the code
                // falls back to index 0, and a zero resource id at either index is skipped.
                if (typedArray.hasValue(1)) {
                    int resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        try {
                            compoundButton.setButtonDrawable(
                                    LifecycleScope.getDrawable(
                                            compoundButton.getContext(), resourceId));
                            break setDrawable;
                        } catch (Resources.NotFoundException unused) {
                            // Falls back to the plain button attribute below.
                        }
                    }
                }
                if (typedArray.hasValue(0)) {
                    int resourceId2 = typedArray.getResourceId(0, 0);
                    if (resourceId2 != 0) {
                        compoundButton.setButtonDrawable(
                                LifecycleScope.getDrawable(
                                        compoundButton.getContext(), resourceId2));
                    }
                }
            }
            if (typedArray.hasValue(2)) {
                compoundButton.setButtonTintList(obtainStyledAttributes.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A missing value is read as -1, and parseTintMode gets null as its fallback mode.
                compoundButton.setButtonTintMode(
                        TintModeMapper.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Runs in finally so the styled array is recycled even if a setter throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * getClass makes a null provider fail at once with a NullPointerException. New keys are
     * appended at the tail of the doubly linked list and the count goes up. A duplicate key keeps
     * the existing provider and is reported through throwIllegalArgument.
     */
    public void registerSavedStateProvider(String str, BundleProvider bundleProvider) {
        bundleProvider.getClass();
        ProviderLinkedMap providerMap = (ProviderLinkedMap) view;
        SavedStateEntry findEntry = providerMap.findEntry(str);
        BundleProvider savedState = null;
        if (findEntry != null) {
            savedState = (BundleProvider) findEntry.value;
        } else {
            SavedStateEntry newEntry = new SavedStateEntry(str, bundleProvider);
            providerMap.count++;
            SavedStateEntry savedStateEntry = providerMap.tail;
            if (savedStateEntry == null) {
                providerMap.head = newEntry;
                providerMap.tail = newEntry;
            } else {
                savedStateEntry.next = newEntry;
                newEntry.previous = savedStateEntry;
                providerMap.tail = newEntry;
            }
        }
        if (savedState == null) {
            return;
        }
        SwitchDispatcher.throwIllegalArgument("SavedStateProvider with the given key is already registered");
    }

    /**
     * The RecreatorState is created on the first call and reused afterwards. Reflection confirms
     * that SavedStateComponent has a no-argument constructor before its name is added, and the
     * LinkedHashSet ignores repeated names.
     */
    public void enableAutoRecreate() {
        if (allowSaving) {
            RecreatorState recreatorState = (RecreatorState) recreatorRegistry;
            if (recreatorState == null) {
                recreatorState = new RecreatorState(this);
            }
            this.recreatorRegistry = recreatorState;
            try {
                SavedStateComponent.class.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException("Class " + SavedStateComponent.class.getSimpleName()
                        + " must have default constructor in order to be "
                        + "automatically recreated", e);
            }
            RecreatorState recreatorState2 = (RecreatorState) recreatorRegistry;
            if (recreatorState2 != null) {
                String name = SavedStateComponent.class.getName();
                ((LinkedHashSet) recreatorState2.classes).add(name);
            }
        } else {
            SwitchDispatcher.throwIllegalState(
                    "Can not perform this action after onSaveInstanceState");
        }
    }
}
