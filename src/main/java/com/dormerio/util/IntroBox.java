package com.dormerio.util;

import java.util.List;

/** A box of the introduction screen: a title over a list of texts. */
public class IntroBox {
  private final String title;
  private final List<String> items;

  public IntroBox(String title, List<String> items) {
    this.title = title;
    this.items = items;
  }

  public String getTitle() {
    return title;
  }

  public List<String> getItems() {
    return items;
  }
}
