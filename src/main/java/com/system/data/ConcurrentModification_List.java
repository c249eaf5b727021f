package com.system.data;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * A queue, which can be modified from several threads at once. Elements are taken
 * first in, first out, but an element can also be pasted into front to be taken next.
 *
 * @param <T> Type of the elements.
 */
public class ConcurrentModification_List<T>
{

  /*******************************************************************************
  * Attributes                                                                   *
  ******************************************************************************/

  /** The elements, first one at the front. */
  private final ConcurrentLinkedDeque<T> elements;


  /*******************************************************************************
  * Constructor(s)                                                               *
  ******************************************************************************/

  /** Create an empty queue. */
  public ConcurrentModification_List()
  {
    // The deque lets several threads add and poll without outside locking. It rejects null
    // elements.
    this.elements = new ConcurrentLinkedDeque<T>();
  }


  /*******************************************************************************
  * Methods                                                                      *
  ******************************************************************************/

  /** Paste an element into back of the queue.
   * @param element The element to paste.
   * @throws NullPointerException If element be null.
   */
  public void pasteAtBack(T element)
  {
    elements.addLast(element);
  }

  /** Paste an element into front of the queue, so it will be taken next.
   * @param element The element to paste.
   * @throws NullPointerException If element be null.
   */
  public void pasteAtFront(T element)
  {
    // addFirst makes the element pasted to the front last be taken first.
    elements.addFirst(element);
  }

  /** Remove and return the first element. First in, first out.
   * @return The first element, or null if the queue is empty.
   */
  public T getNext_FIFO()
  {
    // pollFirst returns null rather than throwing on an empty deque. Because null elements are
    // rejected, null here only ever means the queue was empty.
    return elements.pollFirst();
  }
}
