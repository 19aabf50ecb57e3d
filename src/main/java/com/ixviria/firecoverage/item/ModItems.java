/*
 * Declares the mod's three items in a deferred item register under firecoverage_mod; they come
 * into existence only once register attaches ITEMS to the mod event bus.
 */
package com.ixviria.firecoverage.item;

import com.ixviria.firecoverage.block.ModBlocks;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("firecoverage_mod");

    public static final DeferredItem<Item> ARTILLERY_DIRECTOR = ITEMS.register("artillery_director",
            () -> new ArtilleryDirectorItem(new Item.Properties().stacksTo(16)));

    /**
     * Wraps the block held by ModBlocks.ARTILLERY_LAUNCHER as its placeable item, capped at one
     * per stack, so that block must be registered through its own register.
     */
    public static final DeferredItem<BlockItem> ARTILLERY_LAUNCHER = ITEMS.registerSimpleBlockItem("artillery_launcher",
            ModBlocks.ARTILLERY_LAUNCHER,
            new Item.Properties().stacksTo(1));

    public static final DeferredItem<Item> ARTILLERY_MISSILE = ITEMS.register("artillery_missile",
            () -> new ArtilleryMissileItem(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
