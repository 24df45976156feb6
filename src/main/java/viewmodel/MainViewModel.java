package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The launcher's state that outlives recreation: the tab shown.
 */
public class MainViewModel extends ViewModel {
    public String tab;
}
