package unnamed;

import android.view.ActionProvider;

public final class MenuVisibilityListener implements ActionProvider.VisibilityListener {
    public DataStoreEditor target;
    public final ActionProvider provider;

    public MenuVisibilityListener(MenuItemWrapper owner, ActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(final boolean visible) {
        final DataStoreEditor target = this.target;
        if (target != null) {
            final MenuBuilder menu = ((MenuPresenter) target.host).menu;
            menu.structureChanged = true;
            menu.refreshVisibility(true);
        }
    }
}
