// The game's part: loads the mod as NeoForge does, then plays one strike in a stand-in world.
package com.ixviria.firecoverage.example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

import com.ixviria.firecoverage.FireCoverageMod;
import com.ixviria.firecoverage.block.ModBlocks;
import com.ixviria.firecoverage.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Example {
    // As the loader does: constructs the mod on a new mod event bus, then fills the registries.
    public static void load() {
        IEventBus modEventBus = BusBuilder.builder().build();
        new FireCoverageMod(modEventBus);
        modEventBus.post(new RegisterEvent());
    }

    // A launcher at 0 64 0; the player links 16 directors to it, throws one down on x z.
    public static ItemStack throwDirector(ServerLevel level, Player player, int x, int z) {
        BlockPos launcherPos = new BlockPos(0, 64, 0);
        level.setBlock(launcherPos, ModBlocks.ARTILLERY_LAUNCHER.get().defaultBlockState(), 3);
        ItemStack directors = new ItemStack(ModItems.ARTILLERY_DIRECTOR.get(), 16);
        player.setItemInHand(MAIN_HAND, directors);
        directors.getItem().useOn(new UseOnContext(player, MAIN_HAND, new BlockHitResult(HitResult.Type.BLOCK, player.position(), launcherPos)));
        player.moveTo(x + 0.5, 64, z + 0.5, 0.0F, 90.0F);
        directors.getItem().use(level, player, MAIN_HAND);
        return directors;
    }

    // Arguments: the X and Z of the block to strike (default 60 20).
    public static void main(String[] args) {
        load();
        ServerLevel level = new ServerLevel();
        throwDirector(level, new Player(level), args.length > 0 ? Integer.parseInt(args[0]) : 60, args.length > 1 ? Integer.parseInt(args[1]) : 20);
        // A missile's fuse never passes 280 ticks.
        for (int tick = 0; tick < 300; tick++) {
            level.tick();
        }
    }
}
