/*
 * Changes the experience dropped by dying entities. Any Monster counts, and any Mob also counts
 * when IncludeMobs is on. The drop is first multiplied by FactorForMonster. Deaths whose last
 * damage came from falling or from heat are then given a fixed configured amount instead.
 */
package ralreza.plugins.XPManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class MonsterDeathListener implements Listener
{
    FileConfiguration Config;
    public MonsterDeathListener( FileConfiguration config )
    {
        Config = config;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void OnMonsterDeath( EntityDeathEvent event )
    {
        LivingEntity Entity = event.getEntity();
        // Since && binds tighter than ||, a Monster always qualifies, but other Mobs qualify only
        // when IncludeMobs is true.
        if (Entity instanceof Monster || Config.getBoolean( "IncludeMobs" ) && Entity instanceof Mob)
        {
            // Example: a base drop of 5 with FactorForMonster 3 becomes 15, and a factor of 0
            // removes the drop.
            event.setDroppedExp( event.getDroppedExp() * Config.getInt( "FactorForMonster" ) );

            // Deaths without a recorded damage cause keep the scaled exp
            if (Entity.getLastDamageCause() == null)
                return;

            // This replaces the scaled value outright rather than multiplying it.
            if (Entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FALL)
            {
                event.setDroppedExp( Config.getInt( "ExperienceForFallenMonsters" ) );
            }
            // A damage event has a single cause, so at most one of the two overrides applies.
            if (Entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FIRE ||
                Entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.FIRE_TICK ||
                Entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.LAVA ||
                Entity.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.HOT_FLOOR)
            {
                event.setDroppedExp( Config.getInt( "ExperienceForBurntMonsters" ) );
            }
        }
    }
}
