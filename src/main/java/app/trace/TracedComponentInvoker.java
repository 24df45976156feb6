/*
 * Wraps a component's factory so each creation runs inside an android.os.Trace section named
 * sectionName, while the original factory does the work.
 */
package app.trace;

import android.os.Trace;

import components.ComponentLookup;
import components.ComponentSpec;
import components.InstanceFactory;

public final class TracedComponentInvoker implements InstanceFactory {

    public final String sectionName;
    public final ComponentSpec component;

    @Override
    public Object invoke(ComponentLookup container) {
        try {
            Trace.beginSection(sectionName);
            return component.factory.invoke(container);
        } finally {
            // Ending the section in finally keeps begin and end paired even when the factory
            // throws.
            Trace.endSection();
        }
    }

    public TracedComponentInvoker(String sectionName, ComponentSpec component) {
        this.sectionName = sectionName;
        this.component = component;
    }
}
