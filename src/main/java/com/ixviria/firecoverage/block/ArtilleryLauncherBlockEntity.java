/*
 * Turns a target position into a missile launched from just above this launcher's block.
 */
package com.ixviria.firecoverage.block;

import com.ixviria.firecoverage.entity.ArtilleryMissileEntity;
import com.ixviria.firecoverage.entity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArtilleryLauncherBlockEntity extends BlockEntity {
    public ArtilleryLauncherBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ARTILLERY_LAUNCHER_BE.get(), pos, state);
    }

    public void setTargetPos(BlockPos target) {
        // There is no level before placement, and the client side spawns nothing.
        if (level != null && !level.isClientSide) {
            // A launcher at 0 64 0 gives a missile starting at 0.5, 65.5, 0.5.
            level.addFreshEntity(new ArtilleryMissileEntity(level, worldPosition.getX() + 0.5,
                    worldPosition.getY() + 1.5, worldPosition.getZ() + 0.5, target));
        }
    }
}
