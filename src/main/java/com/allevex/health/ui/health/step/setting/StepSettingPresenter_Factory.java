/*
 * Builds a StepSettingPresenter with its no-argument constructor and then fills its fields through
 * the supplied MembersInjector, so each get() call returns a new, injected presenter.
 */
package com.allevex.health.ui.health.step.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class StepSettingPresenter_Factory
    implements Factory<StepSettingPresenter> {
  private final MembersInjector<StepSettingPresenter> membersInjector;

  public StepSettingPresenter_Factory(MembersInjector<StepSettingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StepSettingPresenter get() {
    return createPresenter();
  }

  public static Factory<StepSettingPresenter> create(MembersInjector<StepSettingPresenter> membersInjector) {
    return new StepSettingPresenter_Factory(membersInjector);
  }

  public StepSettingPresenter createPresenter() {
    StepSettingPresenter instance = new StepSettingPresenter();
    // Fields are set only after construction, so the constructor cannot rely on repository.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
