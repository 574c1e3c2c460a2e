// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
    /**
     * Flat keys only; Bukkit treats dots in paths as nested sections and consults defaults.
     */
    private Map<String, Object> values;

    public void loadFromString( String contents )
    {
        values = new Yaml().load( contents );
    }

    public String saveToString()
    {
        return new Yaml().dump( values );
    }

    public List<String> getStringList( String path )
    {
        return values.get( path ) instanceof List<?> list ? list.stream().map( String::valueOf ).toList() : List.of();
    }

    public double getDouble( String path )
    {
        return values.get( path ) instanceof Number number ? number.doubleValue() : 0;
    }

    public int getInt( String path )
    {
        return values.get( path ) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean( String path )
    {
        return Boolean.TRUE.equals( values.get( path ) );
    }

    public void set( String path, Object value )
    {
        values.put( path, value );
    }
}
