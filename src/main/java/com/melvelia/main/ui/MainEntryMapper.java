package com.melvelia.main.ui;

import java.util.Map;

/**
 * The input must be a Map.Entry; whatever MainActivity.listenerOf returns is passed back unchanged.
 */
final class MainEntryMapper implements com.annimon.stream.function.Function {
  private static final MainEntryMapper instance = new MainEntryMapper();

  private MainEntryMapper() {
  }

  public static com.annimon.stream.function.Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return MainActivity.listenerOf((Map.Entry) input);
  }
}
