package com.allevex.health.ui.health.tools.result;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ResultPresenterFactory implements Factory<ResultPresenter> {
  private final MembersInjector<ResultPresenter> membersInjector;

  public ResultPresenterFactory(MembersInjector<ResultPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResultPresenter get() {
    return newInstance();
  }

  public static Factory<ResultPresenter> create(MembersInjector<ResultPresenter> membersInjector) {
    return new ResultPresenterFactory(membersInjector);
  }

  public ResultPresenter newInstance() {
    ResultPresenter instance = new ResultPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
