package app.layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class LayoutContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    /**
     * Recurses only into nested containers; plain widgets are skipped. A null list is tolerated.
     */
    public void solveChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            if (constraintWidget instanceof LayoutContainer) {
                ((LayoutContainer) constraintWidget).solveChildren();
            }
        }
    }

    @Override
    public void s() {
        // Children are dropped before the base reset so the container holds no stale widgets
        // afterwards.
        this.children.clear();
        super.s();
    }

    @Override
    public final void t(t.a_2 cache) {
        // The base widget is handled first, then each child receives the same cache.
        super.t(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).t(cache);
        }
    }

}
