/*
 * Gives the placing player a flat amount of configured experience for each accepted block
 * placement. Placements that are refused or cancelled are ignored. The filter list is the break
 * filter or a separate build filter, chosen by UseBreakFilterForBuild. A positive hardness
 * threshold also blocks the reward.
 */
package ralreza.plugins.XPManager;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockBuildListener implements Listener
{
    FileConfiguration Config;
    public BlockBuildListener( FileConfiguration config)
    {
        Config = config;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void OnBlockBuild( BlockPlaceEvent event )
    {
        // HIGHEST priority runs after lower-priority handlers, so cancellations they make are seen
        // here.
        if (!event.canBuild() || event.isCancelled())
            return;

        List<String> Filter;
        if (Config.getBoolean( "UseBreakFilterForBuild" ))
        {
            Filter = Config.getStringList( "BlockBreakFilter" );
        }
        else
        {
            Filter = Config.getStringList( "BlockBuildFilter" );
        }

        if (Filter.contains( event.getBlock().getType().name() ))
            return;

        float minHardness = (float) Config.getDouble( "MinHardnessForExpGainOnBuild" );
        // Non-block types pass this test and still earn experience; with a threshold of 1.0, a
        // block of hardness 0.5 earns nothing.
        if (minHardness > 0.0f && event.getBlockPlaced().getType().isBlock() && minHardness > event.getBlockPlaced().getType().getHardness())
            return;

        event.getPlayer().giveExp( Config.getInt( "ExperienceForBlockBuild" ) );
    }
}
