/*
 * Implements the director item in two steps on one stack: using it on a launcher stores that
 * launcher's position in the stack's linked-launcher component, and using it anywhere else throws
 * a DirectorProjectileEntity given that stack, so the link travels with the throw.
 */
package com.ixviria.firecoverage.item;

import com.ixviria.firecoverage.block.ArtilleryLauncherBlockEntity;
import com.ixviria.firecoverage.component.ModDataComponents;
import com.ixviria.firecoverage.entity.DirectorProjectileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ArtilleryDirectorItem extends Item {
    public ArtilleryDirectorItem(Properties properties) {
        super(properties);
    }

    // On a block that is not a launcher this passes, so use() runs.
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!(level.getBlockEntity(pos) instanceof ArtilleryLauncherBlockEntity)) {
            return InteractionResult.PASS;
        }
        // Stored on the whole stack and overwriting any earlier link, so all 16 directors linked
        // in Example point at the same launcher.
        context.getItemInHand().set(ModDataComponents.LINKED_LAUNCHER_POS.get(), pos);
        context.getPlayer().sendSystemMessage(Component.literal("§a已绑定发射器: " + pos.getX() + ", " + pos.getY() + ", " + pos.getZ()));
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the server spawns the projectile; the consume below runs on both sides, so each
        // side sees one item fewer.
        if (!level.isClientSide) {
            DirectorProjectileEntity projectile = new DirectorProjectileEntity(level, player);
            projectile.setItem(stack);
            // Speed 1.5 along the view; a pitch of 90 (looking straight down) gives motion 0,
            // -1.5, 0.
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(projectile);
        }
        // Runs whether or not the stack is linked; 16 directors become 15 after one throw.
        stack.consume(1, player);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
