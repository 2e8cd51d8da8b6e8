/*
 * Builds the app's dependency graph as a tree of components. The singleton creates
 * activity-retained components, those create activity components, and each activity hands out
 * fragment, view and view-model builders, every child holding the parents it needs. The one real
 * binding chain serves the dictionary screen: DictionaryViewModel gets a DictionaryRepo built on
 * the API reference that NetworkModuleHilt makes from its Retrofit instance, and
 * DictionaryFragment gets a new DictionaryAdapter. In this graph only the activity-retained
 * lifecycle is cached; other objects are made anew at each request.
 */
package com.example.speechtotextconverternazmain.appClass;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.DictionaryFragment;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.DictionaryFragment_MembersInjector;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter.DictionaryAdapter_Factory;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di.NetworkModuleHilt;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di.NetworkModuleHilt_GetApiReferenceFactory;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di.NetworkModuleHilt_GetRetrofitInstanceFactory;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.repository.DictionaryRepo;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel_HiltModules;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * The Dagger component of the app's Hilt graph, written by hand in the shape Dagger gives it (no
 * annotation processor runs in this build). Each Impl class implements the matching component of
 * {@link AppClass_HiltComponents}; a child is built from its parent through the builders.
 */
public final class DaggerAppClass_HiltComponents_SingletonC {
  /**
   * Not instantiable; the graph is reached only through builder().
   */
  private DaggerAppClass_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the singleton component: the application-context module is required,
   * the network module is optional.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private NetworkModuleHilt networkModuleHilt;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected when set, not at build time.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder networkModuleHilt(NetworkModuleHilt networkModuleHilt) {
      this.networkModuleHilt = Preconditions.checkNotNull(networkModuleHilt);
      return this;
    }

    public AppClass_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A default module is made when none is given, so callers such as tests may pass their own
      // instead.
      if (networkModuleHilt == null) {
        this.networkModuleHilt = new NetworkModuleHilt();
      }
      // SingletonCImpl receives the context module but keeps only the network module.
      return new SingletonCImpl(applicationContextModule, networkModuleHilt);
    }
  }

  /**
   * The activity-retained component needs no seed instance, so its builder only carries the
   * singleton parent.
   */
  private static final class ActivityRetainedCBuilder implements AppClass_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppClass_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds an activity component; the activity must be set before build.
   */
  private static final class ActivityCBuilder implements AppClass_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity() was not called; the activity itself is
      // then not stored by the component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under a given activity component; the fragment is a required seed.
   */
  private static final class FragmentCBuilder implements AppClass_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppClass_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The view is required even though the built component keeps no reference to it.
   */
  private static final class ViewWithFragmentCBuilder implements AppClass_HiltComponents.ViewWithFragmentC.Builder {
    private View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  private static final class ViewCBuilder implements AppClass_HiltComponents.ViewC.Builder {
    private View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Both seeds must be set, though ViewModelCImpl keeps neither; Hilt's factory supplies the
   * SavedStateHandle and ViewModelLifecycle for each view model.
   */
  private static final class ViewModelCBuilder implements AppClass_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  private static final class ServiceCBuilder implements AppClass_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  /**
   * Empty: no members are injected at this level.
   */
  private static final class ViewWithFragmentCImpl extends AppClass_HiltComponents.ViewWithFragmentC {
  }

  /**
   * Keeps only its activity component, which it needs to hand on the view-model factory.
   */
  private static final class FragmentCImpl extends AppClass_HiltComponents.FragmentC {
    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectDictionaryFragment(DictionaryFragment dictionaryFragment) {
      // newInstance makes a new adapter for every injection, so each fragment instance gets its
      // own.
      DictionaryFragment_MembersInjector.injectAdapterDictionary(dictionaryFragment, DictionaryAdapter_Factory.newInstance());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating to the activity means a fragment and its activity share the same view-model key
      // set.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  private static final class ViewCImpl extends AppClass_HiltComponents.ViewC {
  }

  /**
   * Activity-level component: hands out fragment, view and view-model builders, and the factory
   * that decides which view models Hilt builds.
   */
  private static final class ActivityCImpl extends AppClass_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * IndexActivity has no injected members in this graph, so nothing is set.
     */
    @Override
    public void injectIndexActivity(IndexActivity indexActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory on each call: view models whose class name is in the key set are built
      // through a fresh ViewModelC, others by the default factory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The key set has one entry, so DictionaryViewModel is the only view model built by Hilt
      // here; the key must equal the map key in getHiltViewModelMap or the lookup misses.
      return Collections.singleton(DictionaryViewModel_HiltModules.KeyModule.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A separate builder per call; it shares only the singleton parent.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes itself as parent, so fragment components reach this activity's view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }
  }

  /**
   * Holds the providers for Hilt view models; each ViewModelCBuilder build makes a new one.
   */
  private static final class ViewModelCImpl extends AppClass_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private Provider<DictionaryViewModel> dictionaryViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Each get builds a new DictionaryViewModel with a new DictionaryRepo.
      this.dictionaryViewModelProvider = () -> new DictionaryViewModel(singletonCImpl.dictionaryRepo());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is keyed by the view model's class name; the double cast through Provider<?> is
      // needed because Provider<DictionaryViewModel> is not a Provider<ViewModel> to the compiler.
      return Collections.<String, Provider<ViewModel>>singletonMap(
          "com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel",
          (Provider<ViewModel>) (Provider<?>) dictionaryViewModelProvider);
    }
  }

  private static final class ActivityRetainedCImpl extends AppClass_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * DoubleCheck caches the first value, so every call to getActivityRetainedLifecycle on this
     * component returns the same lifecycle.
     */
    private final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity component gets this retained component as its parent.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends AppClass_HiltComponents.ServiceC {
  }

  /**
   * Root component; it keeps the network module and makes the dictionary repository on demand.
   */
  private static final class SingletonCImpl extends AppClass_HiltComponents.SingletonC {
    private final NetworkModuleHilt networkModuleHilt;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        NetworkModuleHilt networkModuleHiltParam) {
      this.networkModuleHilt = networkModuleHiltParam;
    }

    /**
     * Not cached: each call asks the module for a Retrofit instance and an Api reference again,
     * then wraps them in a new repository.
     */
    DictionaryRepo dictionaryRepo() {
      return new DictionaryRepo(NetworkModuleHilt_GetApiReferenceFactory.getApiReference(networkModuleHilt,
          NetworkModuleHilt_GetRetrofitInstanceFactory.getRetrofitInstance(networkModuleHilt)));
    }

    /**
     * AppClass has no injected members, so the injection call from Hilt_AppClass does nothing
     * here.
     */
    @Override
    public void injectAppClass(AppClass appClass) {
    }

    /**
     * An empty set leaves the fragment-context flag unset, so Hilt keeps its default behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, and so each build yields a new retained component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get an empty component, since no service bindings exist here.
      return new ServiceCBuilder();
    }
  }
}
