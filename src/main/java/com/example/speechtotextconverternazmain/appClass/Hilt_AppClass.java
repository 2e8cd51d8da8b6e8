package com.example.speechtotextconverternazmain.appClass;

import androidx.annotation.CallSuper;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of {@link AppClass}, written by hand in the shape Hilt gives it: it builds the
 * singleton component and injects the application in onCreate. Above it stand the other
 * versions' application classes (com.lantavel's ApplicationClass, then com.Cytatec's
 * MainApplication), so the one Application also sets their state.
 */
public abstract class Hilt_AppClass extends ApplicationClass implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppClass_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppClass.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // AppClass extends Hilt_AppClass
      ((AppClass_GeneratedInjector) generatedComponent()).injectAppClass(UnsafeCasts.<AppClass>unsafeCast(this));
    }
  }
}
