package com.dormerio.structure;

/** A course as the content server sends it. */
public class Category {
  /** The name of the tab that the app starts on. */
  public static final String LEVEL = "level";

  public String title;
  public String introduction;
  public String related;
  public String application;
  public String image;
}
