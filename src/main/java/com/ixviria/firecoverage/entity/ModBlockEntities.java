/*
 * Registers the launcher's block entity type under the firecoverage_mod namespace, binding
 * ArtilleryLauncherBlockEntity's constructor to the launcher block.
 */
package com.ixviria.firecoverage.entity;

import com.ixviria.firecoverage.block.ArtilleryLauncherBlockEntity;
import com.ixviria.firecoverage.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "firecoverage_mod");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArtilleryLauncherBlockEntity>> ARTILLERY_LAUNCHER_BE =
            BLOCK_ENTITIES.register("artillery_launcher_be", () ->
                    BlockEntityType.Builder.of(ArtilleryLauncherBlockEntity::new, ModBlocks.ARTILLERY_LAUNCHER.get()).build(null));

    /**
     * Must be called with the mod event bus while the mod is being constructed; otherwise
     * ARTILLERY_LAUNCHER_BE stays unbound.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
