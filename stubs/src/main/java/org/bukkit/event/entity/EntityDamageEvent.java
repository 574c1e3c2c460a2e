// Bukkit API stand-in.
package org.bukkit.event.entity;

public class EntityDamageEvent
{
    public enum DamageCause
    {
        /**
         * Bukkit's DamageCause lists many more causes.
         */
        ENTITY_ATTACK, FALL, FIRE, FIRE_TICK, LAVA, HOT_FLOOR
    }

    private final DamageCause cause;

    public EntityDamageEvent( DamageCause cause )
    {
        this.cause = cause;
    }

    public DamageCause getCause()
    {
        return cause;
    }
}
