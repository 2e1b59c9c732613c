/*
 * Empty abstract class that gathers four component and entry-point interfaces under one type.
 */
package app.di;

import app.component.InjectableComponent;
import app.main.MainEntryPoint;
import app.viewmodel.hilt.ViewModelComponent;
import app.viewmodel.hilt.ViewModelEntryPoint;

public abstract class AbstractAppInjectable implements MainEntryPoint, ViewModelComponent, ViewModelEntryPoint, InjectableComponent {
}
