/*
 * Wraps a single j0_2, stored as repository, as a NavHandler without adding behaviour.
 */
package app.feature;

import app.navigation.NavHandler;

import x6.j0_2;

public final class RepositoryHolder implements NavHandler {
    public final j0_2 repository;

    public RepositoryHolder(j0_2 repository) {
        this.repository = repository;
    }
}
