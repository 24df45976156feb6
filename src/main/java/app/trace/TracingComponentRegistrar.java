/*
 * Rewrites a registrar's component list so every named component is built inside a trace section
 * named after it. Unnamed components pass through untouched, and the new list keeps the
 * registrar's order.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.ComponentSpec;
import components.RegistrarProcessor;

public final class TracingComponentRegistrar implements RegistrarProcessor {

    @Override
    public List<ComponentSpec<?>> process(ComponentRegistrar registrar) {
        final List<ComponentSpec<?>> components = new ArrayList<>();
        for (ComponentSpec<?> component : registrar.getComponents()) {
            final String tag = component.name;
            ComponentSpec<?> traceable = component;
            // named components get their factory wrapped in a trace section
            if (tag != null) {
                // The copy keeps every other property of the original and swaps only the factory,
                // using an invoker that calls the original component's factory.
                traceable = new ComponentSpec<>(
                        tag,
                        component.providedInterfaces,
                        component.dependencies,
                        component.instantiation,
                        component.type,
                        new TracedComponentInvoker(tag, component),
                        component.publishedEvents
                );
            }
            components.add(traceable);
        }
        return components;
    }
}
