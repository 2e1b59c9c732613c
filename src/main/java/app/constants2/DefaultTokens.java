/*
 * Holds two shared v1.c_2 values, one built on ActiveToken and one on IdleToken.
 */
package app.constants2;

public abstract class DefaultTokens {
    public static final v1.c_2 PRIMARY_TOKEN = new v1.c_2(-2081125058, ActiveToken.INSTANCE, false);
    public static final v1.c_2 SECONDARY_TOKEN = new v1.c_2(-1936715363, IdleToken.INSTANCE, false);
}
