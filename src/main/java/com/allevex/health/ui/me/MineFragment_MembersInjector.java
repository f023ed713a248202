/*
 * Fills a MineFragment's injected fields. It runs the BaseFragment injector first so the base
 * class's members are set, then assigns presenter with a fresh value from the provider. A null
 * fragment is rejected with NullPointerException, while null constructor arguments are caught only
 * by assertions, which the JVM skips unless they are enabled. create is a static shortcut to the
 * constructor.
 */
package com.allevex.health.ui.me;

import dagger.MembersInjector;

import com.allevex.health.ui.base.BaseFragment;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(
      MembersInjector<BaseFragment> baseInjector, Provider<MinePresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MineFragment> create(
      MembersInjector<BaseFragment> baseInjector, Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
