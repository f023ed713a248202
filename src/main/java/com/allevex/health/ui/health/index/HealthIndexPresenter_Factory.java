/*
 * Builds a HealthIndexPresenter with its no-argument constructor and then runs the members
 * injector on it, so each call to get() returns a new instance whose fields are already filled.
 */
package com.allevex.health.ui.health.index;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HealthIndexPresenter_Factory implements Factory<HealthIndexPresenter> {
  private final MembersInjector<HealthIndexPresenter> membersInjector;

  public HealthIndexPresenter_Factory(MembersInjector<HealthIndexPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public HealthIndexPresenter get() {
    HealthIndexPresenter instance = new HealthIndexPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HealthIndexPresenter> create(MembersInjector<HealthIndexPresenter> membersInjector) {
    return new HealthIndexPresenter_Factory(membersInjector);
  }
}
