/*
 * Abstract base that only requires subclasses to implement clearRepositories; it keeps no state of
 * its own.
 */
package com.dravedor.EziParts.repository;

public abstract class BaseRepository {

    public abstract void clearRepositories();
}
