/*
 * Holds one eagerly created instance and a static, mutable connection manager that stays null
 * until assigned.
 */
package app.di;

import app.health.connection.ConnectionManager2;

public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public static ConnectionManager2 provider;
}
