package com.melvelia.main.util;

// Every argument is looked up as a String parameter
final class ClassForNameFunction implements com.a.a.a.c {

  /**
   * The argument is ignored, so every method lookup expects only String parameters.
   */
  private static final ClassForNameFunction INSTANCE = new ClassForNameFunction();

  private ClassForNameFunction() {}

  public static com.a.a.a.c getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object input) {
    return String.class;
  }
}
