/*
 * Empty abstract class that combines ViewModelLookup with InjectableComponent.
 */
package app.di;

import app.component.InjectableComponent;
import app.viewmodel.hilt.ViewModelLookup;

public abstract class AbstractComponentEntry implements ViewModelLookup, InjectableComponent {
}
