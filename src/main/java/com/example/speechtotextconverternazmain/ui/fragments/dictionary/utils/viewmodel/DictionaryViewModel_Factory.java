/*
 * Dagger factory for DictionaryViewModel. get asks the provider for a DictionaryRepo and builds a
 * new ViewModel with it, every time it is called. create wraps a provider, and newInstance builds
 * straight from a ready repository.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel;

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.repository.DictionaryRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DictionaryViewModel_Factory implements Factory<DictionaryViewModel> {
  // Read only in get, so the repository is resolved when a ViewModel is built, not when the
  // factory is created.
  private final Provider<DictionaryRepo> dictionaryRepositoryProvider;

  public DictionaryViewModel_Factory(Provider<DictionaryRepo> dictionaryRepositoryProvider) {
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
  }

  @Override
  public DictionaryViewModel get() {
    return newInstance(dictionaryRepositoryProvider.get());
  }

  public static DictionaryViewModel_Factory create(
      Provider<DictionaryRepo> dictionaryRepositoryProvider) {
    return new DictionaryViewModel_Factory(dictionaryRepositoryProvider);
  }

  public static DictionaryViewModel newInstance(DictionaryRepo dictionaryRepository) {
    return new DictionaryViewModel(dictionaryRepository);
  }
}
