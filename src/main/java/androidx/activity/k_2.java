package androidx.activity;

import adshow.AdLoaderBase;

/**
 * Runs one action chosen by kind on target. Kind 5: the banner loader with no adapter reports
 * "not_adapted".
 */
public final class k_2 implements Runnable {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                AdLoaderBase loader = (AdLoaderBase) target;
                loader.callback.onFailed(loader.session, loader.info, "not_adapted");
                break;
        }
    }
}
