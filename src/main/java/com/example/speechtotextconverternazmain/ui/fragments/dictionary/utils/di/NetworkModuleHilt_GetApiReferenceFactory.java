/*
 * Produces the ApiInterface for Dagger by calling NetworkModuleHilt.getApiReference with a
 * Retrofit taken from the supplied provider. get fetches a Retrofit on each call and passes it,
 * with the stored module, to the static getApiReference. Callers that already hold both values can
 * call that static method directly.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di;

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.apiInterface.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModuleHilt_GetApiReferenceFactory implements Factory<ApiInterface> {
  private final NetworkModuleHilt module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModuleHilt_GetApiReferenceFactory(NetworkModuleHilt module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    return getApiReference(module, retrofitProvider.get());
  }

  public static NetworkModuleHilt_GetApiReferenceFactory create(NetworkModuleHilt module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModuleHilt_GetApiReferenceFactory(module, retrofitProvider);
  }

  public static ApiInterface getApiReference(NetworkModuleHilt instance, Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides turns a null result from the module into an exception
    // instead of letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.getApiReference(retrofit));
  }
}
