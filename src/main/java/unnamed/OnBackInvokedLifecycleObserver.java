package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedLifecycleObserver implements StateObserver
{
    public final androidx.activity.a dispatcher;
    public final HostActivity callback;

    public OnBackInvokedLifecycleObserver(androidx.activity.a backDispatcher, HostActivity hostactivity)
    {
        dispatcher = backDispatcher;
        callback = hostactivity;
    }

    /**
     * Only ON_CREATE has an effect and other events are ignored. The host's platform back
     * dispatcher is stored in e before d is called with g.
     */
    public final void onStateChanged(BaseInterface source, LifecycleEvent lifecycleevent)
    {
        if(lifecycleevent == LifecycleEvent.ON_CREATE)
        {
            OnBackInvokedDispatcher onbackinvokeddispatcher = PlatformCompat.getBackDispatcher(callback);
            androidx.activity.a backDispatcher = dispatcher;
            backDispatcher.e = onbackinvokeddispatcher;
            backDispatcher.d(backDispatcher.g);
        }
    }
}
