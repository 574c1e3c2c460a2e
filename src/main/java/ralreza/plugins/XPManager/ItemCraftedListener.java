/*
 * Awards crafting experience: on each CraftItemEvent at normal priority, the entity that clicked
 * is cast to Player and given the integer stored under ExperienceForCrafting in the configuration
 * handed to the constructor.
 */
package ralreza.plugins.XPManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class ItemCraftedListener implements Listener
{
    FileConfiguration Config;
    public ItemCraftedListener( FileConfiguration config )
    {
        Config = config;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void OnItemCrafted( CraftItemEvent event )
    {
        ( (Player) event.getWhoClicked() ).giveExp( Config.getInt( "ExperienceForCrafting" ) );
    }
}
