/*
 * Makes the launcher a block that owns a block entity: the world asks newBlockEntity for one
 * ArtilleryLauncherBlockEntity per placed launcher, and that block entity is what fires its
 * missiles.
 */
package com.ixviria.firecoverage.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ArtilleryLauncherBlock extends Block implements EntityBlock {
    public ArtilleryLauncherBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ArtilleryLauncherBlockEntity(pos, state);
    }
}
