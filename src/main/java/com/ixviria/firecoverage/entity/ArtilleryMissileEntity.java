/*
 * Server-driven artillery shell that flies a ballistic arc under constant drag and gravity, keeps
 * the 3x3 chunks around it force-loaded, and detonates as a TNT-style explosion. The targeting
 * constructor solves for a launch velocity so that the drag and gravity steps in tick() land the
 * shell on the target after a computed flight time. Each tick runs, in order: chunk loading, the
 * proximity check after a safe period, the move, the fuse countdown and a hit test. Every
 * detonation goes through explode(), which releases the forced chunks before discarding, and
 * remove() releases them too.
 */
package com.ixviria.firecoverage.entity;

import com.ixviria.firecoverage.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ArtilleryMissileEntity extends Projectile implements ItemSupplier {
    /**
     * Synced to clients. defineSynchedData supplies the defaults (fuse 200 ticks, power 3.0), and
     * the server lowers the fuse by one each tick.
     */
    private static final EntityDataAccessor<Integer> DATA_FUSE = SynchedEntityData.defineId(ArtilleryMissileEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> DATA_EXPLOSION_POWER = SynchedEntityData.defineId(ArtilleryMissileEntity.class, EntityDataSerializers.FLOAT);

    /**
     * Both constants must match the step in tick() exactly, because the targeting constructor's
     * closed-form velocity assumes them.
     */
    private static final double GRAVITY = 0.03;
    private static final double DRAG = 0.98;
    // 起飞后的安全保护期（Tick），防止贴脸起飞时触发近炸
    private static final int SAFE_PERIOD_TICKS = 40;

    private BlockPos targetPos;
    private boolean hasTarget = false;
    /**
     * Centre of the 3x3 block of chunks now forced; null means none is held. It is not written to
     * save data.
     */
    private ChunkPos lastForcedChunk = null;

    public ArtilleryMissileEntity(EntityType<? extends ArtilleryMissileEntity> type, Level level) {
        super(type, level);
    }

    public ArtilleryMissileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.ARTILLERY_MISSILE.get(), level);
        this.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        this.setOwner(shooter);
    }

    public ArtilleryMissileEntity(Level level, double x, double y, double z, BlockPos target) {
        super(ModEntities.ARTILLERY_MISSILE.get(), level);
        this.setPos(x, y, z);
        this.targetPos = target;
        this.hasTarget = true;

        double dx = target.getX() + 0.5 - x;
        double dy = target.getY() - y; 
        double dz = target.getZ() + 0.5 - z;
        
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // 时间计算逻辑
        double t = 80.0;
        // Flight time in ticks is 80 up to 50 blocks of horizontal distance, plus one tick per
        // block beyond that, capped at 180. For example, 120 blocks gives 150 ticks and 200 blocks
        // gives 180.
        if (horizontalDist > 50.0) {
            t += (horizontalDist - 50.0);
        }
        t = Math.min(180.0, t); 

        // 设置引信为总飞行时间 + 缓冲
        this.setFuse((int) t + 100);

        // Each tick moves by the current velocity and then multiplies it by DRAG, so after t ticks
        // the horizontal displacement is v0 times this geometric sum. For t = 80 the sum is about
        // 40.07, so a 40-block dx needs a vx of about 1.0.
        double commonDivisor = (1.0 - Math.pow(DRAG, t)) / (1.0 - DRAG);
        double vx = dx / commonDivisor;
        double vz = dz / commonDivisor;
        
        // 每 tick 的重力在阻力之前扣除，因此实际下降量为 GRAVITY * DRAG
        double g = GRAVITY * DRAG / (1.0 - DRAG);
        // Summing the gravity losses over t ticks gives g times (t minus the sum). For t = 80, g
        // is 1.47 and the term is about 58.7, so a level shot (dy = 0) launches with a vy of about
        // 1.46.
        double gravityComp = g * (t - commonDivisor);
        double vy = (dy + gravityComp) / commonDivisor;

        this.setDeltaMovement(vx, vy, vz);
    }
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_FUSE, 200);
        builder.define(DATA_EXPLOSION_POWER, 3.0F);
    }

    public int getFuse() { return this.entityData.get(DATA_FUSE); }
    public void setFuse(int fuse) { this.entityData.set(DATA_FUSE, fuse); }
    public float getExplosionPower() { return this.entityData.get(DATA_EXPLOSION_POWER); }
    public void setExplosionPower(float power) { this.entityData.set(DATA_EXPLOSION_POWER, power); }

    @Override
    public void tick() {
        super.tick();

        // Only the server forces chunks and checks proximity. A proximity detonation returns
        // before the move, so the blast happens where the contact was detected.
        if (!this.level().isClientSide) {
            updateChunkLoading();

            // --- 近炸逻辑 ---
            // 1. 等待安全期 (40 tick)
            // 2. 判定范围: 1.5 格
            if (this.tickCount > SAFE_PERIOD_TICKS) {
                if (checkProximityDetonation()) {
                    return;
                }
            }
        }

        double oldX = this.getX();
        double oldY = this.getY();
        double oldZ = this.getZ();

        this.move(MoverType.SELF, this.getDeltaMovement());
        Vec3 delta = this.getDeltaMovement();
        // Gravity is subtracted before drag is applied, which is the order the constructor's g =
        // GRAVITY * DRAG / (1 - DRAG) relies on.
        this.setDeltaMovement(delta.x * DRAG, (delta.y - GRAVITY) * DRAG, delta.z * DRAG);

        if (this.level().isClientSide) {
            // Smoke is placed at the position from before this tick's move, leaving a trail behind
            // the missile.
            this.level().addParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, oldX, oldY, oldZ, 0, 0, 0);
        }

        if (!this.level().isClientSide) {
            // A fuse of zero or less detonates the missile even in mid-flight. This includes a
            // fuse read as 0 from a tag without Fuse, which goes off on the first server tick.
            int currentFuse = this.getFuse() - 1;
            this.setFuse(currentFuse);
            if (currentFuse <= 0) {
                explode();
                return;
            }
        }

        // Casts a ray along the updated velocity; any block, or any entity that canHitEntity
        // accepts, triggers detonation. On the client explode() does nothing, so only the server's
        // hit counts.
        HitResult hitResult = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hitResult.getType() != HitResult.Type.MISS) {
            explode();
        }
    }

    private boolean checkProximityDetonation() {
        // 判定半径 1.5 格
        double scanRadius = 1.5;
        // Inflating the 0.5-block bounding box by 1.5 on every side gives a 3.5-block cube for the
        // entity scan.
        AABB scanArea = this.getBoundingBox().inflate(scanRadius);

        // 1. 扫描生物
        // 排除自身，排除观察者，排除死掉的
        List<Entity> nearbyEntities = this.level().getEntities(this, scanArea,
                entity -> entity instanceof LivingEntity
                        && !entity.isSpectator()
                        && entity.isAlive()
        );

        // Any living, non-spectator entity in the cube qualifies, and the shooter is not excluded
        // once the safe period has passed.
        if (!nearbyEntities.isEmpty()) {
            explode();
            return true;
        }

        // 2. 扫描方块 (球形判定)
        BlockPos missilePos = this.blockPosition();
        // With r = 2 the loops cover a 5x5x5 cube of 125 positions, and the distance test keeps
        // those whose block centre lies within 1.5 of the missile. For example, with the missile
        // at y 64.5, the block directly under it has its centre at 63.5, a distance of 1.0, so it
        // counts.
        int r = (int) Math.ceil(scanRadius);
        double scanRadiusSq = scanRadius * scanRadius;

        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos checkPos = missilePos.offset(x, y, z);
                    // 只有在球形范围内才考虑
                    if (checkPos.distToCenterSqr(this.position()) <= scanRadiusSq) {
                        BlockState state = this.level().getBlockState(checkPos);
                        // 只要不是空气，就爆炸
                        if (!state.isAir()) {
                            explode();
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    private void updateChunkLoading() {
        if (this.level() instanceof ServerLevel serverLevel) {
            ChunkPos currentChunk = new ChunkPos(this.blockPosition());
            // Runs on the first server tick and again whenever the missile crosses a chunk border.
            if (lastForcedChunk == null || !lastForcedChunk.equals(currentChunk)) {
                if (lastForcedChunk != null) {
                    // The old area is unforced before the new one is forced, so the chunks the two
                    // 3x3 areas share end up forced; the reverse order would leave them unforced.
                    setChunksForced(serverLevel, lastForcedChunk, false);
                }
                setChunksForced(serverLevel, currentChunk, true);
                lastForcedChunk = currentChunk;
            }
        }
    }

    private void setChunksForced(ServerLevel serverLevel, ChunkPos center, boolean forced) {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Sets or clears the level's forced flag for each of the nine chunks around
                // center.
                serverLevel.setChunkForced(center.x + x, center.z + z, forced);
            }
        }
    }

    private void explode() {
        if (!this.level().isClientSide) {
            // ExplosionInteraction.TNT lets the blast break blocks as TNT would, with the missile
            // passed as the source.
            this.level().explode(this, this.getX(), this.getY(), this.getZ(), this.getExplosionPower(), Level.ExplosionInteraction.TNT);
            releaseChunks();
            this.discard();
        }
    }

    private void releaseChunks() {
        // Setting lastForcedChunk to null makes a second call a no-op, so when explode() is
        // followed by discard() and then remove(), the chunks are released only once.
        if (lastForcedChunk != null && this.level() instanceof ServerLevel serverLevel) {
            setChunksForced(serverLevel, lastForcedChunk, false);
            lastForcedChunk = null;
        }
    }

    @Override
    public void remove(RemovalReason reason) {
        // Covers removal paths other than explode(), such as kill().
        releaseChunks();
        super.remove(reason);
    }

    protected boolean canHitEntity(Entity entity) {
        // Filter for the hit test in tick(): it rejects spectators, dead entities and entities
        // that cannot be picked.
        return !entity.isSpectator() && entity.isAlive() && entity.isPickable();
    }

    @Override
    public ItemStack getItem() {
        // Returns a new stack on each call, so the rendered item is always the missile item;
        // setItem ignores what it is given.
        return new ItemStack(ModItems.ARTILLERY_MISSILE.get());
    }

    public void setItem(ItemStack stack) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.setFuse(tag.getInt("Fuse"));
        this.setExplosionPower(tag.getFloat("ExplosionPower"));
        // The presence of TargetX marks a saved target, matching addAdditionalSaveData, which
        // writes all three coordinates or none.
        if (tag.contains("TargetX")) {
            this.targetPos = new BlockPos(tag.getInt("TargetX"), tag.getInt("TargetY"), tag.getInt("TargetZ"));
            this.hasTarget = true;
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Fuse", this.getFuse());
        tag.putFloat("ExplosionPower", this.getExplosionPower());
        if (targetPos != null) {
            tag.putInt("TargetX", targetPos.getX());
            tag.putInt("TargetY", targetPos.getY());
            tag.putInt("TargetZ", targetPos.getZ());
        }
    }
}
