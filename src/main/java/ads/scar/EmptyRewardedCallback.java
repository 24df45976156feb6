package ads.scar;

import scar.load.LoadCallback;

public final class EmptyRewardedCallback implements LoadCallback {
}
