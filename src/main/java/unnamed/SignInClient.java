package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClient extends com.google.android.gms.common.internal.a {

    public final ClientOptions clientOptions;
    public final boolean enabled;
    public final Bundle sessionExtras;
    public final Integer accountIndex;
    
    /**
     * enabled is always true, and accountIndex is read from clientOptions.sessionId.
     */
    public SignInClient(Context context, Looper looper, ClientOptions clientOptions, Bundle bundle, ConnectedCallback connectedCallback, FailedCallback failedCallback) {
        super(context, looper, 44, clientOptions, connectedCallback, failedCallback);
        this.enabled = true;
        this.clientOptions = clientOptions;
        this.sessionExtras = bundle;
        this.accountIndex = (Integer) clientOptions.sessionId;
    }

    @Override
    public final int d() {
        return 12451000;
    }

    @Override
    public final boolean k() {
        return this.enabled;
    }

    @Override
    public final Bundle p() {
        String clientPackage = (String) this.clientOptions.packageName;

        Bundle bundle = this.sessionExtras;
        if (!this.c.getPackageName().equals(clientPackage)) {
            bundle.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) this.clientOptions.packageName);
        }
        return bundle;
    }
}
