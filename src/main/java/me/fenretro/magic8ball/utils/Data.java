/*
 * Holds the cooldown map keyed by player UUID in one instance that is created when the class
 * loads. It is a ConcurrentHashMap because the async chat listener reads and writes it.
 */
package me.fenretro.magic8ball.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;

public class Data 
{
    public ConcurrentHashMap<UUID, Integer> cooldown = new ConcurrentHashMap<>();
    public static Data data;
    
    static 
    {
        Data.data = new Data();
    }
    
    public static Data getInstance() 
    {
        return Data.data;
    }
}
