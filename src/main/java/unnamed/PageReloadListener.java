package unnamed;

import com.google.android.material.navigation.NavigationBarView;

/** The bottom navigation's selection and reselection. */
public interface PageReloadListener extends NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
}
