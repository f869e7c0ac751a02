package com.talvaza.glibrary.amodule.pdfviewerNew;

import java.lang.reflect.InvocationTargetException;

/**
 * Object factory interface.
 *
 * @param <T> The object type.
 */
public interface ObjectFactory<T> {
  /**
   * Creates an instance.
   * @return new instance.
   * @throws IllegalAccessException Can not create the object instance.
   * @throws InstantiationException Can not create the object instance.
   * @throws NoSuchMethodException Can not create the object instance.
   * @throws InvocationTargetException Can not create the object instance.
   */
  T create() throws IllegalAccessException,
                    InstantiationException,
                    NoSuchMethodException,
                    InvocationTargetException;
}
