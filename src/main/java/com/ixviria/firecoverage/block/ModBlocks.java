/*
 * Declares the launcher block in a deferred block register under the mod's namespace;
 * ARTILLERY_LAUNCHER can be read with get() only after register(eventBus) has attached the
 * register and the bus has posted RegisterEvent.
 */
package com.ixviria.firecoverage.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(Registries.BLOCK, "firecoverage_mod");

    public static final DeferredHolder<Block, ArtilleryLauncherBlock> ARTILLERY_LAUNCHER =
            BLOCKS.register("artillery_launcher", () -> new ArtilleryLauncherBlock(BlockBehaviour.Properties.of()));

    public static void register(IEventBus eventBus) { BLOCKS.register(eventBus); }
}
