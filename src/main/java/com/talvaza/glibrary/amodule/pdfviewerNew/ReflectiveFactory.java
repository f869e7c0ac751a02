package com.talvaza.glibrary.amodule.pdfviewerNew;

import android.graphics.Bitmap;

import java.lang.reflect.InvocationTargetException;

/**
 * A simple class instantiating the given class by using reflection.
 *
 * @param <T> The return type of the {@link #create()} method.
 */
public class ReflectiveFactory<T> implements ObjectFactory<T> {
  /**
   * Null selects the public no-arg constructor in create(). Otherwise a public constructor taking
   * exactly one Bitmap.Config is used.
   */
  private final Bitmap.Config config;
  private final Class<? extends T> type;

  /**
   * Creates a new {@code ReflectiveFactory} given a type.
   *
   * @param type The type to load when {@link #create()} will be called.
   *             This type <strong>must</strong> implement a default
   *             no-arg constructor.
   */
  public ReflectiveFactory(Class<? extends T> type) {
    this(type, null);
  }

  /**
   *
   * @param type The type to load when {@link #create()} will be called.
   *             If {@code config} is null this type <strong>must</strong>
   *             implement a default no-arg constructor, otherwise a
   *             constructor taking a {@link Bitmap.Config}.
   * @param config The config to pass to the constructor.
   */
  public ReflectiveFactory(Class<? extends T> type, Bitmap.Config config) {
    this.type = type;
    this.config = config;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T create() throws IllegalAccessException,
                           InstantiationException,
                           NoSuchMethodException,
                           InvocationTargetException {
    if (config == null) {
      // Class.newInstance passes on any exception thrown by the no-arg constructor unwrapped, even
      // a checked one.
      return type.newInstance();
    } else {
      // Throws NoSuchMethodException when no public constructor has exactly this parameter. A
      // failure inside the constructor arrives wrapped in InvocationTargetException.
      return type.getConstructor(new Class[] {Bitmap.Config.class}).newInstance(config);
    }
  }
}
