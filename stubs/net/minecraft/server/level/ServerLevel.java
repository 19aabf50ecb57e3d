// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Set<ChunkPos> forcedChunks = new HashSet<>();

    public boolean setChunkForced(int x, int z, boolean forced) {
        ChunkPos pos = new ChunkPos(x, z);
        return forced ? forcedChunks.add(pos) : forcedChunks.remove(pos);
    }

    /**
     * A ChunkPos set here; Minecraft gives packed longs.
     */
    public Set<ChunkPos> getForcedChunks() { return forcedChunks; }
}
