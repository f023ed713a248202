/*
 * Builds StepIndexPresenter instances. Each get creates a fresh presenter and runs the members
 * injector on it before returning it, so no instance is shared between calls.
 */
package com.allevex.health.ui.health.step.index;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StepIndexPresenter_Factory implements Factory<StepIndexPresenter> {
  private final MembersInjector<StepIndexPresenter> membersInjector;

  public StepIndexPresenter_Factory(MembersInjector<StepIndexPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public StepIndexPresenter newPresenter() {
    StepIndexPresenter instance = new StepIndexPresenter();
    // Injection has to follow construction here because the presenter's dependencies are fields,
    // not constructor arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  @Override
  public StepIndexPresenter get() {
    return newPresenter();
  }
  
  public static Factory<StepIndexPresenter> create(MembersInjector<StepIndexPresenter> membersInjector) {
    return new StepIndexPresenter_Factory(membersInjector);
  }
}
