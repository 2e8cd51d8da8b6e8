package com.example.speechtotextconverternazmain.ui.fragments.dictionary;

/**
 * FragmentC implements this, so DictionaryFragment is injected from its fragment component.
 */
public interface DictionaryFragment_GeneratedInjector {
  void injectDictionaryFragment(DictionaryFragment dictionaryFragment);
}
