/*
 * Declares a final class with no declared members, so it carries no state or behavior.
 */
package com.example.speechtotextconverternazmain.appClass;

public final class AppClass_ComponentTreeDeps {
}
