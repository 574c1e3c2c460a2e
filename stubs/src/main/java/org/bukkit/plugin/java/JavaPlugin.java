// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
    private Server server;
    private File configFile;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    @SuppressWarnings( "unchecked" )
    public static JavaPlugin load( Server server, ClassLoader loader, File pluginsFolder ) throws ReflectiveOperationException
    {
        Map<String, Object> description = new Yaml().load( loader.getResourceAsStream( "plugin.yml" ) );
        // Bukkit has no such static load; here plugin.yml supplies the main class, the folder name
        // and the command usages.
        JavaPlugin plugin = (JavaPlugin) loader.loadClass( (String) description.get( "main" ) ).getConstructor().newInstance();
        plugin.server = server;
        plugin.configFile = new File( pluginsFolder, description.get( "name" ) + "/config.yml" );
        ( (Map<String, Map<String, String>>) description.get( "commands" ) ).forEach(
                ( name, command ) -> plugin.commands.put( name, new PluginCommand( command.get( "usage" ) ) ) );
        return plugin;
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public Server getServer()
    {
        return server;
    }

    public PluginCommand getCommand( String name )
    {
        return commands.get( name );
    }

    private interface Io
    {
        void run() throws IOException;
    }

    private static void io( Io action )
    {
        try
        {
            action.run();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException( e );
        }
    }

    // Copies the jar's config.yml into the data folder unless a config.yml is already there.
    public void saveDefaultConfig()
    {
        configFile.getParentFile().mkdirs();
        if (!configFile.exists())
            io( () -> Files.copy( getClass().getResourceAsStream( "/config.yml" ), configFile.toPath() ) );
    }

    public FileConfiguration getConfig()
    {
        if (config == null)
        {
            config = new FileConfiguration();
            // Bukkit gives an empty configuration for a missing file and adds the jar's config.yml
            // as defaults; this stub throws and adds none.
            io( () -> config.loadFromString( Files.readString( configFile.toPath() ) ) );
        }
        return config;
    }

    public void saveConfig()
    {
        io( () -> Files.writeString( configFile.toPath(), getConfig().saveToString() ) );
    }
}
