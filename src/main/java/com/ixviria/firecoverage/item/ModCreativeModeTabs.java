/*
 * Registers one creative-mode tab under the firecoverage_mod namespace through a deferred
 * register, so the tab is built only when the creative-tab registry event fires, which needs
 * register to be handed the mod event bus. The tab lists the three ModItems entries and shows the
 * launcher as its icon.
 */
package com.ixviria.firecoverage.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "firecoverage_mod");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> FIRE_COVERAGE_TAB = CREATIVE_MODE_TABS.register("fire_coverage_tab", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.fire_coverage_tab"))
                    .icon( () -> new ItemStack(ModItems.ARTILLERY_LAUNCHER.get()))
                    .displayItems((parameters, output) -> {
                        // Entries appear in the tab in the order they are accepted, and each get()
                        // resolves an already registered item, so this runs only after item
                        // registration.
                        output.accept(ModItems.ARTILLERY_DIRECTOR.get());
                        output.accept(ModItems.ARTILLERY_LAUNCHER.get());
                        output.accept(ModItems.ARTILLERY_MISSILE.get());
                    })
                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
