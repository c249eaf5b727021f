/*
 * Checks the queue's order and that it keeps every element when several threads paste into it at
 * once. One test traces a fixed mix of back and front pastes; the other has four threads paste
 * into one queue, then drains it on the main thread after every thread is joined.
 */
package com.system.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;

import org.junit.Test;

public class ConcurrentModification_ListTest
{
  @Test
  public void takesFirstInFirstOutAndFrontFirst()
  {
    ConcurrentModification_List<String> queue = new ConcurrentModification_List<String>();
    queue.pasteAtBack("a");
    queue.pasteAtBack("b");
    // c goes ahead of a and b, so the expected order is c, a, b, then null once the queue is
    // empty.
    queue.pasteAtFront("c");
    assertEquals("c", queue.getNext_FIFO());
    assertEquals("a", queue.getNext_FIFO());
    assertEquals("b", queue.getNext_FIFO());
    assertNull(queue.getNext_FIFO());
  }

  @Test
  public void keepsEveryElementPastedFromSeveralThreads() throws InterruptedException
  {
    ConcurrentModification_List<Integer> queue = new ConcurrentModification_List<Integer>();
    Thread[] threads = new Thread[4];
    for (int t = 0; t < threads.length; ++t)
    {
      int offset = t * 10000;
      threads[t] = new Thread(() -> {
        for (int i = 0; i < 10000; ++i)
        {
          if (i % 2 == 0)
            queue.pasteAtBack(offset + i);
          else
            queue.pasteAtFront(offset + i);
        }
      });
      threads[t].start();
    }
    for (Thread thread : threads)
      thread.join();

    HashSet<Integer> taken = new HashSet<Integer>();
    // Values from thread t run from t*10000 to t*10000+9999, so all 40000 are distinct, and a set
    // of that size means every one was taken.
    for (Integer next = queue.getNext_FIFO(); next != null; next = queue.getNext_FIFO())
      taken.add(next);
    assertEquals(40000, taken.size());
  }
}
