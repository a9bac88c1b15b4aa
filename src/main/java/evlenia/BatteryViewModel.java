package evlenia;

import androidx.lifecycle.ViewModel;

/** The battery screen's scan state. */
public class BatteryViewModel extends ViewModel {
    public final StateHolder stateHolder = new StateHolder();

    public StateHolder getStateHolder() {
        return stateHolder;
    }

    // The scan finished and the result is shown: back then leaves without the exit dialog
    public boolean isReady() {
        return stateHolder.getState() == ScanState.DONE;
    }

    public static final class StateHolder {
        public volatile ScanState state = ScanState.IDLE;

        public ScanState getState() {
            return state;
        }

        public void setState(ScanState state) {
            this.state = state;
        }
    }
}
