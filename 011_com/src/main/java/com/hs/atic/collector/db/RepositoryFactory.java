package com.hs.atic.collector.db;

/**
 * Finds the repository of an entity class (by its class name).
 */
public abstract class RepositoryFactory {
    private static RepositoryFactory instance;

    public static synchronized RepositoryFactory getInstance() {
        if (null == instance) {
            instance = new DefaultRepositoryFactory();
        }
        return instance;
    }

    public abstract Repository getRepository(String type);
}
