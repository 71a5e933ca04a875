// Stand-in for Minecraft 1.21's Holder, with Forge's get() (not the real game): a reference to a registered value.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    T value();

    @Override
    default T get() {
        return value();
    }

    static <T> Holder<T> direct(T value) {
        return () -> value;
    }
}
