/*
 * Attaches each of the mod's deferred registers (blocks, items, data components, entities, block
 * entities, creative tabs) to the mod event bus, so their entries are created when that bus posts
 * RegisterEvent.
 */
package com.ixviria.firecoverage;

import com.ixviria.firecoverage.block.ModBlocks;
import com.ixviria.firecoverage.component.ModDataComponents;
import com.ixviria.firecoverage.entity.ModBlockEntities;
import com.ixviria.firecoverage.entity.ModEntities;
import com.ixviria.firecoverage.item.ModCreativeModeTabs;
import com.ixviria.firecoverage.item.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("firecoverage_mod")
public class FireCoverageMod {
    /**
     * Takes the mod's own event bus, as the loader supplies it.
     */
    public FireCoverageMod(IEventBus eventBus) {
        ModBlocks.register(eventBus);
        ModItems.register(eventBus);
        ModDataComponents.register(eventBus);
        ModEntities.register(eventBus);
        ModBlockEntities.register(eventBus);
        ModCreativeModeTabs.register(eventBus);
    }
}
