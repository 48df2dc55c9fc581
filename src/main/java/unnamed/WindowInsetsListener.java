package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/** MainActivity's root insets listener. */
public interface WindowInsetsListener extends OnApplyWindowInsetsListener {
}
