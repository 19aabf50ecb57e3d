/*
 * Tests the mod end to end: the creative tab, a linked director making its launcher fire, a
 * director with no launcher, missile detonation, hand-fired flight and saving. Example.load()
 * fills the static registries once; each test gets a fresh level, chat log and player, whose
 * system messages land in chat.
 */
package com.ixviria.firecoverage.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixviria.firecoverage.component.ModDataComponents;
import com.ixviria.firecoverage.example.Example;
import com.ixviria.firecoverage.item.ModCreativeModeTabs;
import com.ixviria.firecoverage.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FireCoverageTest {
    private final ServerLevel level = new ServerLevel();
    private final List<String> chat = new ArrayList<>();
    private final Player player = new Player(level) {
        @Override
        public void sendSystemMessage(Component message) { chat.add(message.getString()); }
    };

    @BeforeAll
    static void load() { Example.load(); }

    @Test
    void creativeTabListsTheModsItems() {
        CreativeModeTab tab = ModCreativeModeTabs.FIRE_COVERAGE_TAB.get();
        // Expects this item order, the launcher as icon, and the raw translation key as title,
        // since translatable Components here show their key.
        assertEquals(List.of(List.of(ModItems.ARTILLERY_DIRECTOR.get(), ModItems.ARTILLERY_LAUNCHER.get(), ModItems.ARTILLERY_MISSILE.get()), ModItems.ARTILLERY_LAUNCHER.get(), "creativetab.fire_coverage_tab"),
                List.of(tab.getDisplayItems(), tab.getIconItem().getItem(), tab.getDisplayName().getString()));
    }

    @Test
    void linkedDirectorSendsTheLauncherAMissileThatKeepsItsChunksForcedUntilItLands() {
        // Launcher at 0 64 0, 16 linked directors, and one thrown straight down onto 100 0.
        ItemStack directors = Example.throwDirector(level, player, 100, 0);
        level.tick();
        // Entry 0 is the link message from useOn, so the landed director's two messages are
        // entries 1 and 2.
        assertEquals(List.of("§a目标坐标已同步至绑定的发射器！", "§6打击即将抵达: §f100, 63, 0 §b(距发射器: 100.0 格, 散布: 13.8 格, 预计抵达: 6.5 秒)"), chat.subList(1, 3));
        assertEquals(15, directors.getCount());
        ArtilleryMissileEntity missile = (ArtilleryMissileEntity) missiles().get(0);
        while (!missile.isRemoved()) {
            // Taken before the tick: the chunk one step +x and +z from the missile's chunk, a
            // corner of its 3 by 3 area.
            ChunkPos corner = new ChunkPos(missile.blockPosition().offset(16, 0, 16));
            level.tick();
            // While the missile lives, exactly nine chunks stay forced, including that corner;
            // once it is removed, none do.
            assertTrue(missile.isRemoved() ? level.getForcedChunks().isEmpty() : level.getForcedChunks().size() == 9 && level.getForcedChunks().contains(corner));
        }
        // A squared distance below 9 means it landed within 3 blocks of the centre of 100 63 0.
        assertTrue(new BlockPos(100, 63, 0).distToCenterSqr(missile.position()) < 9);
    }

    @Test
    void directorWithoutALauncherOnlyReports() {
        ItemStack linked = new ItemStack(ModItems.ARTILLERY_DIRECTOR.get());
        linked.set(ModDataComponents.LINKED_LAUNCHER_POS.get(), new BlockPos(0, 64, 0));
        player.moveTo(10.5, 64, 0.5, 0.0F, 90.0F);
        for (ItemStack stack : List.of(linked, new ItemStack(ModItems.ARTILLERY_DIRECTOR.get()))) {
            player.setItemInHand(MAIN_HAND, stack);
            stack.getItem().use(level, player, MAIN_HAND);
            level.tick();
        }
        // Entry 0 is the failure report of the director linked to 0 64 0, where no launcher was
        // placed; entry 2 is the unlinked one's target report, which has no distance or timing
        // part; entry 1 is not checked.
        assertEquals(List.of("§c绑定的发射器未加载或已损坏。", "§6打击即将抵达: §f10, 63, 0"), List.of(chat.get(0), chat.get(2)));
        assertTrue(missiles().isEmpty());
    }

    @Test
    void missileGoesOffWhenItsFuseRunsOutOrNearTheLivingAfterItsSafePeriod() {
        ArtilleryMissileEntity fused = missileAt(0);
        fused.setFuse(3);
        ArtilleryMissileEntity missile = missileAt(100);
        level.addFreshEntity(player);
        for (int tick = 1; tick <= 41; tick++) {
            player.setPos(missile.getX() + 1, missile.getY(), missile.getZ());
            level.tick();
            // The fused missile is gone from tick 3 on; the other, with the player one block away
            // every tick, survives through tick 40 and goes off at 41.
            assertEquals(List.of(tick >= 3, tick > 40), List.of(fused.isRemoved(), missile.isRemoved()));
        }
    }

    @Test
    void missileFiredByHandFliesAlongTheView() {
        ItemStack stack = new ItemStack(ModItems.ARTILLERY_MISSILE.get(), 4);
        player.setItemInHand(MAIN_HAND, stack);
        player.moveTo(0.5, 64, 0.5, 0.0F, -30.0F);
        stack.getItem().use(level, player, MAIN_HAND);
        ArtilleryMissileEntity missile = (ArtilleryMissileEntity) missiles().get(0);
        level.tick();
        // After one tick: block 0 66 1, fuse 199, power 3, and 3 of the 4 missile items left.
        assertEquals(List.of(new BlockPos(0, 66, 1), 199, 3.0F, 3), List.of(missile.blockPosition(), missile.getFuse(), missile.getExplosionPower(), stack.getCount()));
    }

    @Test
    void savedMissileLoadsWithItsFusePowerAndTarget() {
        CompoundTag tag = new CompoundTag();
        new ArtilleryMissileEntity(level, 0.5, 65.5, 0.5, new BlockPos(100, 63, 0)).addAdditionalSaveData(tag);
        ArtilleryMissileEntity missile = missileAt(0);
        // Reading an empty tag gives fuse 0 and power 0, as missing keys read as 0.
        missile.readAdditionalSaveData(new CompoundTag());
        assertEquals(List.of(0, 0.0F), List.of(missile.getFuse(), missile.getExplosionPower()));
        missile.readAdditionalSaveData(tag);
        // Loading the saved tag and saving again must keep fuse 230, power 3 and the target.
        missile.addAdditionalSaveData(tag = new CompoundTag());
        assertEquals(List.of(230, 3.0F, 100, 63, 0), List.of(missile.getFuse(), missile.getExplosionPower(), tag.getInt("TargetX"), tag.getInt("TargetY"), tag.getInt("TargetZ")));
    }

    private ArtilleryMissileEntity missileAt(double x) {
        ArtilleryMissileEntity missile = new ArtilleryMissileEntity(ModEntities.ARTILLERY_MISSILE.get(), level);
        missile.setPos(x, 200, 0);
        level.addFreshEntity(missile);
        return missile;
    }

    private List<?> missiles() {
        return level.getEntities(null, new AABB(-1e3, 0, -1e3, 1e3, 1e3, 1e3), entity -> entity instanceof ArtilleryMissileEntity);
    }
}
