/*
 * Registers the mod's two projectile entity types through one deferred register. Both entity
 * classes call get() on these holders in their spawning constructors, so registration must have
 * run before anything is spawned.
 */
package com.ixviria.firecoverage.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "firecoverage_mod");

    /**
     * A 0.25-block hitbox, tracked by clients within 8 chunks and synced every 10 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DirectorProjectileEntity>> DIRECTOR_PROJECTILE =
            ENTITY_TYPES.register("director_projectile", () -> EntityType.Builder.<DirectorProjectileEntity>of(DirectorProjectileEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .clientTrackingRange(8).updateInterval(10).build("firecoverage_mod:director_projectile"));

    /**
     * A larger 0.5-block hitbox with a 16-chunk tracking range and updates every 5 ticks. The
     * missile's proximity cube of 3.5 blocks follows from this size.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ArtilleryMissileEntity>> ARTILLERY_MISSILE =
            ENTITY_TYPES.register("artillery_missile", () -> EntityType.Builder.<ArtilleryMissileEntity>of(ArtilleryMissileEntity::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(16).updateInterval(5).build("firecoverage_mod:artillery_missile"));

    /**
     * Call once with the mod event bus.
     */
    public static void register(IEventBus eventBus) { ENTITY_TYPES.register(eventBus); }
}
