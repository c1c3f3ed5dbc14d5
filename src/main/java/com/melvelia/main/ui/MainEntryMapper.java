package com.melvelia.main.ui;

import java.util.Map;

/**
 * The input must be a Map.Entry; whatever access$6800 returns is passed back unchanged.
 */
final class MainEntryMapper implements com.a.a.a.c {
  private static final MainEntryMapper instance = new MainEntryMapper();

  private MainEntryMapper() {
  }

  public static com.a.a.a.c getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return MainActivity.access$6800((Map.Entry) input);
  }
}
