// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface; this class adds breakBlock, kill and a console loop in main
 * that Bukkit's Server does not have.
 */
public class Server
{
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    // The console holds every permission.
    public int broadcast( String message, String permission )
    {
        // Bukkit sends the message to each user holding the permission and returns their count;
        // this stub only prints it and returns 1.
        System.out.println( message );
        return 1;
    }

    public int breakBlock( Material material, int vanillaExp )
    {
        BlockBreakEvent event = new BlockBreakEvent( () -> material, vanillaExp );
        pluginManager.callEvent( event );
        return event.getExpToDrop();
    }

    public int kill( LivingEntity entity, int vanillaExp )
    {
        EntityDeathEvent event = new EntityDeathEvent( entity, vanillaExp );
        pluginManager.callEvent( event );
        return event.getDroppedExp();
    }

    public static void main( String[] args ) throws Exception
    {
        File jar = new File( args[0] );
        Server server = new Server();
        JavaPlugin plugin = JavaPlugin.load( server,
                new URLClassLoader( new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader() ), jar.getParentFile() );
        plugin.onEnable();
        int[] exp = { 0 };
        Player player = amount -> exp[0] += amount;
        Scanner input = new Scanner( System.in );
        String line;
        while (input.hasNextLine() && !( line = input.nextLine().trim() ).equals( "stop" ))
        {
            String[] words = line.split( "\\s+" );
            try
            {
                if (words[0].equals( "break" ))
                    System.out.println( "Dropped " + server.breakBlock( Material.valueOf( words[1] ), Integer.parseInt( words[2] ) ) + " exp" );
                else if (words[0].equals( "place" ))
                {
                    Material material = Material.valueOf( words[1] );
                    server.pluginManager.callEvent( new BlockPlaceEvent( () -> material, player, !line.endsWith( " denied" ) ) );
                }
                else if (words[0].equals( "kill" ))
                {
                    EntityDamageEvent cause = words.length > 3 ? new EntityDamageEvent( EntityDamageEvent.DamageCause.valueOf( words[3] ) ) : null;
                    LivingEntity entity = words[1].equals( "monster" ) ? (Monster) () -> cause : words[1].equals( "mob" ) ? (Mob) () -> cause : () -> cause;
                    System.out.println( "Dropped " + server.kill( entity, Integer.parseInt( words[2] ) ) + " exp" );
                }
                else if (words[0].equals( "craft" ))
                    server.pluginManager.callEvent( new CraftItemEvent( player ) );
                else if (plugin.getCommand( words[0] ) != null)
                    plugin.getCommand( words[0] ).execute( System.out::println, words[0], Arrays.copyOfRange( words, 1, words.length ) );
                else
                    System.out.println( "Unknown command" );
                if (words[0].equals( "place" ) || words[0].equals( "craft" ))
                    System.out.println( "Player has " + exp[0] + " exp" );
            }
            catch (RuntimeException e)
            {
                System.out.println( e );
            }
        }
        plugin.onDisable();
    }
}
