/*
 * Supplies OAuth web authenticators: each create call builds a new OAuthWebAuthenticator around
 * the CoreInteractor given at construction.
 */
package app.core3;

import com.obleza.norsarix.core.WebAuthenticator;
import com.obleza.norsarix.core.WebAuthenticatorFactory;

public final class AuthenticatorFactory extends WebAuthenticatorFactory {
    public final CoreInteractor source;

    public AuthenticatorFactory(CoreInteractor coreInteractor) {
        this.source = coreInteractor;
    }

    @Override
    public final WebAuthenticator create() {
        return new OAuthWebAuthenticator(this.source);
    }
}
