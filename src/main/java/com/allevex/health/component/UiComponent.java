/*
 * Builds an injector for each screen of the app that fills in its presenter, and every presenter
 * draws its ApiService from one provider that asks a parent ComponentProvider. The constructor
 * runs initialize and then initializeFragments, and the second reads the apiServiceProvider set by
 * the first, so that order must be kept. Activities that extend BasePresenterActivity reuse one
 * base injector per presenter type through delegatingTo. Fragments, DetectionResultActivity,
 * HealthHistoryActivity, StepIndexActivity and UpdateManager use their own injector classes. Each
 * inject overload only forwards its argument to the matching prepared injector.
 */
package com.allevex.health.component;

import com.allevex.health.api.ApiService;
import com.allevex.health.ui.base.BasePresenterActivity;
import com.allevex.health.ui.base.BasePresenterActivity_MembersInjector;
import com.allevex.health.ui.discovery.DiscoverFragment;
import com.allevex.health.ui.discovery.DiscoverFragment_MembersInjector;
import com.allevex.health.ui.discovery.DiscoverListFragment;
import com.allevex.health.ui.discovery.DiscoverListFragment_MembersInjector;
import com.allevex.health.ui.discovery.DiscoverListPresenter;
import com.allevex.health.ui.discovery.DiscoverListPresenter_Factory;
import com.allevex.health.ui.discovery.DiscoverCategoryPresenter;
import com.allevex.health.ui.discovery.DiscoverCategoryPresenter_Factory;
import com.allevex.health.ui.health.detection.DetectionResultActivity;
import com.allevex.health.ui.health.detection.DetectionResultActivity_MembersInjector;
import com.allevex.health.ui.health.detection.HealthDetectionPresenter;
import com.allevex.health.ui.health.detection.HealthDetectionPresenter_Factory;
import com.allevex.health.ui.health.detection.HealthDetectionPresenter_MembersInjector;
import com.allevex.health.ui.health.index.HealthIndexActivity;
import com.allevex.health.ui.health.index.HealthIndexPresenter;
import com.allevex.health.ui.health.index.HealthIndexPresenter_Factory;
import com.allevex.health.ui.health.index.HealthIndexPresenter_MembersInjector;
import com.allevex.health.ui.health.step.SetBirthdayActivity;
import com.allevex.health.ui.health.step.SetHeightActivity;
import com.allevex.health.ui.health.step.SetSexActivity;
import com.allevex.health.ui.health.step.SetWeightActivity;
import com.allevex.health.ui.health.step.StepPresenter;
import com.allevex.health.ui.health.step.StepPresenter_Factory;
import com.allevex.health.ui.health.step.StepPresenter_MembersInjector;
import com.allevex.health.ui.health.step.index.StepIndexActivity;
import com.allevex.health.ui.health.step.index.StepIndexActivity_MembersInjector;
import com.allevex.health.ui.health.step.index.StepIndexPresenter;
import com.allevex.health.ui.health.step.index.StepIndexPresenter_Factory;
import com.allevex.health.ui.health.step.index.StepIndexPresenter_MembersInjector;
import com.allevex.health.ui.health.step.setting.StepSettingActivity;
import com.allevex.health.ui.health.step.setting.StepSettingPresenter;
import com.allevex.health.ui.health.step.setting.StepSettingPresenter_Factory;
import com.allevex.health.ui.health.step.setting.StepSettingPresenter_MembersInjector;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity;
import com.allevex.health.ui.health.tools.history.HealthHistoryActivity_MembersInjector;
import com.allevex.health.ui.health.tools.history.HealthHistoryPresenter;
import com.allevex.health.ui.health.tools.history.HealthHistoryPresenter_Factory;
import com.allevex.health.ui.health.tools.history.HealthHistoryPresenter_MembersInjector;
import com.allevex.health.ui.health.tools.result.HealthResultActivity;
import com.allevex.health.ui.health.tools.result.ResultPresenter;
import com.allevex.health.ui.health.tools.result.ResultPresenter_Factory;
import com.allevex.health.ui.health.tools.result.ResultPresenter_MembersInjector;
import com.allevex.health.ui.home.HomeFragment;
import com.allevex.health.ui.home.HomeFragment_MembersInjector;
import com.allevex.health.ui.home.HomePresenter;
import com.allevex.health.ui.home.HomePresenter_Factory;
import com.allevex.health.ui.home.drinking.DrinkingActivity;
import com.allevex.health.ui.home.drinking.DrinkingPresenter;
import com.allevex.health.ui.home.drinking.DrinkingPresenter_Factory;
import com.allevex.health.ui.home.drinking.DrinkingSettingActivity;
import com.allevex.health.ui.home.drinking.DrinkingTimeActivity;
import com.allevex.health.ui.home.drinking.HabitListPresenter;
import com.allevex.health.ui.home.drinking.HabitListPresenter_Factory;
import com.allevex.health.ui.home.drinking.DrinkingClockPresenter;
import com.allevex.health.ui.home.drinking.DrinkingClockPresenter_Factory;
import com.allevex.health.ui.home.label.AddLabelActivity;
import com.allevex.health.ui.home.label.LabelActivity;
import com.allevex.health.ui.home.label.AddLabelPresenter;
import com.allevex.health.ui.home.label.AddLabelPresenter_Factory;
import com.allevex.health.ui.home.label.LabelPresenter;
import com.allevex.health.ui.home.label.LabelPresenter_Factory;
import com.allevex.health.ui.home.recommend.FoodRecommendDetailActivity;
import com.allevex.health.ui.home.recommend.RecommendActivity;
import com.allevex.health.ui.home.recommend.RecommendDetailPresenter;
import com.allevex.health.ui.home.recommend.RecommendDetailPresenter_Factory;
import com.allevex.health.ui.home.recommend.RecommendListPresenter;
import com.allevex.health.ui.home.recommend.RecommendListPresenter_Factory;
import com.allevex.health.ui.home.task.MissionDetailActivity;
import com.allevex.health.ui.home.task.MissionListActivity;
import com.allevex.health.ui.home.task.MissionPresenter;
import com.allevex.health.ui.home.task.MissionPresenter_Factory;
import com.allevex.health.ui.login.LoginActivity;
import com.allevex.health.ui.login.LoginPresenter;
import com.allevex.health.ui.login.LoginPresenter_Factory;
import com.allevex.health.ui.main.MainActivity;
import com.allevex.health.ui.main.MainPresenter;
import com.allevex.health.ui.main.MainPresenter_Factory;
import com.allevex.health.ui.main.MainPresenter_MembersInjector;
import com.allevex.health.ui.me.MineFragment;
import com.allevex.health.ui.me.MineFragment_MembersInjector;
import com.allevex.health.ui.me.MinePresenter;
import com.allevex.health.ui.me.MinePresenter_Factory;
import com.allevex.health.ui.me.favorite.FavoritePresenter;
import com.allevex.health.ui.me.favorite.FavoritePresenter_Factory;
import com.allevex.health.ui.me.favorite.MineFavoriteActivity;
import com.allevex.health.ui.me.health.score.HealthScoreActivity;
import com.allevex.health.ui.me.health.score.HealthScoreFragment;
import com.allevex.health.ui.me.health.score.HealthScoreFragment_MembersInjector;
import com.allevex.health.ui.me.health.score.HealthScorePresenter;
import com.allevex.health.ui.me.health.score.HealthScorePresenter_Factory;
import com.allevex.health.ui.me.order.OrderDetailActivity;
import com.allevex.health.ui.me.order.OrderFragment;
import com.allevex.health.ui.me.order.OrderFragment_MembersInjector;
import com.allevex.health.ui.me.order.OrderPresenter;
import com.allevex.health.ui.me.order.OrderPresenter_Factory;
import com.allevex.health.ui.me.question.QuestionActivity;
import com.allevex.health.ui.me.question.QuestionPresenter;
import com.allevex.health.ui.me.question.QuestionPresenter_Factory;
import com.allevex.health.ui.me.setting.SettingActivity;
import com.allevex.health.ui.me.setting.SettingPresenter;
import com.allevex.health.ui.me.setting.SettingPresenter_Factory;
import com.allevex.health.ui.me.setting.about.AboutUsActivity;
import com.allevex.health.ui.me.setting.about.AboutUsPresenter;
import com.allevex.health.ui.me.setting.about.AboutUsPresenter_Factory;
import com.allevex.health.ui.me.setting.address.EditAddressPresenter;
import com.allevex.health.ui.me.setting.address.EditAddressPresenter_Factory;
import com.allevex.health.ui.me.setting.address.EditAddressPresenter_MembersInjector;
import com.allevex.health.ui.me.setting.address.AddressManagerActivity;
import com.allevex.health.ui.me.setting.address.AddressPresenter;
import com.allevex.health.ui.me.setting.address.AddressPresenter_Factory;
import com.allevex.health.ui.me.setting.address.EditAddressActivity;
import com.allevex.health.ui.me.user.EditInfoActivity;
import com.allevex.health.ui.me.user.EditInfoPresenter;
import com.allevex.health.ui.me.user.EditInfoPresenter_Factory;
import com.allevex.health.util.update.UpdateManager;
import com.allevex.health.util.update.UpdateManager_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds no state other than the providers and injectors built once in the constructor, so after
 * construction each inject call only reads fields.
 */
public final class UiComponent implements Injector {
  /**
   * Shared by every presenter factory and injector below. It is an anonymous Factory, defined in
   * initialize, that calls the parent component on each get(), so any reuse of one ApiService
   * instance comes from the parent and not from this class.
   */
  private Provider<ApiService> apiServiceProvider;
  /**
   * Injects ApiService into MainPresenter's members and is handed to MainPresenter_Factory.
   * Presenters wired this way take the service by member injection, whereas most others get
   * apiServiceProvider straight in their factory.
   */
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;
  private Provider<MainPresenter> mainPresenterProvider;
  /**
   * Fills the BasePresenterActivity members from mainPresenterProvider; mainActivityInjector is
   * this same injector typed for MainActivity.
   */
  private MembersInjector<BasePresenterActivity<MainPresenter>> mainPresenterBase;
  private MembersInjector<MainActivity> mainActivityInjector;
  private Provider<QuestionPresenter> questionPresenterProvider;
  private MembersInjector<BasePresenterActivity<QuestionPresenter>> questionPresenterBase;
  private MembersInjector<QuestionActivity> questionActivityInjector;
  private Provider<AboutUsPresenter> aboutPresenterProvider;
  private MembersInjector<BasePresenterActivity<AboutUsPresenter>> aboutPresenterBase;
  private MembersInjector<AboutUsActivity> aboutUsActivityInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<BasePresenterActivity<LoginPresenter>> loginPresenterBase;
  private MembersInjector<LoginActivity> loginActivityInjector;
  private Provider<SettingPresenter> settingPresenterProvider;
  private MembersInjector<BasePresenterActivity<SettingPresenter>> settingPresenterBase;
  private MembersInjector<SettingActivity> settingActivityInjector;
  private Provider<AddressPresenter> addressPresenterProvider;
  private MembersInjector<BasePresenterActivity<AddressPresenter>> addressPresenterBase;
  private MembersInjector<AddressManagerActivity> addressManagerActivityInjector;
  /**
   * These addressItem fields serve EditAddressPresenter and EditAddressActivity, not
   * AddressManagerActivity, which uses the address fields above.
   */
  private MembersInjector<EditAddressPresenter> addressItemMembersInjector;
  private Provider<EditAddressPresenter> addressItemProvider;
  private MembersInjector<BasePresenterActivity<EditAddressPresenter>> addressItemPresenterBase;
  private MembersInjector<EditAddressActivity> editAddressActivityInjector;
  /**
   * The user fields hold EditInfoPresenter wiring for EditInfoActivity.
   */
  private Provider<EditInfoPresenter> userPresenterProvider;
  private MembersInjector<BasePresenterActivity<EditInfoPresenter>> userPresenterBase;
  private MembersInjector<EditInfoActivity> editInfoActivityInjector;
  private Provider<LabelPresenter> labelPresenterProvider;
  private MembersInjector<BasePresenterActivity<LabelPresenter>> labelPresenterBase;
  private MembersInjector<LabelActivity> labelActivityInjector;
  /**
   * The labelDetail fields hold AddLabelPresenter wiring for AddLabelActivity.
   */
  private Provider<AddLabelPresenter> labelDetailPresenterProvider;
  private MembersInjector<BasePresenterActivity<AddLabelPresenter>> labelDetailPresenterBase;
  private MembersInjector<AddLabelActivity> addLabelActivityInjector;
  private Provider<RecommendListPresenter> recommendPresenterProvider;
  private MembersInjector<BasePresenterActivity<RecommendListPresenter>> recommendPresenterBase;
  private MembersInjector<RecommendActivity> recommendActivityInjector;
  /**
   * The foodRecommend fields hold RecommendDetailPresenter wiring for FoodRecommendDetailActivity.
   */
  private Provider<RecommendDetailPresenter> foodRecommendPresenterProvider;
  private MembersInjector<BasePresenterActivity<RecommendDetailPresenter>> foodRecommendPresenterBase;
  private MembersInjector<FoodRecommendDetailActivity> foodRecommendDetailActivityInjector;
  private Provider<DrinkingPresenter> drinkingPresenterProvider;
  private MembersInjector<BasePresenterActivity<DrinkingPresenter>> drinkingPresenterBase;
  private MembersInjector<DrinkingActivity> drinkingActivityInjector;
  /**
   * The drinkingSetting fields hold HabitListPresenter wiring for DrinkingSettingActivity, and the
   * drinkingTime fields below hold DrinkingClockPresenter wiring for DrinkingTimeActivity.
   */
  private Provider<HabitListPresenter> drinkingSettingPresenterProvider;
  private MembersInjector<BasePresenterActivity<HabitListPresenter>> drinkingSettingPresenterBase;
  private MembersInjector<DrinkingSettingActivity> drinkingSettingActivityInjector;
  private Provider<DrinkingClockPresenter> drinkingTimePresenterProvider;
  private MembersInjector<BasePresenterActivity<DrinkingClockPresenter>> drinkingTimePresenterBase;
  private MembersInjector<DrinkingTimeActivity> drinkingTimeActivityInjector;
  private Provider<MissionPresenter> missionPresenterProvider;
  private MembersInjector<BasePresenterActivity<MissionPresenter>> missionPresenterBase;
  private MembersInjector<MissionListActivity> missionListActivityInjector;
  /**
   * Built from the same missionPresenterBase as missionListActivityInjector, so both mission
   * screens are filled from missionPresenterProvider.
   */
  private MembersInjector<MissionDetailActivity> missionDetailActivityInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentInjector;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<MineFragment> mineFragmentInjector;
  private Provider<DiscoverCategoryPresenter> discoverPresenterProvider;
  private MembersInjector<DiscoverFragment> discoverFragmentInjector;
  private Provider<DiscoverListPresenter> discoverListPresenterProvider;
  private MembersInjector<DiscoverListFragment> discoverListFragmentInjector;
  private Provider<HealthScorePresenter> healthScorePresenterProvider;
  private MembersInjector<HealthScoreFragment> healthScoreFragmentInjector;
  /**
   * Holds the members injector for HealthDetectionPresenter, not a presenter, and
   * detectionPresenterProvider is built from it. The fields healthIndexPresenter,
   * healthResultPresenter, healthHistoryPresenter, stepPresenter, stepIndexPresenter and
   * stepSettingPresenter follow the same naming.
   */
  private MembersInjector<HealthDetectionPresenter> detectionPresenter;
  private Provider<HealthDetectionPresenter> detectionPresenterProvider;
  private MembersInjector<DetectionResultActivity> detectionResultActivityInjector;
  private MembersInjector<HealthIndexPresenter> healthIndexPresenter;
  private Provider<HealthIndexPresenter> healthIndexPresenterProvider;
  private MembersInjector<BasePresenterActivity<HealthIndexPresenter>> healthIndexPresenterBase;
  private MembersInjector<HealthIndexActivity> healthIndexActivityInjector;
  private MembersInjector<ResultPresenter> healthResultPresenter;
  private Provider<ResultPresenter> healthResultPresenterProvider;
  private MembersInjector<BasePresenterActivity<ResultPresenter>> healthResultPresenterBase;
  private MembersInjector<HealthResultActivity> healthResultActivityInjector;
  private MembersInjector<HealthHistoryPresenter> healthHistoryPresenter;
  private Provider<HealthHistoryPresenter> healthHistoryPresenterProvider;
  private MembersInjector<HealthHistoryActivity> healthHistoryActivityInjector;
  private MembersInjector<StepPresenter> stepPresenter;
  private Provider<StepPresenter> stepPresenterProvider;
  private MembersInjector<BasePresenterActivity<StepPresenter>> stepPresenterBase;
  /**
   * All four step-activity injectors wrap stepPresenterBase, so each of these screens receives its
   * presenter from stepPresenterProvider.
   */
  private MembersInjector<SetWeightActivity> setWeightActivityInjector;
  private MembersInjector<SetSexActivity> setSexActivityInjector;
  private MembersInjector<SetHeightActivity> setHeightActivityInjector;
  private MembersInjector<SetBirthdayActivity> setBirthdayActivityInjector;
  private MembersInjector<StepIndexPresenter> stepIndexPresenter;
  private Provider<StepIndexPresenter> stepIndexPresenterProvider;
  private MembersInjector<StepIndexActivity> stepIndexActivityInjector;
  private MembersInjector<StepSettingPresenter> stepSettingPresenter;
  private Provider<StepSettingPresenter> stepSettingPresenterProvider;
  private MembersInjector<BasePresenterActivity<StepSettingPresenter>> stepSettingPresenterBase;
  private MembersInjector<StepSettingActivity> stepSettingActivityInjector;
  /**
   * Fills UpdateManager, which is not a screen, with ApiService taken directly from
   * apiServiceProvider.
   */
  private MembersInjector<UpdateManager> utilHelperInjector;
  private Provider<FavoritePresenter> favoritePresenterProvider;
  private MembersInjector<BasePresenterActivity<FavoritePresenter>> favoritePresenterBase;
  private MembersInjector<MineFavoriteActivity> mineFavoriteActivityInjector;
  /**
   * Reuses healthScorePresenterProvider, the same provider that feeds healthScoreFragmentInjector.
   */
  private MembersInjector<BasePresenterActivity<HealthScorePresenter>> healthScorePresenterBase;
  private MembersInjector<HealthScoreActivity> healthScoreActivityInjector;
  private Provider<OrderPresenter> orderPresenterProvider;
  private MembersInjector<OrderFragment> orderFragmentInjector;
  private MembersInjector<BasePresenterActivity<OrderPresenter>> orderPresenterBase;
  private MembersInjector<OrderDetailActivity> orderDetailActivityInjector;
  /**
   * Both initialization steps must finish before any inject call, since each inject method
   * dereferences a field they set. A field left null would throw NullPointerException there.
   */
  private UiComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initializeFragments(builder);
  }

  /**
   * Returns an empty builder; setAppComponent must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the generic noOp and delegatingTo calls whose results are assigned to
   * typed fields.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous Factory captures builder and defers the parent lookup until get() runs. A
    // parent that cannot supply a service therefore fails only when the provider is read, not in
    // build().
    this.apiServiceProvider =
        new Factory<ApiService>() {
          @Override
          public ApiService get() {
            ApiService apiService = builder.appComponent.getApiService();
            // A null from the parent is rejected at once with NullPointerException, so it is never
            // passed on to a presenter.
            if (apiService == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return apiService;
          }
        };
    // Main uses the two-step pattern, where a members injector built with apiServiceProvider is
    // passed to the presenter factory. Nine presenters are wired this way: Main, EditAddress,
    // HealthDetection, HealthIndex, Result, HealthHistory, Step, StepIndex and StepSetting. The
    // rest pass noOp and apiServiceProvider to their factory directly.
    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.mainPresenterProvider =
        MainPresenter_Factory.create(mainPresenterMembersInjector);
    // The first argument is the injector for BasePresenterActivity's supertypes. noOp() supplies
    // one that does nothing, so the only value supplied is the presenter from
    // mainPresenterProvider.
    this.mainPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),mainPresenterProvider);
    // delegatingTo reuses mainPresenterBase as a MainActivity injector, so only the members known
    // to BasePresenterActivity's injector are filled. A new injected field declared on
    // MainActivity itself would need its own injector here.
    this.mainActivityInjector = MembersInjectors.delegatingTo(mainPresenterBase);
    // Most screens from here on follow the one-step pattern. The presenter factory receives noOp
    // and apiServiceProvider, then a BasePresenterActivity injector and a delegating activity
    // injector are built from that provider.
    this.questionPresenterProvider =
        QuestionPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.questionPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),questionPresenterProvider);
    this.questionActivityInjector =
        MembersInjectors.delegatingTo(questionPresenterBase);
    this.aboutPresenterProvider =
        AboutUsPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.aboutPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),aboutPresenterProvider);
    this.aboutUsActivityInjector = MembersInjectors.delegatingTo(aboutPresenterBase);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.loginPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),loginPresenterProvider);
    this.loginActivityInjector = MembersInjectors.delegatingTo(loginPresenterBase);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.settingPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),settingPresenterProvider);
    this.settingActivityInjector = MembersInjectors.delegatingTo(settingPresenterBase);
    this.addressPresenterProvider =
        AddressPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.addressPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),addressPresenterProvider);
    // AddressManagerActivity takes AddressPresenter, while the edit screen below uses
    // EditAddressPresenter.
    this.addressManagerActivityInjector =
        MembersInjectors.delegatingTo(addressPresenterBase);
    // EditAddressPresenter follows the two-step pattern, so its factory below receives only this
    // injector.
    this.addressItemMembersInjector =
        EditAddressPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.addressItemProvider =
        EditAddressPresenter_Factory.create(addressItemMembersInjector);
    this.addressItemPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),addressItemProvider);
    this.editAddressActivityInjector =
        MembersInjectors.delegatingTo(addressItemPresenterBase);
    // EditInfoPresenter is stored in the user fields and serves EditInfoActivity.
    this.userPresenterProvider =
        EditInfoPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.userPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),userPresenterProvider);
    this.editInfoActivityInjector = MembersInjectors.delegatingTo(userPresenterBase);
    this.labelPresenterProvider =
        LabelPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.labelPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),labelPresenterProvider);
    this.labelActivityInjector = MembersInjectors.delegatingTo(labelPresenterBase);
    // AddLabelPresenter sits in the labelDetail fields and serves AddLabelActivity, while
    // LabelPresenter above serves LabelActivity.
    this.labelDetailPresenterProvider =
        AddLabelPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.labelDetailPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),labelDetailPresenterProvider);
    this.addLabelActivityInjector =
        MembersInjectors.delegatingTo(labelDetailPresenterBase);
    this.recommendPresenterProvider =
        RecommendListPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.recommendPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),recommendPresenterProvider);
    this.recommendActivityInjector =
        MembersInjectors.delegatingTo(recommendPresenterBase);
    // RecommendDetailPresenter serves FoodRecommendDetailActivity, matching the foodRecommend
    // field names.
    this.foodRecommendPresenterProvider =
        RecommendDetailPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.foodRecommendPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),foodRecommendPresenterProvider);
    this.foodRecommendDetailActivityInjector =
        MembersInjectors.delegatingTo(foodRecommendPresenterBase);
    this.drinkingPresenterProvider =
        DrinkingPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.drinkingPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),drinkingPresenterProvider);
    this.drinkingActivityInjector = MembersInjectors.delegatingTo(drinkingPresenterBase);
    // HabitListPresenter is the presenter for DrinkingSettingActivity.
    this.drinkingSettingPresenterProvider =
        HabitListPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.drinkingSettingPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),drinkingSettingPresenterProvider);
    this.drinkingSettingActivityInjector =
        MembersInjectors.delegatingTo(drinkingSettingPresenterBase);
    // DrinkingClockPresenter_Factory gets only noOp and no apiServiceProvider, so
    // DrinkingTimeActivity's presenter receives no ApiService from this component.
    this.drinkingTimePresenterProvider =
        DrinkingClockPresenter_Factory.create(MembersInjectors.noOp());
    this.drinkingTimePresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),drinkingTimePresenterProvider);
    this.drinkingTimeActivityInjector =
        MembersInjectors.delegatingTo(drinkingTimePresenterBase);
    this.missionPresenterProvider =
        MissionPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.missionPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),missionPresenterProvider);
    // The mission list and detail screens share missionPresenterBase, and neither has a separate
    // presenter type.
    this.missionListActivityInjector =
        MembersInjectors.delegatingTo(missionPresenterBase);
    this.missionDetailActivityInjector =
        MembersInjectors.delegatingTo(missionPresenterBase);
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    // HomeFragment gets its presenter through HomeFragment_MembersInjector rather than through a
    // BasePresenterActivity injector like the activities above.
    this.homeFragmentInjector =
        HomeFragment_MembersInjector.create(
            MembersInjectors.noOp(),homePresenterProvider);
  }

  /**
   * Relies on apiServiceProvider already being assigned by initialize. If this ran first, every
   * factory below would be handed a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initializeFragments(final Builder builder) {
    // Mine, Discover, DiscoverList and HealthScore fragments each get an injector that receives
    // its presenter provider directly.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.mineFragmentInjector =
        MineFragment_MembersInjector.create(
            MembersInjectors.noOp(),minePresenterProvider);
    this.discoverPresenterProvider =
        DiscoverCategoryPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.discoverFragmentInjector =
        DiscoverFragment_MembersInjector.create(
            MembersInjectors.noOp(),discoverPresenterProvider);
    this.discoverListPresenterProvider =
        DiscoverListPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.discoverListFragmentInjector =
        DiscoverListFragment_MembersInjector.create(
            MembersInjectors.noOp(),discoverListPresenterProvider);
    this.healthScorePresenterProvider =
        HealthScorePresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.healthScoreFragmentInjector =
        HealthScoreFragment_MembersInjector.create(
            MembersInjectors.noOp(),healthScorePresenterProvider);
    // HealthDetectionPresenter follows the two-step pattern, so this injector is what
    // HealthDetectionPresenter_Factory receives.
    this.detectionPresenter =
        HealthDetectionPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.detectionPresenterProvider = HealthDetectionPresenter_Factory.create(detectionPresenter);
    // DetectionResultActivity uses its own injector class with detectionPresenterProvider instead
    // of a delegating BasePresenterActivity injector.
    this.detectionResultActivityInjector =
        DetectionResultActivity_MembersInjector.create(
            MembersInjectors.noOp(),detectionPresenterProvider);
    this.healthIndexPresenter =
        HealthIndexPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.healthIndexPresenterProvider = HealthIndexPresenter_Factory.create(healthIndexPresenter);
    this.healthIndexPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),healthIndexPresenterProvider);
    this.healthIndexActivityInjector = MembersInjectors.delegatingTo(healthIndexPresenterBase);
    // ResultPresenter, stored in the healthResult fields, serves HealthResultActivity through a
    // delegating base injector.
    this.healthResultPresenter =
        ResultPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.healthResultPresenterProvider = ResultPresenter_Factory.create(healthResultPresenter);
    this.healthResultPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),healthResultPresenterProvider);
    this.healthResultActivityInjector = MembersInjectors.delegatingTo(healthResultPresenterBase);
    this.healthHistoryPresenter =
        HealthHistoryPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.healthHistoryPresenterProvider = HealthHistoryPresenter_Factory.create(healthHistoryPresenter);
    // Like DetectionResultActivity, HealthHistoryActivity has its own injector class and no
    // BasePresenterActivity wrapper.
    this.healthHistoryActivityInjector =
        HealthHistoryActivity_MembersInjector.create(
                MembersInjectors.noOp(),healthHistoryPresenterProvider);
    this.stepPresenter =
        StepPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.stepPresenterProvider = StepPresenter_Factory.create(stepPresenter);
    this.stepPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),stepPresenterProvider);
    // All four profile step activities delegate to stepPresenterBase. No DoubleCheck wraps
    // stepPresenterProvider here, so StepPresenter_Factory decides whether they share one
    // presenter or get separate ones.
    this.setWeightActivityInjector = MembersInjectors.delegatingTo(stepPresenterBase);
    this.setSexActivityInjector = MembersInjectors.delegatingTo(stepPresenterBase);
    this.setHeightActivityInjector = MembersInjectors.delegatingTo(stepPresenterBase);
    this.setBirthdayActivityInjector = MembersInjectors.delegatingTo(stepPresenterBase);
    this.stepIndexPresenter =
        StepIndexPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.stepIndexPresenterProvider = StepIndexPresenter_Factory.create(stepIndexPresenter);
    // StepIndexActivity, like HealthHistoryActivity, gets its own injector class.
    this.stepIndexActivityInjector =
        StepIndexActivity_MembersInjector.create(
                MembersInjectors.noOp(),stepIndexPresenterProvider);
    // StepSettingPresenter is wired in two steps and then wrapped for StepSettingActivity through
    // a delegating base injector.
    this.stepSettingPresenter =
        StepSettingPresenter_MembersInjector.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.stepSettingPresenterProvider = StepSettingPresenter_Factory.create(stepSettingPresenter);
    this.stepSettingPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),stepSettingPresenterProvider);
    this.stepSettingActivityInjector =
        MembersInjectors.delegatingTo(stepSettingPresenterBase);
    // UpdateManager's injector takes only apiServiceProvider, with no supertype injector argument,
    // unlike every other MembersInjector created here.
    this.utilHelperInjector = UpdateManager_MembersInjector.create(apiServiceProvider);
    // FavoritePresenter serves MineFavoriteActivity.
    this.favoritePresenterProvider =
        FavoritePresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    this.favoritePresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),favoritePresenterProvider);
    this.mineFavoriteActivityInjector = MembersInjectors.delegatingTo(favoritePresenterBase);
    // healthScorePresenterProvider is created earlier in this method for the fragment. This base
    // injector must come after it, or it would receive null.
    this.healthScorePresenterBase = BasePresenterActivity_MembersInjector.create(MembersInjectors.noOp(), healthScorePresenterProvider);
    this.healthScoreActivityInjector = MembersInjectors.delegatingTo(healthScorePresenterBase);
    this.orderPresenterProvider =
        OrderPresenter_Factory.create(
            MembersInjectors.noOp(),apiServiceProvider);
    // orderPresenterProvider feeds both OrderFragment's injector and, below, OrderDetailActivity's
    // base injector.
    this.orderFragmentInjector =
        OrderFragment_MembersInjector.create(
            MembersInjectors.noOp(),orderPresenterProvider);
    this.orderPresenterBase =
        BasePresenterActivity_MembersInjector.create(
            MembersInjectors.noOp(),orderPresenterProvider);
    this.orderDetailActivityInjector = MembersInjectors.delegatingTo(orderPresenterBase);
  }

  /**
   * Fragment inject calls go straight to their own injector classes, with no delegating wrapper.
   */
  @Override
  public void inject(DiscoverFragment fragment) {
    discoverFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DiscoverListFragment fragment) {
    discoverListFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetectionResultActivity detectionResultActivity) {
    detectionResultActivityInjector.injectMembers(detectionResultActivity);
  }

  @Override
  public void inject(HealthIndexActivity healthIndexActivity) {
    healthIndexActivityInjector.injectMembers(healthIndexActivity);
  }

  /**
   * The four Set inject methods share one underlying injector, so a change to stepPresenterBase
   * affects all four screens.
   */
  @Override
  public void inject(SetBirthdayActivity setBirthdayActivity) {
    setBirthdayActivityInjector.injectMembers(setBirthdayActivity);
  }

  @Override
  public void inject(SetHeightActivity setHeightActivity) {
    setHeightActivityInjector.injectMembers(setHeightActivity);
  }

  @Override
  public void inject(SetSexActivity setSexActivity) {
    setSexActivityInjector.injectMembers(setSexActivity);
  }

  @Override
  public void inject(SetWeightActivity setWeightActivity) {
    setWeightActivityInjector.injectMembers(setWeightActivity);
  }

  @Override
  public void inject(StepIndexActivity stepIndexActivity) {
    stepIndexActivityInjector.injectMembers(stepIndexActivity);
  }

  @Override
  public void inject(StepSettingActivity stepSetting) {
    stepSettingActivityInjector.injectMembers(stepSetting);
  }

  @Override
  public void inject(HealthHistoryActivity healthHistoryActivity) {
    healthHistoryActivityInjector.injectMembers(healthHistoryActivity);
  }

  @Override
  public void inject(HealthResultActivity healthResultActivity) {
    healthResultActivityInjector.injectMembers(healthResultActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(DrinkingActivity drinkingActivity) {
    drinkingActivityInjector.injectMembers(drinkingActivity);
  }

  @Override
  public void inject(DrinkingSettingActivity drinkingSettingActivity) {
    drinkingSettingActivityInjector.injectMembers(drinkingSettingActivity);
  }

  @Override
  public void inject(DrinkingTimeActivity drinkingTimeActivity) {
    drinkingTimeActivityInjector.injectMembers(drinkingTimeActivity);
  }

  @Override
  public void inject(AddLabelActivity addLabelActivity) {
    addLabelActivityInjector.injectMembers(addLabelActivity);
  }

  @Override
  public void inject(LabelActivity labelActivity) {
    labelActivityInjector.injectMembers(labelActivity);
  }

  @Override
  public void inject(FoodRecommendDetailActivity foodRecommendDetailActivity) {
    foodRecommendDetailActivityInjector.injectMembers(foodRecommendDetailActivity);
  }

  @Override
  public void inject(RecommendActivity recommendActivity) {
    recommendActivityInjector.injectMembers(recommendActivity);
  }

  /**
   * The mission detail and list injectors are the same base injector typed for different
   * activities.
   */
  @Override
  public void inject(MissionDetailActivity missionDetailActivity) {
    missionDetailActivityInjector.injectMembers(missionDetailActivity);
  }

  @Override
  public void inject(MissionListActivity missionListActivity) {
    missionListActivityInjector.injectMembers(missionListActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(MineFavoriteActivity mineFavoriteActivity) {
    mineFavoriteActivityInjector.injectMembers(mineFavoriteActivity);
  }

  /**
   * HealthScoreActivity and HealthScoreFragment are filled from the same
   * healthScorePresenterProvider through different injectors.
   */
  @Override
  public void inject(HealthScoreActivity healthScoreActivity) {
    healthScoreActivityInjector.injectMembers(healthScoreActivity);
  }

  @Override
  public void inject(HealthScoreFragment healthScoreFragment) {
    healthScoreFragmentInjector.injectMembers(healthScoreFragment);
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    orderDetailActivityInjector.injectMembers(orderDetailActivity);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    orderFragmentInjector.injectMembers(orderFragment);
  }

  @Override
  public void inject(QuestionActivity questionActivity) {
    questionActivityInjector.injectMembers(questionActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    aboutUsActivityInjector.injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(AddressManagerActivity addressManagerActivity) {
    addressManagerActivityInjector.injectMembers(addressManagerActivity);
  }

  @Override
  public void inject(EditAddressActivity editAddressActivity) {
    editAddressActivityInjector.injectMembers(editAddressActivity);
  }

  @Override
  public void inject(EditInfoActivity editInfoActivity) {
    editInfoActivityInjector.injectMembers(editInfoActivity);
  }

  /**
   * UpdateManager is injected like a screen, but its injector receives only apiServiceProvider.
   */
  @Override
  public void inject(UpdateManager updateManager) {
    utilHelperInjector.injectMembers(updateManager);
  }

  /**
   * Holds the parent component until build(). The anonymous ApiService factory keeps a reference
   * to this builder afterwards, so setting a different parent on the same builder after build()
   * changes where that factory reads from.
   */
  public static final class Builder {
    private ComponentProvider appComponent;

    private Builder() {
    }

    /**
     * A missing parent throws IllegalStateException. Each call constructs a fresh component with
     * its own providers.
     */
    public Injector build() {
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new UiComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException, so build() only needs to check for the
     * unset case.
     */
    public Builder setAppComponent(ComponentProvider appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
