// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor
{
    /**
     * Only two colours exist in this stub; Bukkit's ChatColor defines many more.
     */
    BLUE, GREEN;

    @Override
    public String toString()
    {
        return this == BLUE ? "\u00a79" : "\u00a7a";
    }
}
