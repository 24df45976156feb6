// Stand-in for an appcompat widget internal under an R8 short name (c1_2, in no release; the
// release's classes are package-private). androidx.activity.m_2 only posts its a(); an instance
// here carries the action it stands for and a runs it.
package androidx.appcompat.widget;

public final class c1_2 {
    private final Runnable action;

    public c1_2(Runnable action) {
        this.action = action;
    }

    public void a() {
        action.run();
    }
}
