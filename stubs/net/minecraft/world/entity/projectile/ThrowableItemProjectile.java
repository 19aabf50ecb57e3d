// Stand-in for Minecraft's ThrowableItemProjectile: drag 0.99, gravity 0.03.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    private ItemStack item;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) {
        super(type, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    protected abstract Item getDefaultItem();

    @Override
    public ItemStack getItem() { return item != null ? item : new ItemStack(getDefaultItem()); }
    public void setItem(ItemStack stack) { item = stack.copyWithCount(1); }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
        }
        move(MoverType.SELF, getDeltaMovement());
        Vec3 delta = getDeltaMovement();
        // No water slowdown here; Minecraft uses 0.8 drag in water.
        setDeltaMovement(delta.x * 0.99, delta.y * 0.99 - 0.03, delta.z * 0.99);
    }
}
