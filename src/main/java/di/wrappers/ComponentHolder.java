/*
 * Creates one ComponentImpl from the given parent and builder at construction and keeps it in a
 * final field for callers to use.
 */
package di.wrappers;

import component.ComponentImpl;
import component.ComponentModule;

import host.ComponentParent;

public final class ComponentHolder {
    public final ComponentImpl delegate;

    public ComponentHolder(ComponentParent parent, ComponentModule.Builder builder) {
        this.delegate = new ComponentImpl(parent, builder);
    }
}
