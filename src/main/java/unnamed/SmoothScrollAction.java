package unnamed;

import android.util.Log;
import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public BaseInterpolator interpolator;
    public boolean running;
    public int targetPosition;
    public int updateCount;

    public SmoothScrollAction() {
    }

    public final void runSmoothScroll(RecyclerView recyclerView) {
        int i = this.targetPosition;
        if (i >= 0) {
            this.targetPosition = -1;
            recyclerView.J(i);
            this.running = false;
            return;
        }
        if (this.running) {
            BaseInterpolator baseInterpolator = this.interpolator;
            if (baseInterpolator != null && this.duration < 1) {
                SwitchDispatcher.throwIllegalState("If you provide an interpolator, you must set a positive duration");
                return;
            }
            int i2 = this.duration;
            if (i2 >= 1) {
                recyclerView.h0.b(this.dx, this.dy, i2, baseInterpolator);
                this.updateCount++;
                if (this.updateCount > 10) {
                    Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
                }
                this.running = false;
                return;
            }
            SwitchDispatcher.throwIllegalState("Scroll duration must be a positive number");
            return;
        }
        this.updateCount = 0;
    }
}
