package com.system.error;

/**
 * These exception occur sometimes, if an object have to be invoked from method
 * array. Normaly no one can solve this exception.
 */
public class Invoke_Exception extends IllegalArgumentException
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
  public Invoke_Exception()
  {

  }

  /**
   * Initialize the exception with define text.
   * 
   * @param s - The exception text
   */
  public Invoke_Exception( String s )
  {
    // Extends IllegalArgumentException, so a catch of IllegalArgumentException also catches this;
    // handlers for it must come before that broader catch.
    super( s );
  }

}
