/*
 * Wraps the components a Firebase ComponentRegistrar returns so that creating a named component is
 * bracketed by an Android trace section. a() copies them into a new list, swapping in a tracing
 * factory through t(). traceComponentCreate opens the section and runs the factory, closing the
 * section whether it returns or throws.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import se.c_2;
import se.d_2;
import se.i_2;

public class ComponentTracingRegistrar implements i_2 {
    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        List components = new ArrayList();
        for (c_2 component : (List<c_2>) componentRegistrar.getComponents()) {
            final String name = component.i();
            // Components without a name are added unchanged and are never traced.
            if (name != null) {
                // A final copy is needed because the lambda captures it while the loop variable is
                // reassigned.
                final c_2 original = component;
                // Wrap the factory so each instance creation is recorded as a trace section
                component = component.t(container -> ComponentTracingRegistrar.traceComponentCreate(name, original, container));
            }
            components.add(component);
        }
        return components;
    }

    private static Object traceComponentCreate(String name, c_2 component, d_2 container) {
        try {
            TraceSections.beginSection(name);
            Object instance = component.h().a(container);
            TraceSections.endSection();
            return instance;
        } catch (Throwable throwable) {
            TraceSections.endSection();
            throw throwable;
        }
    }
}
