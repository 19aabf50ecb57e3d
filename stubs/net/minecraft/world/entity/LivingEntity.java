// Stand-in for Minecraft's LivingEntity: one item serves both hands.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private ItemStack itemInHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    public boolean isPickable() { return !isRemoved(); }

    /**
     * Null until set; Minecraft gives an empty stack instead.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return itemInHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { itemInHand = stack; }
}
