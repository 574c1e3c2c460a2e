/*
 * Adjusts the experience a broken block drops, rereading the config on every event so values
 * changed by the xpmset command apply at once. A block is skipped when a positive hardness
 * threshold rejects it or its material name is in the break filter. Otherwise a block that drops
 * nothing gets a flat configured amount, and a block that already drops experience has that amount
 * multiplied.
 */
package ralreza.plugins.XPManager;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener
{
    FileConfiguration Config;
    public BlockBreakListener( FileConfiguration config )
    {
        Config = config;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void OnBlockBreak( BlockBreakEvent event )
    {
        List<String> Filter = Config.getStringList( "BlockBreakFilter" );
        float minHardnessForExpDrop = (float) Config.getDouble( "MinHardnessForExpDrop" );
        Block block = event.getBlock();
        // A threshold of zero or less turns off both hardness checks, so non-block materials are
        // only skipped when a threshold is set.
        if (minHardnessForExpDrop > 0.0f)
        {
            if (!block.getType().isBlock())
                return;
            if (block.getType().getHardness() < minHardnessForExpDrop)
                return;
        }

        if (Filter.contains( block.getType().name() ))
            return;

        int currentExpToDrop = event.getExpToDrop();
        float factor = 1.0f;
        if (Config.getBoolean( "UseHardnessAsModifier" ))
        {
            factor = block.getType().getHardness();
        }

        // Clamping to 1 means hardness below 1 never shrinks the reward; with the modifier on,
        // ExperienceForBlockBreak 2 and hardness 3.0 give 6.
        if (factor < 1.0f)
        {
            factor = 1.0f;
        }

        if (currentExpToDrop <= 0)
        {
            event.setExpToDrop( (int) ( Config.getInt( "ExperienceForBlockBreak" ) * factor ) );
        }
        else
        {
            // The int cast truncates: an existing drop of 3, FactorForExisting 2 and hardness 1.5
            // give 9, while hardness 1.25 gives 7.
            event.setExpToDrop( (int) ( currentExpToDrop * Config.getInt( "FactorForExisting" ) * factor ));
        }
    }
}
