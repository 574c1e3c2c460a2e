// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager
{
    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents( Listener listener, Plugin plugin )
    {
        // The plugin argument is ignored here.
        listeners.add( listener );
    }

    // Lowest priority first.
    public void callEvent( Object event )
    {
        for (EventPriority priority : EventPriority.values())
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getMethods())
                {
                    EventHandler handler = method.getAnnotation( EventHandler.class );
                    if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance( event ))
                        continue;
                    try
                    {
                        method.invoke( listener, event );
                    }
                    catch (ReflectiveOperationException e)
                    {
                        // Bukkit logs a failing handler and goes on; this stub throws and stops
                        // the dispatch.
                        throw new RuntimeException( e );
                    }
                }
    }
}
