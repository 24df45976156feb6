package ads.scar;

import scar.load.LoadCallback;

public final class EmptyLoadCallback implements LoadCallback {
}
