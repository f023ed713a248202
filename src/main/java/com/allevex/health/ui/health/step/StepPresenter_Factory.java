/*
 * Supplies StepPresenter instances to the dependency graph. Each get builds a new presenter and
 * runs the members injector on it before returning, so callers receive one with its api already
 * set.
 */
package com.allevex.health.ui.health.step;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StepPresenter_Factory implements Factory<StepPresenter> {
  private final MembersInjector<StepPresenter> stepPresenterMembersInjector;

  public StepPresenter_Factory(MembersInjector<StepPresenter> stepPresenterMembersInjector) {
    // The check runs only when JVM assertions are enabled; otherwise a null injector fails later,
    // in get.
    assert stepPresenterMembersInjector != null;
    this.stepPresenterMembersInjector = stepPresenterMembersInjector;
  }

  public static Factory<StepPresenter> create(MembersInjector<StepPresenter> stepPresenterMembersInjector) {    return new StepPresenter_Factory(stepPresenterMembersInjector);
  }

  @Override
  public StepPresenter get() {
    StepPresenter instance = new StepPresenter();
    stepPresenterMembersInjector.injectMembers(instance);
    return instance;
  }
}
