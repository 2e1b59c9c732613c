package com.obleza.norsarix.core;

/**
 * The logged-in user, as SessionInfo.loggedInUserInfo gives it.
 */
// Value object
public class UserInfo {
}
