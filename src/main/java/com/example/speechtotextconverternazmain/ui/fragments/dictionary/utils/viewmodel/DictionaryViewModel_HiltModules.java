/*
 * Registers DictionaryViewModel with Hilt's view-model lookup through two Dagger modules that use
 * the same fully qualified class-name string. BindsModule adds the view model to a String-keyed
 * map of ViewModel bindings, and KeyModule adds that same string to a set of keys.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DictionaryViewModel_HiltModules {
  private DictionaryViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel")
    public abstract ViewModel binds(DictionaryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey on BindsModule.binds, so the key set and the
      // binding map name the same entry.
      return "com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel";    }
  }
}
