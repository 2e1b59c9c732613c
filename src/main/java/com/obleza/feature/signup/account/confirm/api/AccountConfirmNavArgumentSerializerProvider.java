/*
 * Returns the kotlinx serializer for AccountConfirmNavArgument, the INSTANCE of its nested
 * $serializer.
 */
package com.obleza.feature.signup.account.confirm.api;

import kotlinx.serialization.KSerializer;

public final class AccountConfirmNavArgumentSerializerProvider {
    public final KSerializer<AccountConfirmNavArgument> serializer() {
        return AccountConfirmNavArgument.$serializer.INSTANCE;
    }
}
