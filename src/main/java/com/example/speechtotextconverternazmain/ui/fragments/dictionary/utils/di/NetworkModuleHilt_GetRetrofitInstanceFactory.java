/*
 * Produces the Retrofit instance for Dagger by delegating to
 * NetworkModuleHilt.getRetrofitInstance. get and the static getRetrofitInstance run the same call,
 * with the module stored at construction or passed in.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModuleHilt_GetRetrofitInstanceFactory implements Factory<Retrofit> {
  private final NetworkModuleHilt module;

  public NetworkModuleHilt_GetRetrofitInstanceFactory(NetworkModuleHilt module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return getRetrofitInstance(module);
  }

  public static NetworkModuleHilt_GetRetrofitInstanceFactory create(NetworkModuleHilt module) {
    return new NetworkModuleHilt_GetRetrofitInstanceFactory(module);
  }

  public static Retrofit getRetrofitInstance(NetworkModuleHilt instance) {
    // If the module returns null, Preconditions.checkNotNullFromProvides throws instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofitInstance());
  }
}
