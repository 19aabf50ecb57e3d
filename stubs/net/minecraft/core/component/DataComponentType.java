// Stand-in for Minecraft's DataComponentType.
package net.minecraft.core.component;

public class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static class Builder<T> {
        /**
         * Ignores the codec, unlike Minecraft.
         */
        public Builder<T> persistent(Object codec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
