// Stand-in for Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /**
     * Classes here, not serializers.
     */
    public static final Class<Integer> INT = Integer.class;
    public static final Class<Float> FLOAT = Float.class;
}
