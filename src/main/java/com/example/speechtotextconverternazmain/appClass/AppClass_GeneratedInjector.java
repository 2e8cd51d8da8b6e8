/*
 * One-method interface that SingletonC implements to inject an AppClass instance.
 */
package com.example.speechtotextconverternazmain.appClass;

public interface AppClass_GeneratedInjector {
      void injectAppClass( AppClass appClass);
}
