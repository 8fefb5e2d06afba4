/*
 * Keeps one process-wide map from service names to ServiceHandler objects, reached only through
 * getInstance. The holder class creates that single instance when getInstance first runs. The
 * lookups are package-private reads of a plain HashMap with no locking.
 */
package org.torbevo.service;

import java.util.HashMap;
import java.util.List;

/**
 * 用于同一个App(进程)内的服务调用
 */
public class ServiceManager {
    private HashMap<String, ServiceHandler> listeners = new HashMap<>();
    private HashMap<String, List<Object>> pendingTasks = new HashMap<>();

    private ServiceManager() {
    }

    /**
     * Tells an absent name apart from one mapped to null, which getListener alone cannot do.
     */
    boolean containsListener(String serviceName) {
        return listeners.containsKey(serviceName);
    }

    ServiceHandler getListener(String serviceName) {
        return listeners.get(serviceName);
    }

    public static ServiceManager getInstance() {
        return ServiceManager.InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final ServiceManager instance = new ServiceManager();
    }
}
