package androidx.activity;

/**
 * Resource ids used by this package.
 */
public final class v_2 {

    /**
     * Resource id numbers are fixed by the build and must match the generated resources.
     */
    public static final int report_drawn = 2131296779;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131296931;
}
