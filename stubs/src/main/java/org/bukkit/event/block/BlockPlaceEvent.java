// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's replaced state, placed-against block, item in hand and setBuild.
 */
public class BlockPlaceEvent
{
    private final Block placed;
    private final Player player;
    private final boolean canBuild;
    private boolean cancelled;

    public BlockPlaceEvent( Block placed, Player player, boolean canBuild )
    {
        this.placed = placed;
        this.player = player;
        this.canBuild = canBuild;
    }

    public boolean canBuild()
    {
        return canBuild;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled( boolean cancel )
    {
        cancelled = cancel;
    }

    public Block getBlock()
    {
        return placed;
    }

    public Block getBlockPlaced()
    {
        return placed;
    }

    public Player getPlayer()
    {
        return player;
    }
}
