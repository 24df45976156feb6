package ads.scar;

import scar.core.LoadCallback;

public final class EmptyRewardedCallback implements LoadCallback {
}
