// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Object CAMPFIRE_COSY_SMOKE = new Object();
}
