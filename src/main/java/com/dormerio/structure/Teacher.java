package com.dormerio.structure;

/** A teacher as the content server sends it. */
public class Teacher {
  public String name;
  public String description;
  public String other_courses;
  public String image;
}
