/*
 * Returns the result of daoProvider.matches(true), boxed as a Boolean, on each call to invoke.
 */
package app.screens;

import app.reports2.DataStatus2;

public final class BoolSupplier implements fo.a_2 {

  public final int type;
  public final DataStatus2 daoProvider;

  public BoolSupplier(DataStatus2 daoProvider, int type) {
    this.type = type;
    this.daoProvider = daoProvider;
  }

  @Override
  public final Object invoke() {
    return Boolean.valueOf(this.daoProvider.matches(true));
  }
}
