/*
 * ConstraintWidget that holds a list of child widgets and passes solver work down to them.
 * resetSolverVariables resets its own variables and then each child's. reset empties the list
 * before resetting itself. solveChildren walks down nested containers.
 */
package app.layout;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

public class LayoutContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public void solveChildren() {
        ArrayList<ConstraintWidget> arrayList = this.children;
        // children is public and can be set to null, in which case there is nothing to walk.
        if (arrayList == null) {
            return;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = this.children.get(i);
            // Only nested containers are visited; leaf widgets get no further work here.
            if (constraintWidget instanceof LayoutContainer) {
                ((LayoutContainer) constraintWidget).solveChildren();
            }
        }
    }

    @Override
    public void reset() {
        // Children are detached, not reset one by one, before the base widget resets its own
        // state.
        this.children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(Cache cache) {
        // The container's own variables are reset before any child's, in list order.
        super.resetSolverVariables(cache);
        int size = this.children.size();
        for (int i = 0; i < size; i++) {
            this.children.get(i).resetSolverVariables(cache);
        }
    }

}
