/*
 * Supplies presenters and helper objects to the app's activities and fragments through Dagger's
 * runtime helpers. A Builder collects an ActivityModule and an ApplicationComponent; the
 * constructor keeps the module and calls initialize. initialize chains Provider objects from the
 * application-level context, preferences and API helpers, through interactor factories, up to
 * presenter factories. Each public inject overload forwards to a private injectX method, which
 * sets the target's fields through its MembersInjector. Four presenters are cached for the life of
 * this component by DoubleCheck providers, while the rest are rebuilt on every injection by
 * private getter methods.
 */
package com.telletia.irm.di.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telletia.irm.activities.SearchActivity;
import com.telletia.irm.activities.SearchActivity_MembersInjector;
import com.telletia.irm.data.network.ApiHelper;
import com.telletia.irm.data.prefs.PreferencesHelper;
import com.telletia.irm.di.module.ActivityModule;
import com.telletia.irm.di.module.ActivityModule_ProvideAboutMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideAboutPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideActivityFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideHistoryAdapterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideHistoryMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideHistoryMvpPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideChangePwdMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideChangePwdMvpPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideForgetPwdMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideForgetPwdPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideHomeMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideHomePresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideLoginMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideLoginPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideMReadMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideMReadMvpPresenterFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideSplashMvpInteractorFactory;
import com.telletia.irm.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.telletia.irm.ui.about.AboutFragment;
import com.telletia.irm.ui.about.AboutFragment_MembersInjector;
import com.telletia.irm.ui.about.AboutInteractor;
import com.telletia.irm.ui.about.AboutInteractor_Factory;
import com.telletia.irm.ui.about.AboutMvpInteractor;
import com.telletia.irm.ui.about.AboutMvpPresenter;
import com.telletia.irm.ui.about.AboutMvpView;
import com.telletia.irm.ui.about.AboutPresenter;
import com.telletia.irm.ui.about.AboutPresenter_Factory;
import com.telletia.irm.ui.changePassword.ChangePwdFragment;
import com.telletia.irm.ui.changePassword.ChangePwdFragment_MembersInjector;
import com.telletia.irm.ui.changePassword.ChangePwdInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdInteractor_Factory;
import com.telletia.irm.ui.changePassword.ChangePwdMvpInteractor;
import com.telletia.irm.ui.changePassword.ChangePwdMvpPresenter;
import com.telletia.irm.ui.changePassword.ChangePwdMvpView;
import com.telletia.irm.ui.changePassword.ChangePwdPresenter;
import com.telletia.irm.ui.changePassword.ChangePwdPresenter_Factory;
import com.telletia.irm.ui.findCustomer.FindCustomerFragment;
import com.telletia.irm.ui.forget.ForgetPwdActivity;
import com.telletia.irm.ui.forget.ForgetPwdActivity_MembersInjector;
import com.telletia.irm.ui.forget.ForgetPwdInteractor;
import com.telletia.irm.ui.forget.ForgetPwdInteractor_Factory;
import com.telletia.irm.ui.forget.ForgetPwdMvpInteractor;
import com.telletia.irm.ui.forget.ForgetPwdMvpPresenter;
import com.telletia.irm.ui.forget.ForgetPwdMvpView;
import com.telletia.irm.ui.forget.ForgetPwdPresenter;
import com.telletia.irm.ui.forget.ForgetPwdPresenter_Factory;
import com.telletia.irm.ui.history.HistoryFragment;
import com.telletia.irm.ui.history.HistoryFragment_MembersInjector;
import com.telletia.irm.ui.history.HistoryInteractor;
import com.telletia.irm.ui.history.HistoryInteractor_Factory;
import com.telletia.irm.ui.history.HistoryMvpInteractor;
import com.telletia.irm.ui.history.HistoryMvpPresenter;
import com.telletia.irm.ui.history.HistoryMvpView;
import com.telletia.irm.ui.history.HistoryPresenter;
import com.telletia.irm.ui.history.HistoryPresenter_Factory;
import com.telletia.irm.ui.home.HomeActivity;
import com.telletia.irm.ui.home.HomeActivity_MembersInjector;
import com.telletia.irm.ui.home.HomeInteractor;
import com.telletia.irm.ui.home.HomeInteractor_Factory;
import com.telletia.irm.ui.home.HomeMvpInteractor;
import com.telletia.irm.ui.home.HomeMvpPresenter;
import com.telletia.irm.ui.home.HomeMvpView;
import com.telletia.irm.ui.home.HomePresenter;
import com.telletia.irm.ui.home.HomePresenter_Factory;
import com.telletia.irm.ui.login.LoginActivity;
import com.telletia.irm.ui.login.LoginActivity_MembersInjector;
import com.telletia.irm.ui.login.LoginInteractor;
import com.telletia.irm.ui.login.LoginInteractor_Factory;
import com.telletia.irm.ui.login.LoginMvpInteractor;
import com.telletia.irm.ui.login.LoginMvpPresenter;
import com.telletia.irm.ui.login.LoginMvpView;
import com.telletia.irm.ui.login.LoginPresenter;
import com.telletia.irm.ui.login.LoginPresenter_Factory;
import com.telletia.irm.ui.reading.MReadInteractor;
import com.telletia.irm.ui.reading.MReadInteractor_Factory;
import com.telletia.irm.ui.reading.MReadMvpInteractor;
import com.telletia.irm.ui.reading.MReadMvpPresenter;
import com.telletia.irm.ui.reading.MReadMvpView;
import com.telletia.irm.ui.reading.MReadPresenter;
import com.telletia.irm.ui.reading.MReadPresenter_Factory;
import com.telletia.irm.ui.reading.MeterReadFragment;
import com.telletia.irm.ui.reading.MeterReadFragment_MembersInjector;
import com.telletia.irm.ui.splash.SplashActivity;
import com.telletia.irm.ui.splash.SplashActivity_MembersInjector;
import com.telletia.irm.ui.splash.SplashInteractor;
import com.telletia.irm.ui.splash.SplashInteractor_Factory;
import com.telletia.irm.ui.splash.SplashMvpInteractor;
import com.telletia.irm.ui.splash.SplashMvpPresenter;
import com.telletia.irm.ui.splash.SplashMvpView;
import com.telletia.irm.ui.splash.SplashPresenter;
import com.telletia.irm.ui.splash.SplashPresenter_Factory;
import com.telletia.irm.utility.rx.SchedulerProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are silenced because the providers and factories pass
 * generic presenter and interactor types through Provider fields whose type arguments the compiler
 * cannot fully check.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
  // Unwrapped interactor factories. Each get() on one of these builds a new interactor, so every
  // consumer reads them only through the matching DoubleCheck-wrapped
  // provideXMvpInteractorProvider field.
  private Provider<AboutInteractor> aboutInteractorProvider;

  // Used only by the splash interactor factory. None of the other interactors take a Context.
  private Provider<Context> contextProvider;

  private Provider<SplashInteractor> splashInteractorProvider;

  // Shared by all seven interactor factories, together with apiHelperProvider. Each get() asks the
  // ApplicationComponent again and keeps no cache of its own.
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<MReadInteractor> mReadInteractorProvider;

  private Provider<ForgetPwdInteractor> forgetPwdInteractorProvider;

  private Provider<HomeInteractor> homeInteractorProvider;

  private Provider<HistoryInteractor> historyInteractorProvider;

  private Provider<ChangePwdInteractor> changePwdInteractorProvider;

  // DoubleCheck-wrapped interactor providers. The first get() creates the interactor and later
  // calls return that same object, so every presenter built by this component for one screen type
  // shares one interactor.
  private Provider<AboutMvpInteractor> provideAboutMvpInteractorProvider;

  private Provider<SplashMvpInteractor> provideSplashMvpInteractorProvider;

  private Provider<LoginMvpInteractor> provideLoginMvpInteractorProvider;

  private Provider<MReadMvpInteractor> provideMReadMvpInteractorProvider;

  private Provider<ForgetPwdMvpInteractor> provideForgetPwdMvpInteractorProvider;

  private Provider<HomeMvpInteractor> provideHomeMvpInteractorProvider;

  private Provider<HistoryMvpInteractor> provideHistoryMvpInteractorProvider;

  private Provider<ChangePwdMvpInteractor> provideChangePwdMvpInteractorProvider;

  // Unscoped module providers: each get() calls the module method again. Only the four
  // factory-built presenters (splash, login, forget-password, home) read them; the getter-built
  // presenters call the module methods directly.
  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  // Raw presenter factory. It is read only through provideSplashPresenterProvider, which caches
  // the module's result so that repeated splash injections on this component receive the same
  // presenter.
  private Provider<SplashPresenter<SplashMvpView, SplashMvpInteractor>> splashPresenterProvider;

  // Cached presenter providers. The splash, login, forget-password and home presenters are each
  // created once per component, on the first inject call that needs them.
  private Provider<SplashMvpPresenter<SplashMvpView, SplashMvpInteractor>> provideSplashPresenterProvider;

  private Provider<LoginPresenter<LoginMvpView, LoginMvpInteractor>> loginPresenterProvider;

  private Provider<LoginMvpPresenter<LoginMvpView, LoginMvpInteractor>> provideLoginPresenterProvider;

  private Provider<ForgetPwdPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>> forgetPwdPresenterProvider;

  private Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView, ForgetPwdMvpInteractor>> provideForgetPwdPresenterProvider;

  private Provider<HomePresenter<HomeMvpView, HomeMvpInteractor>> homePresenterProvider;

  private Provider<HomeMvpPresenter<HomeMvpView, HomeMvpInteractor>> provideHomePresenterProvider;

  // Kept so that the private getter methods can call the module's provide methods directly each
  // time they build an unscoped presenter or layout manager.
  private final ActivityModule activityModule;

  // Private so that instances come only from Builder.build(), which has already checked that both
  // arguments are non-null.
  private DaggerActivityComponent(ActivityModule activityModuleParam,
      ApplicationComponent applicationComponent) {
    this.activityModule = activityModuleParam;
    // Must run before any inject call, because every injectX method reads provider fields that are
    // still null until initialize assigns them.
    initialize(activityModuleParam, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a new reading presenter on each call. The interactor comes from the cached provider,
  // but the scheduler provider and CompositeDisposable come from fresh module calls, so the two
  // screens that use this presenter get separate disposables.
  private MReadPresenter<MReadMvpView, MReadMvpInteractor>
      getMReadPresenterOfMReadMvpViewAndMReadMvpInteractor() {
    return MReadPresenter_Factory.newInstance(provideMReadMvpInteractorProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  // Passes the concrete presenter through the module's provide method, which returns it as the MVP
  // presenter interface type that the injected field expects. Nothing is cached, so each call goes
  // through the full build.
  private MReadMvpPresenter<MReadMvpView, MReadMvpInteractor>
      getMReadMvpPresenterOfMReadMvpViewAndMReadMvpInteractor() {
    return ActivityModule_ProvideMReadMvpPresenterFactory.provideMReadMvpPresenter(activityModule, getMReadPresenterOfMReadMvpViewAndMReadMvpInteractor());
  }

  // Same pattern as the reading presenter: the interactor is shared through DoubleCheck, while the
  // scheduler provider and disposable container are new for each about presenter.
  private AboutPresenter<AboutMvpView, AboutMvpInteractor>
      getAboutPresenterOfAboutMvpViewAndAboutMvpInteractor() {
    return AboutPresenter_Factory.newInstance(provideAboutMvpInteractorProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  private AboutMvpPresenter<AboutMvpView, AboutMvpInteractor>
      getAboutMvpPresenterOfAboutMvpViewAndAboutMvpInteractor() {
    return ActivityModule_ProvideAboutPresenterFactory.provideAboutPresenter(activityModule, getAboutPresenterOfAboutMvpViewAndAboutMvpInteractor());
  }

  // Creates a fresh history presenter per call. Only the interactor is reused, taken from
  // provideHistoryMvpInteractorProvider.
  private HistoryPresenter<HistoryMvpView, HistoryMvpInteractor>
      getHistoryPresenterOfHistoryMvpViewAndHistoryMvpInteractor() {
    return HistoryPresenter_Factory.newInstance(provideHistoryMvpInteractorProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  private HistoryMvpPresenter<HistoryMvpView, HistoryMvpInteractor>
      getHistoryMvpPresenterOfHistoryMvpViewAndHistoryMvpInteractor() {
    return ActivityModule_ProvideHistoryMvpPresenterFactory.provideHistoryMvpPresenter(activityModule, getHistoryPresenterOfHistoryMvpViewAndHistoryMvpInteractor());
  }

  // Builds the layout manager from the activity that the module supplies. A new manager is
  // returned on each call, which matters because a RecyclerView cannot share one
  // LinearLayoutManager with another.
  private LinearLayoutManager getLinearLayoutManager() {
    return ActivityModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(activityModule, ActivityModule_ProvideActivityFactory.provideActivity(activityModule));
  }

  // Fresh change-password presenter per call, around the component-wide cached change-password
  // interactor.
  private ChangePwdPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>
      getChangePwdPresenterOfChangePwdMvpViewAndChangePwdMvpInteractor() {
    return ChangePwdPresenter_Factory.newInstance(provideChangePwdMvpInteractorProvider.get(), ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule), ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule));
  }

  private ChangePwdMvpPresenter<ChangePwdMvpView, ChangePwdMvpInteractor>
      getChangePwdMvpPresenterOfChangePwdMvpViewAndChangePwdMvpInteractor() {
    return ActivityModule_ProvideChangePwdMvpPresenterFactory.provideChangePwdMvpPresenter(activityModule, getChangePwdPresenterOfChangePwdMvpViewAndChangePwdMvpInteractor());
  }

  // The order of assignments matters: each create() call receives provider fields assigned earlier
  // in this method. If a line were moved above a field it reads, that factory would capture null
  // and fail on its first get(). The dependency order is helpers, then interactors, then cached
  // interactors, then the scheduler and disposable providers, then presenters, then cached
  // presenters.
  private void initialize(final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponent) {
    // These three adapters wrap ApplicationComponent accessor methods as Provider objects, so the
    // interactor factories can depend on application-level objects without knowing about the
    // component.
    this.contextProvider = new ContextProvider(applicationComponent);
    this.preferencesHelperProvider = new PreferencesHelperProvider(applicationComponent);
    this.apiHelperProvider = new ApiHelperProvider(applicationComponent);
    this.splashInteractorProvider = SplashInteractor_Factory.create(contextProvider, preferencesHelperProvider, apiHelperProvider);
    // Wrapping in DoubleCheck.provider turns the module's interactor provider into a
    // once-per-component provider. It uses double-checked locking, so concurrent first calls still
    // produce one instance.
    this.provideSplashMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideSplashMvpInteractorFactory.create(activityModuleParam, splashInteractorProvider));
    // These two providers are not wrapped, so every presenter built from them receives its own
    // SchedulerProvider and CompositeDisposable from the module.
    this.provideSchedulerProvider = ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);
    this.provideCompositeDisposableProvider = ActivityModule_ProvideCompositeDisposableFactory.create(activityModuleParam);
    this.splashPresenterProvider = SplashPresenter_Factory.create(provideSplashMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    // Caches the splash presenter. Injecting two splash activities through the same component
    // would hand both the same presenter object.
    this.provideSplashPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSplashPresenterFactory.create(activityModuleParam, splashPresenterProvider));
    this.loginInteractorProvider = LoginInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideLoginMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideLoginMvpInteractorFactory.create(activityModuleParam, loginInteractorProvider));
    this.loginPresenterProvider = LoginPresenter_Factory.create(provideLoginMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideLoginPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideLoginPresenterFactory.create(activityModuleParam, loginPresenterProvider));
    // Reading, about, history and change-password get only cached interactors here. Their
    // presenters are assembled later by the private getter methods instead of by stored presenter
    // providers.
    this.mReadInteractorProvider = MReadInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideMReadMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideMReadMvpInteractorFactory.create(activityModuleParam, mReadInteractorProvider));
    this.forgetPwdInteractorProvider = ForgetPwdInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideForgetPwdMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideForgetPwdMvpInteractorFactory.create(activityModuleParam, forgetPwdInteractorProvider));
    this.forgetPwdPresenterProvider = ForgetPwdPresenter_Factory.create(provideForgetPwdMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideForgetPwdPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideForgetPwdPresenterFactory.create(activityModuleParam, forgetPwdPresenterProvider));
    this.homeInteractorProvider = HomeInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideHomeMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideHomeMvpInteractorFactory.create(activityModuleParam, homeInteractorProvider));
    this.homePresenterProvider = HomePresenter_Factory.create(provideHomeMvpInteractorProvider, provideSchedulerProvider, provideCompositeDisposableProvider);
    this.provideHomePresenterProvider = DoubleCheck.provider(ActivityModule_ProvideHomePresenterFactory.create(activityModuleParam, homePresenterProvider));
    this.aboutInteractorProvider = AboutInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideAboutMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideAboutMvpInteractorFactory.create(activityModuleParam, aboutInteractorProvider));
    this.historyInteractorProvider = HistoryInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideHistoryMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideHistoryMvpInteractorFactory.create(activityModuleParam, historyInteractorProvider));
    this.changePwdInteractorProvider = ChangePwdInteractor_Factory.create(preferencesHelperProvider, apiHelperProvider);
    this.provideChangePwdMvpInteractorProvider = DoubleCheck.provider(ActivityModule_ProvideChangePwdMvpInteractorFactory.create(activityModuleParam, changePwdInteractorProvider));
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(ForgetPwdActivity forgetPwdActivity) {
    injectForgetPwdActivity(forgetPwdActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    injectAboutFragment(aboutFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    injectHistoryFragment(historyFragment);
  }

  @Override
  public void inject(FindCustomerFragment findCustomerFragment) {
  }

  @Override
  public void inject(MeterReadFragment meterReadFragment) {
    injectMeterReadFragment(meterReadFragment);
  }

  @Override
  public void inject(ChangePwdFragment changePwdFragment) {
    injectChangePwdFragment(changePwdFragment);
  }

  // Each injectX method returns the same instance it received, after its fields are set. The
  // public inject overloads discard that return value.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The first call creates the presenter through the module and caches it; later calls on this
    // component return the cached object.
    SplashActivity_MembersInjector.injectMPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // Unlike the login and splash paths, this calls the getter directly. Each SearchActivity
    // injection therefore receives a new presenter that shares only the cached reading interactor.
    SearchActivity_MembersInjector.injectMPresenter(instance, getMReadMvpPresenterOfMReadMvpViewAndMReadMvpInteractor());
    return instance;
  }

  private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
    ForgetPwdActivity_MembersInjector.injectMPresenter(instance, provideForgetPwdPresenterProvider.get());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMPresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  private AboutFragment injectAboutFragment(AboutFragment instance) {
    // Every AboutFragment injection gets a newly built presenter, so fragments recreated after
    // configuration changes do not share presenter state through this component.
    AboutFragment_MembersInjector.injectMPresenter(instance, getAboutMvpPresenterOfAboutMvpViewAndAboutMvpInteractor());
    return instance;
  }

  // HistoryFragment needs three members, each built fresh on every injection: a presenter, an
  // adapter from the module, and a layout manager tied to the module's activity.
  private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
    HistoryFragment_MembersInjector.injectMPresenter(instance, getHistoryMvpPresenterOfHistoryMvpViewAndHistoryMvpInteractor());
    // The adapter is taken straight from the module with no cache, so re-injecting the fragment
    // replaces its adapter with a new one.
    HistoryFragment_MembersInjector.injectMHistoryAdapter(instance, ActivityModule_ProvideHistoryAdapterFactory.provideHistoryAdapter(activityModule));
    HistoryFragment_MembersInjector.injectMLayoutManager(instance, getLinearLayoutManager());
    return instance;
  }

  private MeterReadFragment injectMeterReadFragment(MeterReadFragment instance) {
    // Same construction as for SearchActivity: a fresh reading presenter around the shared, cached
    // reading interactor.
    MeterReadFragment_MembersInjector.injectMPresenter(instance, getMReadMvpPresenterOfMReadMvpViewAndMReadMvpInteractor());
    return instance;
  }

  private ChangePwdFragment injectChangePwdFragment(ChangePwdFragment instance) {
    ChangePwdFragment_MembersInjector.injectMPresenter(instance, getChangePwdMvpPresenterOfChangePwdMvpViewAndChangePwdMvpInteractor());
    return instance;
  }

  // Adapts ApplicationComponent.context() to Provider<Context>. Each get() calls the component
  // again and holds no value itself, so any caching depends on the application component.
  private static final class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // checkNotNull throws a NullPointerException with the given message if the application
      // component returns null, rather than passing null into an interactor.
      return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class PreferencesHelperProvider implements Provider<PreferencesHelper> {
    private final ApplicationComponent applicationComponent;

    PreferencesHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesHelper get() {
      // Same null check as for the context: a null preferences helper fails here at first use, not
      // inside an interactor.
      return Preconditions.checkNotNull(applicationComponent.preferencesHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ApiHelperProvider implements Provider<ApiHelper> {
    private final ApplicationComponent applicationComponent;

    ApiHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiHelper get() {
      // A null ApiHelper from the application component raises a NullPointerException at the first
      // get() that needs it.
      return Preconditions.checkNotNull(applicationComponent.apiHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Both setters must be called before build(). Calling a setter twice keeps the last value.
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null right away with a NullPointerException, so build() only ever has to detect a
      // setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException, naming the missing class, when either
     * setter was never called, so a component is never built with a missing dependency.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each build() returns a new component with its own cached providers, so presenters and
      // interactors cached in one component are not shared with another.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
