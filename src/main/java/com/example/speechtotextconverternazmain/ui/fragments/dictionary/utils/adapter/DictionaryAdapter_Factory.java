/*
 * Supplies DictionaryAdapter objects to Dagger. get builds a new adapter through newInstance on
 * every call, while create always returns one shared, stateless factory.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DictionaryAdapter_Factory implements Factory<DictionaryAdapter> {
  @Override
  public DictionaryAdapter get() {
    return newInstance();
  }

  public static DictionaryAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DictionaryAdapter newInstance() {
    return new DictionaryAdapter();
  }

  // The holder idiom lets the JVM create INSTANCE lazily and thread-safely on the first call to
  // create.
  private static final class InstanceHolder {
    private static final DictionaryAdapter_Factory INSTANCE = new DictionaryAdapter_Factory();
  }
}
