// Stand-in for Minecraft's Player: its chat goes to standard output.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = new EntityType.Builder<Player>().sized(0.6F, 1.8F);

    public Player(Level level) { super(TYPE, level); }

    @Override
    public void sendSystemMessage(Component message) { System.out.println(message.getString()); }
}
