/*
 * Keeps the AppComponent it is given in a public final field while implementing the session,
 * settings, service and en.a_2 interfaces.
 */
package app.di;

import settings.SettingsBridge;

import service.ServiceBridge;

import session.SessionBridge;

public final class ComponentBridge implements SessionBridge, SettingsBridge, ServiceBridge, en.a_2 {
    public final AppComponent component;

    public ComponentBridge(AppComponent appComponent) {
        this.component = appComponent;
    }
}
