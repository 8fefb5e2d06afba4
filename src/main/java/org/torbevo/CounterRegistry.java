/*
 * Process-wide singleton mapping string keys to integer counts; each setCount or register call
 * invokes onChanged on every registered listener, which then reads values through getCount.
 */
package org.torbevo;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 保存计数，计数变化时通知所有已注册的监听者
 */
public class CounterRegistry {
    private Map<String, Integer> counts = new HashMap<String, Integer>();

    /**
     * Keyed by caller tag, so registering the same tag again replaces the earlier listener.
     */
    private Map<Object, ChangeListener> observers = new HashMap<Object, ChangeListener>();

    public interface ChangeListener{
        void onChanged();
    }

    private CounterRegistry(){

    }

    public static CounterRegistry getInstance(){
        return RegistryHolder.INSTANCE;
    }

    /**
     * Keys that were never set read as 0.
     */
    public int getCount(String key){
        Integer count = counts.get(key);
        if(count == null){
            return 0;
        }
        return count;
    }

    public void unregister(Object tag){
        observers.remove(tag);
    }

    public void register(Object tag, ChangeListener listener){
        observers.put(tag, listener);
        // The new listener is called here and again inside notifyObservers, so it sees two
        // onChanged calls.
        listener.onChanged();
        notifyObservers();
    }

    public void setCount(String key, int count){
        counts.put(key, count);
        notifyObservers();
    }

    public void notifyObservers(){
        // Listeners must not register or unregister from onChanged, because changing the HashMap
        // during this keySet loop throws ConcurrentModificationException.
        for(Object tag : observers.keySet()){
            observers.get(tag).onChanged();
        }
    }

    private static final class RegistryHolder {
        private static final CounterRegistry INSTANCE=new CounterRegistry();
    }


}
