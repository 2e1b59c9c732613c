/*
 * Empty abstract base of AppComponent that implements fourteen entry-point and component
 * interfaces. Because AppComponent extends it, one component instance can be passed wherever any
 * of those types is expected.
 */
package app.di;

import app.activity.ActivityEntryPoint;
import app.component.InjectableComponent;
import app.compose.ComposeComponent;
import app.compose.ComposeEntryPoint;
import app.core3.CoreEntryPoint;
import app.dashboard.me.MeEntryPoint;
import app.dashboard2.WidgetEntryPoint;
import app.flow3.FlowEntryPoint;
import app.location3.LocationListener2;
import app.belvevio.BelveVioEntryPoint;
import app.status2.StatusEntryPoint;
import dashboard.team.TeamEntryPoint;
import widget.WidgetComponent;

public abstract class AppComponentBase implements BaseEntryPoint, BelveVioEntryPoint, CoreEntryPoint, FlowEntryPoint, ActivityEntryPoint, LocationListener2, WidgetEntryPoint, WidgetComponent, MeEntryPoint, TeamEntryPoint, StatusEntryPoint, ComposeEntryPoint, ComposeComponent, InjectableComponent {
}
