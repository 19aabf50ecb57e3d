// Stand-in for Minecraft's Level: a flat world, stone below y 64, that ticks its entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    /**
     * Flags are ignored and no neighbours are updated, unlike Minecraft, whose setBlock returns a
     * boolean and acts on the flags.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state.getBlock() instanceof EntityBlock block) {
            blockEntities.put(pos, block.newBlockEntity(pos, state));
            blockEntities.get(pos).setLevel(this);
        }
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(area) && filter.test(e)).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            entity.tickCount++;
            entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }

    /**
     * Only prints a line, while Minecraft's explode breaks blocks, hurts entities and returns the
     * Explosion.
     */
    public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        System.out.printf("Explosion at %.1f, %.1f, %.1f, power %.1f%n", x, y, z, power);
    }

    public void addParticle(Object particle, double... positionAndSpeed) {}

    public enum ExplosionInteraction { TNT }
}
