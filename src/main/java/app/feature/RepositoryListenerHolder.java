/*
 * NavHandler that keeps a j0_2 and a ProjectListUiModule together; the constructor takes the j0_2
 * first, and neither field is read here.
 */
package app.feature;

import app.navigation.NavHandler;

import x6.j0_2;

public final class RepositoryListenerHolder implements NavHandler {
    public final ProjectListUiModule listener;
    public final j0_2 repository;

    public RepositoryListenerHolder(j0_2 repository, ProjectListUiModule listener) {
        this.repository = repository;
        this.listener = listener;
    }
}
