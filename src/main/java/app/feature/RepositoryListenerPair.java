/*
 * Plain pair of a j0_2 and a ProjectListUiModule with no interface or behaviour; the constructor
 * takes the j0_2 first.
 */
package app.feature;

import x6.j0_2;

public final class RepositoryListenerPair {
    public final ProjectListUiModule listener;
    public final j0_2 repository;

    public RepositoryListenerPair(j0_2 repository, ProjectListUiModule listener) {
        this.repository = repository;
        this.listener = listener;
    }
}
