package org.dorleno.configuration;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Maps one class stored in a game data file onto a Java class and its fields.
 */
public class GameDataClassDefinition {
  private Class<?> _class;
  private List<GameDataField> _fields = new ArrayList<GameDataField>();
  private final Logger logger = Logger.getLogger(getClass());

  public GameDataClassDefinition(String module, String name) {
    // module must be a Java package, since the class is resolved as module.name; a missing class
    // throws.
    this._class = getDefinitionByName(new StringBuilder().append(module).append(".").append(name)
        .toString());
    this._fields = new ArrayList<GameDataField>();
  }

  public <T> T read(String module, RandomAccessFile file) throws IllegalArgumentException,
      IllegalAccessException, InvocationTargetException, InstantiationException,
      SecurityException, NoSuchFieldException {
    // Needs an accessible no-arg constructor on the target class.
    T object = (T) this._class.newInstance();

    // Fields are read in the order they were added.
    for (GameDataField gameDataField : this._fields) {
      Method readData = gameDataField.readData;
      readData.setAccessible(true);
      // The GameDataField reads its own value, also for a missing field, so that the next field
      // is read from its place; the third argument is passed as 0.
      Object value = readData.invoke(gameDataField, module, file, 0);
      Field field = null;
      try {
        // A null return makes setAccessible throw, so a missing field is logged and its value
        // dropped.
        field = getFieldInHierarchy(_class, gameDataField.name);
        field.setAccessible(true);
      } catch (Exception e) {
        logger.warn(String.format("Field missing : is it what you mean %s.%s ?", _class,
                                  gameDataField.name), e);
        continue;
      }
      field.set(object, value);
    }

    return object;
  }

  /**
   * Searches superclasses, stopping with null at Object.
   */
  private Field getFieldInHierarchy(Class<?> _class, String name) {
    if (_class.equals(Object.class)) {
      return null;
    }
    try {
      return _class.getDeclaredField(name);
    } catch (NoSuchFieldException e) {
      return getFieldInHierarchy(_class.getSuperclass(), name);
    }
  }

  private Class<?> getDefinitionByName(String className) {
    try {
      // Not initialised here: a data class's static block opens its module, which must not
      // happen while that module's definitions are being read.
      return Class.forName(className, false, GameDataClassDefinition.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      logger.error(e, e);
      throw new RuntimeException(e);
    }
  }

  public void addField(String name, RandomAccessFile stream) throws SecurityException,
      IOException, NoSuchMethodException {
    GameDataField field = new GameDataField(name);
    field.readType(stream);
    this._fields.add(field);
  }

  public Class<?> getClazz() {
    return _class;
  }
}
