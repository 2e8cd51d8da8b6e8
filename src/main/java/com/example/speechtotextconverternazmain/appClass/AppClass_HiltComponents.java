/*
 * Declares the Dagger component tree that Hilt uses for this app, rooted at the @Singleton
 * SingletonC component. Each nested @Module lists one child as a subcomponent and binds that
 * child's generated Builder to the matching Hilt builder interface. Installing such a module in a
 * parent makes the child reachable from it: SingletonC leads to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Hilt's component managers reach each child through the builder entry
 * points its parent implements, so a child can only be built once its parent exists. The injector
 * interfaces on SingletonC, ActivityC and FragmentC, and the modules listed for each component,
 * decide which bindings each scope sees.
 */
package com.example.speechtotextconverternazmain.appClass;

import com.example.speechtotextconverternazmain.ui.activities.IndexActivity_GeneratedInjector;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.DictionaryFragment_GeneratedInjector;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di.NetworkModuleHilt;
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the component and module declarations; Dagger reads the annotations on its nested
 * types and generates the concrete implementations of the abstract component classes.
 */
public final class AppClass_HiltComponents {
  /**
   * Private, so the holder itself is never instantiated; only its nested types are referenced.
   */
  private AppClass_HiltComponents() {
  }

  /**
   * An implementation of {@link ViewWithFragmentComponent}.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * An implementation of {@link FragmentComponent}.
   */
  @Subcomponent(
      modules = {
          AppClass_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements DictionaryFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.FragmentComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * An implementation of {@link ViewComponent}.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ViewComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * An implementation of {@link ViewModelComponent}.
   */
  @Subcomponent(
      modules = {
          DictionaryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ViewModelComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * An implementation of {@link ActivityComponent}.
   */
  @Subcomponent(
      modules = {
          AppClass_HiltComponents.FragmentCBuilderModule.class,
          AppClass_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements IndexActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ActivityComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * An implementation of {@link ActivityRetainedComponent}.
   */
  @Subcomponent(
      modules = {
          AppClass_HiltComponents.ActivityCBuilderModule.class,
          AppClass_HiltComponents.ViewModelCBuilderModule.class,
          DictionaryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * An implementation of {@link ServiceComponent}.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * An implementation of {@link dagger.hilt.android.internal.builders.ServiceComponentBuilder}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * An implementation of {@link SingletonComponent}.
   */
  @Singleton
  @Component(
      modules = {
          AppClass_HiltComponents.ActivityRetainedCBuilderModule.class,
          AppClass_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModuleHilt.class
      }
  )
  public abstract static class SingletonC implements AppClass_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Registering ViewWithFragmentC here and installing this module in FragmentC makes
   * ViewWithFragmentC a child of FragmentC, so it can see FragmentC's bindings and those of every
   * ancestor.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets FragmentC's ViewWithFragmentComponentBuilderEntryPoint hand out this Builder typed as
     * the Hilt interface; without the binding that request is unsatisfied and Dagger rejects the
     * graph at compile time.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(AppClass_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making FragmentC a child of the activity component; fragment bindings
   * can depend on anything ActivityC or its ancestors provide.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, which
     * obtains the fragment builder through this binding.
     */
    @Binds
    FragmentComponentBuilder bind(AppClass_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC sits beside FragmentC as a second child of the activity
   * component rather than under a fragment.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Serves the ViewComponentBuilder requested through ActivityC's
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(AppClass_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is a child of the retained component and
   * not of ActivityC; view models therefore cannot depend on activity-scoped bindings.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains this builder to create a ViewModelC, whose
     * ViewModelFactoriesEntryPoint then supplies the view model providers, including those bound
     * by DictionaryViewModel_HiltModules.BindsModule.
     */
    @Binds
    ViewModelComponentBuilder bind(AppClass_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built under an ActivityRetainedC and sees
   * the same parent bindings as ViewModelC through that common parent.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs ActivityComponentManager.ActivityComponentBuilderEntryPoint, which ActivityRetainedC
     * implements, so activity components are created from the retained one.
     */
    @Binds
    ActivityComponentBuilder bind(AppClass_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, placing ActivityRetainedC directly under the root so it can use
   * singleton bindings such as those from NetworkModuleHilt.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Reached through the ActivityRetainedComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(AppClass_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC is a direct child of the root and independent of the
   * activity branch.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Provides the ServiceComponentBuilder that the
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC requests.
     */
    @Binds
    ServiceComponentBuilder bind(AppClass_HiltComponents.ServiceC.Builder builder);
  }
}
