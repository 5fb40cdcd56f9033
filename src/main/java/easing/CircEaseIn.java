/*
 * Circular ease-in: start + range·(1 − √(1 − t²)); t = 0.5 gives about start + 0.134·range.
 */
package easing;

import tween.Easing;

public final class CircEaseIn extends Easing {
   @Override
   public Float ease(float tweenTime, float tweenStart, float tweenRange) {
      float progress = tweenTime;
      return -tweenRange * ((float)Math.sqrt(1.0F - progress * progress) - 1.0F) + tweenStart;
   }
}
