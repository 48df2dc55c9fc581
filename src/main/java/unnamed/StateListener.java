/*
 * Callback receiving numeric state changes and a completion notice.
 */
package unnamed;

public interface StateListener {
   void onStateChanged(int state);
   void onComplete();
}
