/*
 * Fills a DictionaryFragment's adapterDictionary field from a Dagger Provider. create wraps a
 * provider in an injector. Then injectMembers takes one adapter from that provider and passes it
 * to the static injectAdapterDictionary. That method writes the field directly, so the field must
 * be visible from this package.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary;

import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter.DictionaryAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DictionaryFragment_MembersInjector implements MembersInjector<DictionaryFragment> {
  private final Provider<DictionaryAdapter> adapterDictionaryProvider;

  public DictionaryFragment_MembersInjector(Provider<DictionaryAdapter> adapterDictionaryProvider) {
    this.adapterDictionaryProvider = adapterDictionaryProvider;
  }

  public static MembersInjector<DictionaryFragment> create(
      Provider<DictionaryAdapter> adapterDictionaryProvider) {
    return new DictionaryFragment_MembersInjector(adapterDictionaryProvider);
  }

  @Override
  public void injectMembers(DictionaryFragment instance) {
    // Each call asks the provider again, so whether fragments share one adapter depends on how the
    // provider is scoped.
    injectAdapterDictionary(instance, adapterDictionaryProvider.get());
  }

  public static void injectAdapterDictionary(DictionaryFragment instance,
      DictionaryAdapter adapterDictionary) {
    instance.adapterDictionary = adapterDictionary;
  }
}
