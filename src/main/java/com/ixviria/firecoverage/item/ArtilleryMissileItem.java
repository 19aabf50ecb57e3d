/*
 * Fires a missile by hand: on the server it builds an ArtilleryMissileEntity from the player and
 * launches it along the view at speed 1.5, and one missile item is consumed on both sides.
 */
package com.ixviria.firecoverage.item;

import com.ixviria.firecoverage.entity.ArtilleryMissileEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ArtilleryMissileItem extends Item {
    public ArtilleryMissileItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            ArtilleryMissileEntity missile = new ArtilleryMissileEntity(level, player);
            // Pitch -30 and yaw 0 give a starting motion of about 0, 0.75, 1.30.
            missile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(missile);
        }
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
