// Stand-in for Minecraft's Projectile: shots ignore inaccuracy.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    /**
     * Adds no shooter motion, unlike Minecraft.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        setDeltaMovement(-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(Math.toRadians(xRot + roll)) * velocity, Math.cos(yaw) * Math.cos(pitch) * velocity);
    }

    protected void onHit(HitResult result) {}

    /**
     * Never hits the owner; Minecraft can, once the shot leaves.
     */
    protected boolean canHitEntity(Entity entity) {
        return entity.isPickable() && entity.isAlive() && !entity.isSpectator() && entity != owner;
    }
}
