// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public interface LivingEntity
{
    /**
     * Bukkit declares this on Entity; here it is LivingEntity's only method.
     */
    EntityDamageEvent getLastDamageCause();
}
