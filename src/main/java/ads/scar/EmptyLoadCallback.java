package ads.scar;

import scar.core.LoadCallback;

public final class EmptyLoadCallback implements LoadCallback {
}
