package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import profile.AccountProfile;

/**
 * The launcher's state that outlives recreation: the tab shown.
 */
public class MainViewModel extends ViewModel {
    public String tab;
    /** The signed-in account's profile, posted when a profile load finishes. */
    public final MutableLiveData<AccountProfile> profile = new MutableLiveData<>();
}
