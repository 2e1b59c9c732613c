/*
 * Wraps an AnimationFactory so that each animation it creates comes back inside a Decorator
 * carrying this key and expiry. Equality and hashing use all three fields.
 */
package app.lambdas

class ProviderKey : AnimationSpec {
    @JvmField val provider: AnimationFactory
    @JvmField val key: Key
    @JvmField val expiry: Long

    constructor(provider: AnimationFactory, key: Key, expiry: Long) {
        this.provider = provider
        this.key = key
        this.expiry = expiry
    }

    override fun provide(spec: AnimationSpecContext): Result {
        val inner = provider.createAnimation(spec)
        return Decorator(inner, key, expiry)
    }

    override fun equals(other: Any?): Boolean {
        // The key is compared by identity and the provider by equals, so two instances with equal
        // but distinct key objects are unequal.
        if (other is ProviderKey && (other as ProviderKey).provider == provider &&
            (other as ProviderKey).key === key && (other as ProviderKey).expiry == expiry) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val h = provider.hashCode() * 31
        val h2 = (h + key.hashCode()) * 31
        return (h2 + (expiry xor (expiry ushr 32)).toInt()).toInt()
    }
}
