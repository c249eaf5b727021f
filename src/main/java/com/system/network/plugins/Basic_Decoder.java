package com.system.network.plugins;

/**
 * Decoder for standard and maybe predefined objects and values. Each decoder method must
 * be public and static, take one string and return the object of the class it decodes.
 *
 */
@SuppressWarnings("javadoc")
public class Basic_Decoder
{
  /**
   * Decode a string message and create a integer object. If the message wasn't a integer
   * message, an IllegalArgumentException will be thrown.
   * @param string Message to decode
   * @return An integer object
   * @throws IllegalArgumentException If the message wasn't interpreted as an integer
   */
  public static Integer decodeInteger(String string)
  {
    try {
      // Integer.valueOf allows a leading sign but no spaces, so " 5" is rejected.
      return Integer.valueOf(string);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Can't decode integer");
    }
  }

  /**
   * Decode a string message and create a string object. Bypass.
   * @param string Message to decode
   * @return a string object
   */
  public static String decodeString(String string)
  {
    return string;
  }

  /**
   * Decode a string message and return corresponding float object. If an float couldn't
   * created, an IllegalArgumentException will be thrown.
   * @param string Message to decode.
   * @return a float object
   * @throws IllegalArgumentException If message couldn't be decode.
   */
  public static Float decodeFloat(String string)
  {
    try {
      // Float.valueOf trims whitespace and also accepts forms like "NaN" or "1e3".
      return Float.valueOf(string);
    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("Can't decode float");
    }
  }

  /**
   * Decode a sting message, which is "TRUE" or "FALSE".
   * @param string Message to decode
   * @return boolean = 'true' or boolean = 'false'
   * @throws IllegalArgumentException If message isn't an boolean object
   */
  public static Boolean decodeBoolean(String string)
  {
    // Case-sensitive: only the exact words written by Basic_Encoder are accepted, "true" is
    // rejected.
    if (string.equals("TRUE"))
      return true;
    if (string.equals("FALSE"))
      return false;

    throw new IllegalArgumentException("Can't decode boolean");
  }
}
