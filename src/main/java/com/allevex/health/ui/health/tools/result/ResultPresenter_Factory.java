/*
 * Dagger factory that builds a new ResultPresenter on each get through newInstance and runs the
 * members injector on it before returning. The assert checks for a null injector only when JVM
 * assertions are enabled; otherwise a null fails on the first get.
 */
package com.allevex.health.ui.health.tools.result;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResultPresenter_Factory implements Factory<ResultPresenter> {
  private final MembersInjector<ResultPresenter> membersInjector;

  public ResultPresenter_Factory(MembersInjector<ResultPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResultPresenter get() {
    return newInstance();
  }

  public static Factory<ResultPresenter> create(MembersInjector<ResultPresenter> membersInjector) {
    return new ResultPresenter_Factory(membersInjector);
  }

  public ResultPresenter newInstance() {
    ResultPresenter instance = new ResultPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
