/*
 * Application foreground states that SystemEvents reports to the core through CoreBridge.
 */
package com.obleza.norsarix.core.android;

enum ApplicationState
{
    BACKGROUND,
    INACTIVE,
    ACTIVE
}
