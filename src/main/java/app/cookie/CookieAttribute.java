/*
 * An empty cloneable, serializable base type with no members of its own.
 */
package app.cookie;

import java.io.Serializable;

public abstract class CookieAttribute implements Cloneable, Serializable {
}
