/*
 * Handles the xpmset command by writing one of a fixed set of config keys from two arguments. Each
 * value is parsed to the type its key needs: Integer, Float or Boolean. The value is then saved
 * through the plugin singleton and announced to permitted players. The listeners hold this same
 * config object, so the new value takes effect on their next event.
 */
package ralreza.plugins.XPManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.jetbrains.annotations.NotNull;

public class CommandManager implements CommandExecutor
{
    /**
     * Same instance the listeners read, so set() here is visible to them without reloading.
     */
    FileConfiguration Config;
    public CommandManager( FileConfiguration config )
    {
        Config = config;
    }

    public boolean onCommand( @NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args )
    {
        // Returning false lets Bukkit show the command's usage text; arguments after the second
        // are ignored.
        if (args.length < 2)
        {
            return false;
        }
        // The key matches case-insensitively but is stored under its canonical spelling, so
        // "experienceforblockbreak 5" sets ExperienceForBlockBreak to 5.
        if (args[0].equalsIgnoreCase( "ExperienceForBlockBreak" ))
        {
            // A non-numeric value makes Integer.valueOf throw NumberFormatException before set, so
            // nothing is saved or broadcast.
            Config.set( "ExperienceForBlockBreak", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "ExperienceForBlockBuild" ))
        {
            Config.set( "ExperienceForBlockBuild", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "FactorForExisting" ))
        {
            Config.set( "FactorForExisting", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "FactorForMonster" ))
        {
            Config.set( "FactorForMonster", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "ExperienceForCrafting" ))
        {
            Config.set( "ExperienceForCrafting", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "ExperienceForFallenMonsters" ))
        {
            Config.set( "ExperienceForFallenMonsters", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        // Float-typed keys accept decimals such as "1.5", matching the double the listeners read.
        if (args[0].equalsIgnoreCase( "MinHardnessForExpDrop" ))
        {
            Config.set( "MinHardnessForExpDrop", Float.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "UseHardnessAsModifier" ))
        {
            // Boolean.valueOf yields true only for "true" in any case; any other text, such as
            // "yes", stores false.
            Config.set( "UseHardnessAsModifier", Boolean.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "MinHardnessForExpGainOnBuild" ))
        {
            Config.set( "MinHardnessForExpGainOnBuild", Float.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "UseBreakFilterForBuild" ))
        {
            Config.set( "UseBreakFilterForBuild", Boolean.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "IncludeMobs" ))
        {
            Config.set( "IncludeMobs", Boolean.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }
        if (args[0].equalsIgnoreCase( "ExperienceForBurntMonsters" ))
        {
            Config.set( "ExperienceForBurntMonsters", Integer.valueOf( args[1] ) );
            XPManager.getInstance().saveConfig();
            Broadcast( args );
            return true;
        }

        // An unrecognised key also returns false, so the usage text is shown.
        return false;
    }

    /**
     * Sent only to players holding permission XPManager.xpm; the key is echoed as typed, not in
     * canonical form.
     */
    private void Broadcast( String[] args )
    {
        XPManager.getInstance().getServer().broadcast(
                ChatColor.BLUE + "[XPManager]: " + ChatColor.GREEN + args[0] + " set to " + args[1], "XPManager.xpm" );
    }
}
