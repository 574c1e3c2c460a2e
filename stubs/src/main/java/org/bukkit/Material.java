// Bukkit API stand-in.
package org.bukkit;

public enum Material
{
    DIRT( 0.5f ), STONE( 1.5f ), DIAMOND_ORE( 3 ), DIAMOND( -1 );

    // -1 marks an item that is no block.
    private final float hardness;

    Material( float hardness )
    {
        this.hardness = hardness;
    }

    public float getHardness()
    {
        return hardness;
    }

    public boolean isBlock()
    {
        return hardness >= 0;
    }
}
