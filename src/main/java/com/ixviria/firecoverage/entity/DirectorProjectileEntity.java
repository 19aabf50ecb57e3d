/*
 * Thrown marker projectile that turns its impact point into a strike target. On a server-side hit
 * it resolves a block position. If the thrown item carries a linked launcher position, it pushes
 * that target to the launcher block entity and reports distance, dispersion and estimated arrival
 * to the thrower. The projectile is discarded after any server-side hit, including misses and hits
 * with no living owner.
 */
package com.ixviria.firecoverage.entity;

import com.ixviria.firecoverage.block.ArtilleryLauncherBlockEntity;
import com.ixviria.firecoverage.component.ModDataComponents;
import com.ixviria.firecoverage.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class DirectorProjectileEntity extends ThrowableItemProjectile {

    public DirectorProjectileEntity(EntityType<? extends DirectorProjectileEntity> type, Level level) {
        super(type, level);
    }

    public DirectorProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.DIRECTOR_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        // Item used when no stack was set on the projectile.
        return ModItems.ARTILLERY_DIRECTOR.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        
        if (!level().isClientSide) {
            BlockPos hitPos = getHitPosition(result);
            
            if (hitPos != null) {
                if (getOwner() instanceof LivingEntity owner) {
                    
                    // 获取绑定的发射器坐标
                    ItemStack stack = this.getItem();
                    // The launcher link travels on the thrown item stack as a data component.
                    // Without it, only the coordinates message is sent.
                    BlockPos linkedPos = stack.get(ModDataComponents.LINKED_LAUNCHER_POS.get());
                    
                    String extraInfo = "";
                    if (linkedPos != null) {
                        extraInfo = processLinkedLauncher(owner, hitPos, linkedPos);
                    }

                    // Sent after any launcher sync message, with the distance details appended
                    // when a link exists.
                    owner.sendSystemMessage(Component.literal("§6打击即将抵达: §f" + hitPos.getX() + ", " + hitPos.getY() + ", " + hitPos.getZ() + extraInfo));
                }
            }
            this.discard();
        }
    }
    
    private BlockPos getHitPosition(HitResult result) {
        return switch (result.getType()) {
            // BLOCK yields the struck block itself and ENTITY the block containing the hit point;
            // MISS gives null, so nothing is targeted.
            case BLOCK -> ((BlockHitResult) result).getBlockPos();
            case ENTITY -> BlockPos.containing(result.getLocation());
            default -> null;
        };
    }

    private String processLinkedLauncher(LivingEntity owner, BlockPos hitPos, BlockPos linkedPos) {
        // 计算距离
        double dx = hitPos.getX() - linkedPos.getX();
        double dz = hitPos.getZ() - linkedPos.getZ();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // 1. 基础散布：5 格
        double baseDispersion = 5.0;
        
        // 2. 动态增益：从 30 格开始计算惩罚，之后每 8 格增加 1 格散布
        double dynamicFactor = Math.max(0, horizontalDist - 30.0);
        // For example, 70 blocks gives 5 + 40/8 = 10, and from 150 blocks on the cap of 20
        // applies. The radius is only reported here and is not passed to the launcher.
        double penalty = dynamicFactor * (1.0 / 8.0);
        
        double dispersionRadius = Math.min(20.0, baseDispersion + penalty); // 限制最大20格

        // Uses the same flight-time formula as the missile's targeting constructor, so the ETA
        // stays accurate only while the two are identical. For example, 70 blocks gives 100 ticks,
        // which is 5.0 seconds at 20 ticks per second.
        double t = 80.0;
        if (horizontalDist > 50.0) t += (horizontalDist - 50.0);
        t = Math.min(180.0, t);
        
        double etaSeconds = t / 20.0;

        // 更新信息显示，让玩家知道做了什么
        String extraInfo = String.format(" §b(距发射器: %.1f 格, 散布: %.1f 格, 预计抵达: %.1f 秒)", horizontalDist, dispersionRadius, etaSeconds);

        // 获取发射器 BlockEntity
        BlockEntity be = level().getBlockEntity(linkedPos);
        // An unloaded chunk or a replaced block both fail this check. The target is then not
        // updated, but the info text is still returned.
        if (be instanceof ArtilleryLauncherBlockEntity launcher) {
            launcher.setTargetPos(hitPos);
            owner.sendSystemMessage(Component.literal("§a目标坐标已同步至绑定的发射器！"));
        } else {
            owner.sendSystemMessage(Component.literal("§c绑定的发射器未加载或已损坏。"));
        }
        
        return extraInfo;
    }
}
