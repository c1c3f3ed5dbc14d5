/*
 * A single shared Function whose apply ignores its input and always returns String.class, so every
 * input maps to the same class.
 */
package com.melvelia.main.util;

import com.annimon.stream.function.Function;

// Every argument is looked up as a String parameter
final class StringClassFunction implements Function {

  /**
   * The argument is ignored, so every method lookup expects only String parameters.
   */
  private static final StringClassFunction INSTANCE = new StringClassFunction();

  /**
   * Private, so the object from getInstance is the only instance.
   */
  private StringClassFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    return String.class;
  }
}
