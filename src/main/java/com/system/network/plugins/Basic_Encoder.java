package com.system.network.plugins;

/**
 * An series of simple objects wrapper(s), to convert standard objects into an network
 * message.
 *
 */
@SuppressWarnings("javadoc")
public class Basic_Encoder
{

  /**
   * Encode an integer message.
   * @param integer Integer to send.
   * @return Message with a integer.
   */
  public static String encode(Integer integer)
  {
    // The prefix is the full class name, e.g. 5 becomes "java.lang.Integer:5", matching the
    // decoder's key.
    return Integer.class.getName()+":"+integer;
  }

  /**
   * Encode an string message.
   * @param string String to send.
   * @return Message with a string.
   */
  public static String encode(String string)
  {
    // The text is not escaped, so a string containing ',' or '=' breaks splitting once it is put
    // in a command.
    return String.class.getName()+":"+string;
  }

  /**
   * Encode an float message.
   * @param fl Float to send.
   * @return Message with a float.
   */
  public static String encode(Float fl)
  {
    return Float.class.getName()+":"+fl;
  }

  /**
   * Encode an boolean message.
   * @param bool Boolean to send.
   * @return Message with a boolean.
   */
  public static String encode(Boolean bool)
  {
    // Upper-case words match what decodeBoolean expects; unboxing a null here would throw, but
    // encode never passes null.
    if (bool)
      return Boolean.class.getName()+":"+"TRUE";
    else
      return Boolean.class.getName()+":"+"FALSE";
  }
}
