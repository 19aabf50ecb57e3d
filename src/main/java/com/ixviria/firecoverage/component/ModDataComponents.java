/*
 * Registers one item data component holding a BlockPos, which the director item fills with the
 * launcher it was used on.
 */
package com.ixviria.firecoverage.component;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "firecoverage_mod");

    /**
     * persistent(BlockPos.CODEC) saves the position with the stack, so a linked director keeps its
     * launcher across saves and reloads.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<BlockPos>> LINKED_LAUNCHER_POS =
            DATA_COMPONENTS.register("linked_launcher_pos", () -> DataComponentType.<BlockPos>builder().persistent(BlockPos.CODEC).build());

    public static void register(IEventBus eventBus) { DATA_COMPONENTS.register(eventBus); }
}
