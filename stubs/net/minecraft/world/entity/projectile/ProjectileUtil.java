// Stand-in for Minecraft's ProjectileUtil: checks only the point where a move ends.
package net.minecraft.world.entity.projectile;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 end = projectile.position().add(projectile.getDeltaMovement());
        List<Entity> entities = projectile.level().getEntities(projectile, new AABB(end.x, end.y, end.z, end.x, end.y, end.z), filter);
        if (!entities.isEmpty()) {
            // Minecraft returns an EntityHitResult holding the entity.
            return new HitResult(HitResult.Type.ENTITY, entities.get(0).position());
        }
        BlockPos pos = BlockPos.containing(end);
        // Air test only; Minecraft clips collision shapes.
        return new BlockHitResult(projectile.level().getBlockState(pos).isAir() ? HitResult.Type.MISS : HitResult.Type.BLOCK, end, pos);
    }
}
