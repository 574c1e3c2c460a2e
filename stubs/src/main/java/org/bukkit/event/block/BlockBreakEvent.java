// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Not cancellable and has no player, unlike Bukkit.
 */
public class BlockBreakEvent
{
    private final Block block;
    private int exp;

    public BlockBreakEvent( Block block, int exp )
    {
        this.block = block;
        this.exp = exp;
    }

    public Block getBlock()
    {
        return block;
    }

    public int getExpToDrop()
    {
        return exp;
    }

    public void setExpToDrop( int exp )
    {
        this.exp = exp;
    }
}
