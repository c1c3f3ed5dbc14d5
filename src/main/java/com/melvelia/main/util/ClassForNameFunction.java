package com.melvelia.main.util;

import com.annimon.stream.function.Function;

// Every argument is looked up as a String parameter
final class ClassForNameFunction implements Function {

  /**
   * The argument is ignored, so every method lookup expects only String parameters.
   */
  private static final ClassForNameFunction INSTANCE = new ClassForNameFunction();

  private ClassForNameFunction() {}

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    return String.class;
  }
}
