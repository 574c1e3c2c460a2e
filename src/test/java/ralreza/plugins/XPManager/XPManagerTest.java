/*
 * Exercises the plugin on the class path through the stub Bukkit classes. Each test builds a fresh
 * Server that records broadcasts, then loads and enables the plugin in a temporary folder. It then
 * fires events and compares the experience left on break or death events, or given to a lambda
 * player, with expected amounts. Settings changed with set alter the plugin's cached configuration
 * in memory, so they apply at once and accumulate within a test.
 */
package ralreza.plugins.XPManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.bukkit.Material.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XPManagerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Server server;
    JavaPlugin plugin;
    Path config;
    int exp;
    List<String> messages = new ArrayList<>();
    /**
     * Player's only stub method is giveExp, so this lambda adds each award to exp.
     */
    Player player = amount -> exp += amount;

    @Before
    public void enable() throws Exception
    {
        server = new Server()
        {
            @Override
            public int broadcast( String message, String permission )
            {
                // Keeps the permission beside each broadcast so the xpmset test can check both.
                messages.add( message + " to " + permission );
                return 1;
            }
        };
        // A new load happens on every call, so enabling again rereads config.yml from disk.
        plugin = JavaPlugin.load( server, getClass().getClassLoader(), folder.getRoot() );
        plugin.onEnable();
        config = folder.getRoot().toPath().resolve( "XPManager/config.yml" );
    }

    void set( String key, Object value )
    {
        plugin.getConfig().set( key, value );
    }

    int place( BlockPlaceEvent event )
    {
        // Cleared first so that only experience from this event is returned.
        exp = 0;
        server.getPluginManager().callEvent( event );
        return exp;
    }

    int place( Material material )
    {
        return place( new BlockPlaceEvent( () -> material, player, true ) );
    }

    void xpmset( String... args )
    {
        plugin.getCommand( "xpmset" ).execute( messages::add, "xpmset", args );
    }

    @Test
    public void enableWritesDefaultConfigAndKeepsAnEditedOne() throws Exception
    {
        assertTrue( Files.readString( config ).contains( "ExperienceForBlockBreak: 1" ) );
        Files.writeString( config, "ExperienceForBlockBreak: 7\n" );
        // Enabling again must keep the edited file, or this would drop 1.
        enable();
        assertEquals( 7, server.breakBlock( STONE, 0 ) );
    }

    @Test
    public void blockBreak()
    {
        assertEquals( 1, server.breakBlock( STONE, 0 ) );
        set( "UseHardnessAsModifier", true );
        assertEquals( 3, server.breakBlock( DIAMOND_ORE, 0 ) );
        assertEquals( 1, server.breakBlock( DIRT, 0 ) );
        set( "FactorForExisting", 2 );
        // Earlier settings still hold, so this combines the hardness modifier, factor 2 and a
        // vanilla drop of 3 into 9.
        assertEquals( 9, server.breakBlock( STONE, 3 ) );

        set( "BlockBreakFilter", List.of( "DIAMOND_ORE" ) );
        assertEquals( 0, server.breakBlock( DIAMOND_ORE, 0 ) );
        set( "MinHardnessForExpDrop", 1.5 );
        // The minimum is inclusive: DIRT (0.5) drops nothing, while STONE at exactly 1.5 still
        // drops.
        assertEquals( 0, server.breakBlock( DIRT, 0 ) );
        assertEquals( 1, server.breakBlock( STONE, 0 ) );
        assertEquals( 0, server.breakBlock( DIAMOND, 0 ) );
    }

    @Test
    public void blockPlace()
    {
        assertEquals( 1, place( STONE ) );
        assertEquals( 0, place( new BlockPlaceEvent( () -> STONE, player, false ) ) );
        BlockPlaceEvent cancelled = new BlockPlaceEvent( () -> STONE, player, true );
        cancelled.setCancelled( true );
        assertEquals( 0, place( cancelled ) );

        set( "BlockBuildFilter", List.of( "STONE" ) );
        set( "BlockBreakFilter", List.of( "DIRT" ) );
        assertEquals( 0, place( STONE ) );
        set( "UseBreakFilterForBuild", true );
        // With the break filter used for building, STONE is allowed and DIRT is excluded.
        assertEquals( 1, place( STONE ) );
        assertEquals( 0, place( DIRT ) );

        set( "MinHardnessForExpGainOnBuild", 3.0 );
        assertEquals( 0, place( STONE ) );
        assertEquals( 1, place( DIAMOND_ORE ) );
        assertEquals( 1, place( DIAMOND ) );
    }

    @Test
    public void monsterDeath()
    {
        set( "FactorForMonster", 2 );
        // Casting the lambda chooses the entity type, and its last damage cause is null; a Mob
        // keeps its vanilla 5 until IncludeMobs is set.
        assertEquals( 10, server.kill( (Monster) () -> null, 5 ) );
        assertEquals( 5, server.kill( (Mob) () -> null, 5 ) );
        set( "IncludeMobs", true );
        assertEquals( 10, server.kill( (Mob) () -> null, 5 ) );
        assertEquals( 5, server.kill( () -> null, 5 ) );

        set( "ExperienceForFallenMonsters", 4 );
        set( "ExperienceForBurntMonsters", 6 );
        // Fall and lava deaths get the configured amount instead of the scaled vanilla 5.
        assertEquals( 4, server.kill( (Monster) () -> new EntityDamageEvent( FALL ), 5 ) );
        assertEquals( 6, server.kill( (Monster) () -> new EntityDamageEvent( LAVA ), 5 ) );
    }

    @Test
    public void crafting()
    {
        server.getPluginManager().callEvent( new CraftItemEvent( player ) );
        assertEquals( 1, exp );
    }

    @Test
    public void xpmset() throws Exception
    {
        // The key is matched regardless of case, and the value is applied and saved to config.yml.
        xpmset( "experienceforblockbreak", "5" );
        assertEquals( 5, server.breakBlock( STONE, 0 ) );
        assertTrue( Files.readString( config ).contains( "ExperienceForBlockBreak: 5" ) );

        xpmset( "ExperienceForBlockBreak" );
        xpmset( "Unknown", "5" );
        // The broadcast echoes the key as typed; a missing value and an unknown key each send the
        // usage line to the sender.
        assertEquals( List.of( "\u00a79[XPManager]: \u00a7aexperienceforblockbreak set to 5 to XPManager.xpm",
                "/xpmset <key> <value>", "/xpmset <key> <value>" ), messages );
    }
}
