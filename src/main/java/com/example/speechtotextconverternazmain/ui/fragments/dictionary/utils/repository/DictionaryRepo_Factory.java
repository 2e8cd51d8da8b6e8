/*
 * Builds DictionaryRepo objects for Dagger by passing an ApiInterface into the repository's
 * constructor. create stores the provider. get asks it for an interface and hands that to
 * newInstance, which callers holding an ApiInterface can also use directly.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.repository;

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.apiInterface.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DictionaryRepo_Factory implements Factory<DictionaryRepo> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public DictionaryRepo_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public DictionaryRepo get() {
    // Each call builds a new repository, and the ApiInterface is resolved at this moment rather
    // than when the factory is constructed.
    return newInstance(apiInterfaceProvider.get());
  }

  public static DictionaryRepo_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new DictionaryRepo_Factory(apiInterfaceProvider);
  }

  public static DictionaryRepo newInstance(ApiInterface apiInterface) {
    return new DictionaryRepo(apiInterface);
  }
}
