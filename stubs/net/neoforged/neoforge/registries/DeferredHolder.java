// Stand-in for NeoForge's DeferredHolder: throws until registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Supplier<? extends T> supplier;
    private T value;

    protected DeferredHolder(Supplier<? extends T> supplier) { this.supplier = supplier; }

    /**
     * Runs the supplier itself, while NeoForge's holder reads the registry instead.
     */
    void bind() { value = supplier.get(); }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Not registered yet");
        }
        return value;
    }
}
