package com.system.error;

/**
 * These exception occur sometimes, if an message have to be send as text, but
 * the communication partner can't understand this message. If these exception
 * occurs, the software can do nothing. The one single solution is, to update
 * the other software version too.
 *
 */
public class NoSuchMethod_Exception extends IllegalArgumentException
{
  /*******************************************************************************
   * Constant *
   ******************************************************************************/
  private static final long serialVersionUID = 1L;

  /*******************************************************************************
   * Constructor(s) *
   ******************************************************************************/

  /**
   * Default constructor, initialize the exception with zero.
   */
  public NoSuchMethod_Exception()
  {

  }

  /**
   * Initialize the exception with define text.
   * 
   * @param s - The exception text
   */
  public NoSuchMethod_Exception( String s )
  {
    // Also an IllegalArgumentException, so callers catching that type receive this one too unless
    // they catch it first.
    super( s );
  }

}
