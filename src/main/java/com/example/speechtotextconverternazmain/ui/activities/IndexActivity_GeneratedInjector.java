package com.example.speechtotextconverternazmain.ui.activities;

/**
 * ActivityC implements this, so IndexActivity is injected from its activity component.
 */
public interface IndexActivity_GeneratedInjector {
  void injectIndexActivity(IndexActivity indexActivity);
}
