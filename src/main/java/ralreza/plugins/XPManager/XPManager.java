/*
 * Plugin entry point. On enable it stores a static instance, writes the default config if none
 * exists and loads it. It then gives that one config object to four event listeners and to the
 * xpmset executor. CommandManager uses the static instance to save the config and to broadcast.
 */
package ralreza.plugins.XPManager;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class XPManager extends JavaPlugin
{
    FileConfiguration Config;
    private static XPManager instance;

    @Override
    public void onEnable()
    {
        // Plugin startup logic
        instance = this;

        // Must run before getConfig so that on a first start the bundled config.yml is copied out
        // and its defaults are loaded.
        saveDefaultConfig();
        Config = getConfig();

        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents( new BlockBreakListener( Config ), this );
        manager.registerEvents( new BlockBuildListener( Config ), this );
        manager.registerEvents( new MonsterDeathListener( Config ), this );
        manager.registerEvents( new ItemCraftedListener( Config ), this );

        // getCommand returns null unless xpmset is declared in the plugin description.
        getCommand( "xpmset" ).setExecutor( new CommandManager( Config ) );
    }

    /**
     * Returns null until onEnable has run.
     */
    public static XPManager getInstance()
    {
        return instance;
    }

    @Override
    public void onDisable()
    {
    }
}
